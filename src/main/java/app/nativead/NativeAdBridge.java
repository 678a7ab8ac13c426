/*
 * Serves two hosts. On consent completion it calls loadNativeAd on a TermActivity host; on b it
 * queues a native ad on a NativeAdLoader host. Each method casts host, so a host of the wrong type
 * throws ClassCastException.
 */
package app.nativead;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.k40;
import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

import ads.ConsentManager;

public final class NativeAdBridge implements j7.b_2.c_2, ConsentManager.OnConsentGatheringCompleteListener {

    public final Object host;

    public NativeAdBridge(Object host) {
        this.host = host;
    }

    @Override
    public void onConsentGatheringComplete() {
        BaseActivity activity = (TermActivity) host;
        int i = TermActivity.PLACEHOLDER_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.loadNativeAd();
    }

    @Override
    public void b(k40 nativeAd) {
        NativeAdLoader loader = (NativeAdLoader) host;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        loader.pendingCount++;
        loader.nativeAds.add(nativeAd);

        // pollNativeAd never lowers pendingCount, so only the first ad posts true: a count of 1
        // posts, while 2 and later post nothing.
        boolean empty = loader.pendingCount == 1;
        if (empty) {
            MutableLiveData<Boolean> liveData = loader.adLiveData;
            liveData.setValue(Boolean.valueOf(true));
        }
    }
}
