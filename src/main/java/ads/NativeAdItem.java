package ads;

import app.nativebridge.NativeProvider;

/** A native-ad slot in a list (a NativeProvider under the name the lists test for). */
public class NativeAdItem extends NativeProvider {
}
