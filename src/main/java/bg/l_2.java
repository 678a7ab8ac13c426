package bg;

/**
 * Kotlin's Lambda under a second obfuscated name.
 */
public abstract class l_2<R> extends app.util.l_2<R> {

    public l_2(int arity) {
        super(arity);
    }
}
