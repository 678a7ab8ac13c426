/*
 * Deletes whatever the given content URI names through the supplied resolver, with no extra query
 * arguments.
 */
package app.alrolio.support;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentDeleter {

    public static void deleteUri(ContentResolver resolver, Uri uri) {
        resolver.delete(uri, null);
    }
}
