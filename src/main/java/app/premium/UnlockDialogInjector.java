package app.premium;

/**
 * Injector of UnlockForFreeDialog; second name of ConvertDialogResultListener.
 */
public interface UnlockDialogInjector extends ConvertDialogResultListener {
}
