package premium;

/** Second name of app.premium.UnlockForFreeDialog. */
public final class UnlockVipDialog extends app.premium.UnlockForFreeDialog {
}
