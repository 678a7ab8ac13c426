/*
 * Asks MediaStore, via createDeleteRequest (API 30 and up), to build one deletion request covering
 * the URIs in the given collection.
 */
package app.alrolio.support;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

public final class MediaStoreDeleteRequest {

    public static void requestDelete(ContentResolver resolver, java.util.Collection<Uri> uris) {
        MediaStore.createDeleteRequest(resolver, uris);
    }
}
