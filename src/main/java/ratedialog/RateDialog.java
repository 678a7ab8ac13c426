package ratedialog;

/** Second name of rate.RateDialog. */
public final class RateDialog extends rate.RateDialog {
}
