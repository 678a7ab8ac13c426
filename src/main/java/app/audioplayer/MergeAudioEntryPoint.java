/*
 * Entry point that MergeActivityInjector casts the generated component to for injection.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;

public interface MergeAudioEntryPoint {
    void injectMergeAudio(PreviewMergeAudioActivity previewMergeAudioActivity);
}
