package sharing;

/**
 * Second name of intents.PackageIntentFactory.
 */
public final class PackageIntentFactory extends intents.PackageIntentFactory {
    private PackageIntentFactory() {
    }
}
