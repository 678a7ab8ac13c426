/*
 * Forwards the native ad that the list adapter reports through audioSelectListener to the
 * activity-scoped view model's attachNativeAd, with true as the second argument.
 */
package myaudio;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NativeAdHandler extends Lambda implements ag.l_2 {
    public final MyAudioFragment fragment;

    public NativeAdHandler(MyAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object o) {
        j7.b_2 nativeAd = (j7.b_2) o;
        bg.k_2.e(nativeAd, "it");
        int defaultPosition = MyAudioFragment.DEFAULT_POSITION;
        fragment.getViewModel().attachNativeAd(nativeAd, true);
        return Unit.INSTANCE;
    }
}
