package app.premium;

/**
 * Injector of SaveGarsaTecDialog; second name of DialogCallback.
 */
public interface SaveGarsaTecInjector extends DialogCallback {
}
