/*
 * Exposes DEFAULT, set to 0 in the static initializer, which also reads Android's standard music
 * and movies directory names into local variables.
 */
package app.media2;

import android.os.Environment;

public final class MediaConstants {
      public static final int DEFAULT;

      static {
            DEFAULT = 0;
            String DIRECTORY_MUSIC = Environment.DIRECTORY_MUSIC;
            String DIRECTORY_MOVIES = Environment.DIRECTORY_MOVIES;
            String DIRECTORY_DEFAULT = Environment.DIRECTORY_MUSIC;
      }

      public MediaConstants() {
      }

}
