/*
 * Single-method callback handed a PreviewAudioActivity through onPreviewAvailable.
 */
package app.audioplayer;

import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;

public interface PreviewAudioCallback {

     void onPreviewAvailable(PreviewAudioActivity previewAudioActivity);
}
