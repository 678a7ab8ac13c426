package intents;

import android.content.Intent;

/**
 * An intent with the given action, aimed at one app by its package name.
 */
public class PackageIntentFactory {
    protected PackageIntentFactory() {
    }

    public static Intent create(String packageName, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        return intent;
    }
}
