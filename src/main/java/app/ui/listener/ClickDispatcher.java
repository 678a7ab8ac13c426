package app.ui.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.PrisaNiaDialog;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;

import com.google.android.exoplayer2.ExoPlayer;

// Shared click listener; kind selects which target's handler runs
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match kind: 0 needs an ExportSheet, 1 a PreviewVideoActivity, and any
        // other value an PrisaNiaDialog. A mismatch throws ClassCastException on click, not at
        // construction.
        switch (kind) {
            case 0: {
                // Dismiss the export sheet
                DialogFragment sheet = (app.dialog.CancelExportDialog) target;
                sheet.dismiss();
                break;
            }
            case 1: {
                // Toggle preview playback
                PreviewVideoActivity activity = (PreviewVideoActivity) target;
                ExoPlayer player = activity.player;
                // A click before the player exists is ignored, so playback never toggles then.
                if (player != null) {
                    if (player.isPlaying()) {
                        activity.pausePlayback();
                    } else {
                        activity.startPlayback();
                    }
                }
                break;
            }
            default: {
                // Dismiss the export dialog
                DialogFragment dialog = (PrisaNiaDialog) target;
                dialog.dismiss();
                break;
            }
        }
    }
}
