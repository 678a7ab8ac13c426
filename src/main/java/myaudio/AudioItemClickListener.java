/*
 * Handles the adapter's popup callback, which passes an audio and the view that was tapped: if the
 * audio's file exists, the item menu opens beside that view in default mode; otherwise a toast
 * reports that the file is missing.
 */
package myaudio;

import ag.p;

import android.view.View;

import app.audio.AudioFileHelper;

import com.videotoaudio.videotomp3.R;

import app.ext.ContextExKt;

import menu.AudioMenu;
import menu.AudioMenuMode;

import model.Audio;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AudioItemClickListener extends Lambda implements p {
    public final MyAudioFragment fragment;

    public AudioItemClickListener(MyAudioFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object audioArg, Object viewArg) {
        Audio audio = (Audio) audioArg;
        View view = (View) viewArg;
        bg.k_2.e(audio, "audio");
        bg.k_2.e(view, "view");
        String tag = AudioFileHelper.TAG;
        if (AudioFileHelper.fileExists(audio.url)) {
            // The fragment is the menu's listener, so a chosen entry comes back through
            // MyAudioFragment.onItemAction.
            AudioMenu.show(fragment.requireContext(), view, AudioMenuMode.DEFAULT, audio, fragment);
        } else {
            ContextExKt.showToast(fragment.requireContext(), R.string.file_not_exists);
        }
        return Unit.INSTANCE;
    }
}
