/*
 * Lists the selectable output bitrates in bits per second, with 192 kbps and higher flagged as
 * high quality.
 */
package app.media2;

public enum Bitrate {
      B320kbs(320000, true),
      B256kbs(256000, true),
      B192kbs(192000,  true),
      B128kbs(128000, false),
      B96kbs(96000, false),
      B32kbs(32000, false);

      public final int bitrate;

      /**
       * Not final, so changing it affects that constant everywhere it is used.
       */
      public boolean highQuality;

      public final int getBitrate() {
            return bitrate;
      }

      Bitrate(int bitrate, boolean highQuality) {
            this.bitrate = bitrate;
            this.highQuality = highQuality;
      }

}
