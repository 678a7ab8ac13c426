/*
 * Chooses one random source when the class loads and shares it. The static block picks the
 * delegate from the SDK version, and every SerializableRandom, including DEFAULT, forwards its
 * calls to that single delegate.
 */
package app.random;

import app.platform.SecureRandomSource;
import app.sdk.SdkInfo;

import java.io.Serializable;

public abstract class RandomHolder {

   public static final SerializableRandom DEFAULT = new SerializableRandom();

   public static final RandomSource delegate;



   static {

       Integer sdkVersion = SdkInfo.Version.sdkVersion;
       // unknown SDK version or API 34 and later use the platform source
       delegate = sdkVersion == null || sdkVersion >= 34 ? new SecureRandomSource() : new ThreadLocalRandomSource();

   }

   public static final class SerializableRandom extends RandomHolder implements Serializable {
      public int nextInt() {
          return delegate.nextInt();
      }

      public int nextBounded(int range) {
          return delegate.nextBounded(range);
      }
   }
}
