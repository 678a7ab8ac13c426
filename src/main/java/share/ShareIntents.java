package share;

/**
 * Second name of intents.PackageIntentFactory.
 */
public final class ShareIntents extends intents.PackageIntentFactory {
    private ShareIntents() {
    }
}
