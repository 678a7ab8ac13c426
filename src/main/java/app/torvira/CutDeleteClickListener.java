/*
 * Routes one shared click handler to three owners by kind. For GarsaTecActivity it checks the
 * selected time span and opens the save dialog for the current audio, or shows a toast. For
 * PreviewVideoActivity it asks to delete the current video. On API 30 and up, a video without
 * write access goes through the system MediaStore delete request; otherwise an in-app
 * CommonNoticeDialog asks. For QualityAudioDialog it selects channel mode 1.
 */
package app.torvira;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.dialog.QualityAudioDialog;
import app.dialog2.CommonNoticeDialog;
import app.ext.ContextExKt;
import app.alrolio.support.MediaStoreDeleteRequest;
import app.premium.SaveGarsaTecDialog;

import kotlin.jvm.internal.Reflection;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import java.util.ArrayList;

import model.Audio;
import model.Video;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the owner type. 0 is GarsaTecActivity, 1 is PreviewVideoActivity, any other value is
 * QualityAudioDialog. A mismatched owner throws ClassCastException.
 */
public class CutDeleteClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always runs the same branch of onClick.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch. A null owner passes the cast but then makes
     * checkNotNullParameter throw.
     */
    public final Object owner;

    public CutDeleteClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj= this.owner;
        switch (kind) {
            case 0:
                GarsaTecActivity garsaTecActivity= (GarsaTecActivity) obj;
                Intrinsics.checkNotNullParameter(garsaTecActivity, "this$0");
                // Only a positive span continues. For example, startTime 2.0 and endTime 2.0 give
                // 0.0, which shows the msg_cut_duration toast. A reversed range also goes to the
                // toast.
                if (garsaTecActivity.getViewModel().endTime - garsaTecActivity.getViewModel().startTime > 0.0f) {
                    // Playback is paused before the audio is checked, so it stays paused even when
                    // the audio is null and no dialog appears.
                    garsaTecActivity.pausePlayback();
                    Audio audio = (Audio) garsaTecActivity.getViewModel().audio.getValue();
                    if (audio != null) {
                        SaveGarsaTecDialog saveGarsaTecDialog = new SaveGarsaTecDialog();
                        // The dialog reads the audio from its arguments under the key arg_audio.
                        saveGarsaTecDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("arg_audio", audio)));
                        // The Kotlin simple class name serves as the fragment tag.
                        saveGarsaTecDialog.show(garsaTecActivity.getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(SaveGarsaTecDialog.class).getSimpleName());
                    }
                    return;
                }
                ContextExKt.showContextToast(garsaTecActivity, R.string.msg_cut_duration);
                return;
            case 1:
                PreviewVideoActivity previewVideoActivity= (PreviewVideoActivity) obj;
                Intrinsics.checkNotNullParameter(previewVideoActivity, "this$0");
                Video video = previewVideoActivity.video;
                // With no video loaded, the click does nothing.
                if (video != null) {
                    // From API 30 up, a video the app may not write goes to the system delete
                    // request. Otherwise an in-app confirmation dialog is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ArrayList<Uri> arrayList = new ArrayList<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            arrayList.add(video.uri);

                            // Only URIs the app may not write to need the user's confirmation.
                            ArrayList arrayList2 = new ArrayList();
                            for (Object item : arrayList) {
                                // Mode flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION and 0 is
                                // PERMISSION_GRANTED. A URI is therefore kept only when write
                                // access is denied.
                                if (previewVideoActivity.checkUriPermission((Uri) item, Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
                                    arrayList2.add(item);
                                }
                            }
                            // With an empty list, the in-app dialog below asks instead.
                            if (!arrayList2.isEmpty()) {
                                MediaStoreDeleteRequest.requestDelete(previewVideoActivity.getContentResolver(), arrayList2);

                                // The PendingIntent's IntentSender is launched through
                                // resultLauncher, so the user's answer arrives in that launcher's
                                // callback in the activity.
                                PendingIntent pendingIntent = MediaStore.createDeleteRequest(previewVideoActivity.getContentResolver(), arrayList2);
                                Intrinsics.checkNotNullExpressionValue(pendingIntent, "createDeleteRequest(cont\u2026olver, urisNotPermission)");
                                IntentSender intentSender = pendingIntent.getIntentSender();
                                androidx.activity.result.IntentSenderRequest request = new androidx.activity.result.IntentSenderRequest(intentSender, null, 0, 0);
                                previewVideoActivity.resultLauncher.launch(request);
                                // Returning here skips the in-app dialog, so this click asks the
                                // user only once.
                                return;
                            }
                        }
                    }
                    // Reached below API 30, or when every URI is writable. The four strings become
                    // the dialog's title, the description naming the video, the right button and
                    // the left button.
                    String string = previewVideoActivity.getString(R.string.delete_file);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delete_file)");
                    String string2 = previewVideoActivity.getString(R.string.delete_des, video.name);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_des, video.name)");
                    String string3 = previewVideoActivity.getString(R.string.delete);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.delete)");
                    String string4 = previewVideoActivity.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cancel)");
                    CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog();
                    commonNoticeDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("arg_dialog_label", string), new kotlin.Pair<>("arg_dialog_des", string2), new kotlin.Pair<>("arg_dialog_label_button_right", string3), new kotlin.Pair<>("arg_dialog_label_button_left", string4)));
                    commonNoticeDialog.show(previewVideoActivity.getSupportFragmentManager(), CommonNoticeDialog.class.getSimpleName());
                    return;
                }
                return;
            default:
                QualityAudioDialog qualityAudioDialog= (QualityAudioDialog) obj;
                Intrinsics.checkNotNullParameter(qualityAudioDialog, "this$0");
                // Mode 1 is stored before the selection UI is refreshed with the same value.
                // ZoomOutFacebookClickListener sets mode 2 the same way.
                qualityAudioDialog.channelMode = 1;
                qualityAudioDialog.updateChannelSelection(1);
                return;
        }
    }
}
