/*
 * Callback that receives one value of type T through accept.
 */
package app.callback;

public interface Consumer<T> {
	void accept(T value);
}
