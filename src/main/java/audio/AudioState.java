package audio;

import kotlin.jvm.internal.Intrinsics;

import model.Audio;

/*
  Pairs an audio item with a flag telling whether it is ready.
*/
public final class AudioState {
    public final Audio audio;
    /**
     * Starts false. The field is public and mutable, so holders set it directly.
     */
    public boolean isSelect;

    public AudioState(Audio audio) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        this.audio = audio;
    }
}
