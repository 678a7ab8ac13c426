/*
 * Enumerates the nine selectable sample rates in hertz, declared in ascending order from 8000 to
 * 48000.
 */
package app.media2;

public enum SampleRate {
      S8000Hz(8000),
      S11025Hz(11025),
      S12000Hz(12000),
      S16000Hz(16000),
      S22050Hz(22050),
      S24000Hz(24000),
      S32000Hz(32000),
      S44100Hz(44100),
      S48000Hz(48000);

      public final int sampleRate;

      SampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
      }

}
