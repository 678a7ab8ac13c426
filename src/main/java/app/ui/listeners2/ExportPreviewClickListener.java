/*
 * Handles export-screen clicks by mode. Mode 1 takes the result video of an
 * ExportCutVideoActivity. On Android Q and later it checks whether the calling process may write
 * to the video's URI. If it may not, on Android R and later the code stores the video in
 * pendingVideo and launches a MediaStore write request through the activity's launcher. Otherwise
 * the rename dialog opens. Any other mode passes the merged audio of a PreviewMergeAudioActivity,
 * as a File, to n7_2.d.
 */
package app.ui.listeners2;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import app.filedialog.RenameFileDialog;
import app.filedialog.RenameVideoDialog;
import app.base.BaseDialogFragment;
import com.google.android.gms.internal.ads.n7_2;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import model.Audio;
import model.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ExportPreviewClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback  target;

    public ExportPreviewClickListener(KeyEvent.Callback target, int index) {
        mode = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // z first records whether the device runs Android Q (API 29) or later. The loops below
        // then reuse it for each URI's permission result.
        boolean z = false;

        // Mode 1 expects an ExportCutVideoActivity, and any other value a
        // PreviewMergeAudioActivity.
        switch (mode) {
            case 1:
                ExportCutVideoActivity exportCutVideoActivity = (ExportCutVideoActivity) target;

                Video video = exportCutVideoActivity.getViewModel().getResult().getValue();

                if (video == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    z = true;
                }
                if (z) {
                    // Without write access to the file, ask the user for it first.
                    if (exportCutVideoActivity.checkUriPermission(video.uri, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                        // The list only ever holds video.uri, so the size check that follows
                        // always passes.
                        ArrayList arrayList = new ArrayList();

                        arrayList.add(video.uri);
                        if (arrayList.size() > 0) {
                            ArrayList<Uri> arrayList3 = new ArrayList();

                            ArrayList arrayList4 = arrayList3;
                            boolean z2 = true;

                            // A URI is kept when its recheck is non-zero. z2 only mirrors z, so
                            // kept exactly means still denied.
                            for (Object obj : arrayList) {
                                Object obj_1 = obj;
                                Uri uri_2 = (Uri) obj_1;

                                if (exportCutVideoActivity.checkUriPermission(uri_2, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (z) {
                                    z2 = true;
                                } else {
                                    z2 = false;
                                }
                                if (z2) {
                                    arrayList4.add(obj_1);
                                }
                            }
                            // If the recheck now finds the URI granted, the list is empty and the
                            // rename dialog opens instead.
                            if (arrayList3.size() > 0) {
                                // MediaStore.createWriteRequest exists only from Android R (API
                                // 30). On Q itself a denied URI makes the click return with
                                // neither a request nor a dialog.
                                if (!(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
                                    ContentResolver contentResolver = exportCutVideoActivity.getContentResolver();
                                    ArrayList arrayList2 = new ArrayList();
                                    // A third pass over the original list builds the denied URIs
                                    // handed to createWriteRequest.
                                    Iterator iterator = arrayList.iterator();

                                    while (iterator.hasNext()) {
                                        Object next = iterator.next();
                                        Uri uri = (Uri) next;

                                        if (exportCutVideoActivity.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                                            z = true;
                                        } else {
                                            z = false;
                                        }
                                        if (z) {
                                            arrayList2.add(next);
                                        }
                                    }
                                    PendingIntent createWriteRequest = MediaStore.createWriteRequest(contentResolver, arrayList2);

                                    // pendingVideo is set before the launch, so it already holds
                                    // this video when the system prompt returns its result.
                                    exportCutVideoActivity.pendingVideo = video;
                                    IntentSender intentSender = createWriteRequest.getIntentSender();
                                    // The request carries no fill-in intent and no flag changes,
                                    // only the sender from the write request.
                                    IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);

                                    exportCutVideoActivity.writeRequestLauncher.launch(request);
                                }
                                return;
                            }
                            RenameVideoDialog.Factory companion = RenameVideoDialog.Factory.INSTANCE;
                            BaseDialogFragment baseDialogFragment = companion.newInstance(video);

                            baseDialogFragment.show(exportCutVideoActivity.getSupportFragmentManager(), RenameFileDialog.class.getSimpleName());
                        }
                        return;
                    }
                }
                // Reached below Android Q, or when write permission is already granted. Both
                // rename paths use RenameFileDialog's simple name as the fragment tag.
                BaseDialogFragment dialogFragment = RenameVideoDialog.Factory.INSTANCE.newInstance(video);

                dialogFragment.show(exportCutVideoActivity.getSupportFragmentManager(), RenameFileDialog.class
                        .getSimpleName());
                break;

            default:

                PreviewMergeAudioActivity this$0 = (PreviewMergeAudioActivity) target;

                Audio audio = this$0.getViewModel().audio.getValue();

                // Without audio loaded the click does nothing; otherwise the activity and a File
                // built from audio.url go to n7_2.d.
                if (audio != null) {

                    n7_2.d(this$0, new File(audio.url));

                    break;

                } else {

                    return;

                }

        }
    }
}
