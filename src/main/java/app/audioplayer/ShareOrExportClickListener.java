/*
 * Dispatches one click on its type code to one of three actions. Type 0 shares
 * PreviewAudioActivity's current audio with the Facebook package. Type 1 opens the multi-file
 * export screen for premium users and shows the unlock dialog to everyone else. Any other type
 * records that the terms were accepted and replaces TermActivity with LaunchActivity. Each branch
 * casts the stored target, so it must be that branch's activity.
 */
package app.audioplayer;

import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

import java.io.File;

import app.base.BaseActivity;
import kotlin.Pair;
import model.Audio;
import app.premium.UnlockForFreeDialog;
import settings.AppPrefs;
import share.ShareIntents;

public final class ShareOrExportClickListener implements View.OnClickListener {
    // Selects which screen this listener was created for.
    public final int type;
    /**
     * A PreviewAudioActivity, MultiVideoToAudioActivity or TermActivity, depending on type.
     */
    public final BaseActivity target;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity target = this.target;
        switch (type) {
            case 0:
                {
                    PreviewAudioActivity activity = (PreviewAudioActivity) target;
                    Audio audioFile = activity.currentAudio;
                    // Without a current audio the click does nothing.
                    if (audioFile != null) {
                        ShareIntents.share(activity, "com.facebook.katana", new File(audioFile.url));
                    }
                    return;
                }
            case 1:
                {
                    MultiVideoToAudioActivity activity = (MultiVideoToAudioActivity) target;
                    AppPrefs sharePref = activity.sharePref;
                    // The premium flag is read on every click, so a change in AppPrefs applies
                    // from the next click on.
                    if (sharePref.isPremium()) {
                        activity.startActivity(new Intent(activity, ExportMultiVideoToAudioActivity.class));
                    } else {
                        // Non-premium users are offered the unlock dialog instead.
                        UnlockForFreeDialog unlockDialog = new UnlockForFreeDialog();
                        // The dialog gets two arguments: mode 5 under arg_mode_unlock, and a
                        // string resource id under arg_str_des. Both are boxed Integers, so
                        // bundleOf stores them as int values.
                        Pair[] pairs = new Pair[2];
                        Integer mode = 5;
                        pairs[0] = new Pair<>("arg_mode_unlock", mode);
                        Integer description = R.string.tv_unlock_vip6;
                        pairs[1] = new Pair<>("arg_str_des", description);
                        unlockDialog.setArguments(BundleKt.bundleOf(pairs));
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The simple class name serves as the fragment tag.
                        unlockDialog.show(supportFragmentManager, UnlockForFreeDialog.class.getSimpleName());
                    }
                    return;
                }
            default:
                {
                    TermActivity activity = (TermActivity) target;
                    AppPrefs sharePref = activity.sharedPref;
                    // Acceptance is written to preferences before the next screen starts. finish()
                    // then removes TermActivity, so back does not return to it.
                    sharePref.acceptTerms();
                    activity.startActivity(new Intent(activity, LaunchActivity.class));
                    activity.finish();
                    return;
                }
        }
    }

    public ShareOrExportClickListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
