/*
 * Handles a tap on a merge-list item. Any current playback is paused first. If the tapped item's
 * isSelect flag is set, the shared player is reset, pointed at the item's url and prepared
 * asynchronously, and MergeAudioFragment.onPrepared later starts playback. Afterwards every list
 * item not equal to the tapped one has its flag cleared, and the list is redrawn.
 */
package app.export2;

import android.media.MediaPlayer;

import app.ui.adapter.ArrangeAudioAdapter;

import audio.AudioState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Plays the tapped item and clears the flag on every other item.
public final class AudioItemClickHandler extends Lambda implements ag.l_2 {
    public final MergeAudioFragment fragment;

    public AudioItemClickHandler(MergeAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object obj) {
        AudioState audioState = (AudioState) obj;
        Intrinsics.checkNotNullParameter(audioState, "wrap");
        MergeAudioFragment fragment = this.fragment;
        MediaPlayer mediaPlayer = fragment.mediaPlayer;
        // With no player nothing changes, not even the other items' flags.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (audioState.isSelect) {
                mediaPlayer.reset();
                mediaPlayer.setLooping(false);
                try {
                    mediaPlayer.setDataSource(audioState.audio.url);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A source that cannot be set unmarks the tapped item and resets the player,
                    // so the list does not show that item as playing.
                    audioState.isSelect = false;
                    mediaPlayer.reset();
                }
            } else {
                mediaPlayer.pause();
            }
            ArrangeAudioAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            for (AudioState state : adapter.audios) {
                if (!Intrinsics.areEqual(state, audioState)) {
                    state.isSelect = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
