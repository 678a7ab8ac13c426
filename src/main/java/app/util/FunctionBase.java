package app.util;

/**
 * Kotlin's Lambda under a renamed class.
 */
public abstract class FunctionBase<R> extends l_2<R> {

    public FunctionBase(int arity) {
        super(arity);
    }
}
