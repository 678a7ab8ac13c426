package intents;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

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

    /**
     * Sends the file as video to the package's SEND through a chooser; the uri comes from the app's FileProvider
     * (authority: the package name plus ".fileprovider"). A failed launch is printed and ends the share.
     */
    public static void share(Activity activity, String packageName, File file) {
        Intent intent = create(packageName, Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.setType("video/*");
        try {
            activity.startActivity(Intent.createChooser(intent, "share_via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
