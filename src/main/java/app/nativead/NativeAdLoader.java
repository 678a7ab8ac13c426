/*
 * Configures an ad loader builder in its constructor, finishing with builder.a(), and keeps the
 * native ads delivered to it in a first-in, first-out list. NativeAdBridge appends ads and raises
 * adLiveData; NativeAdLoadListener also raises it. Consumers take ads with pollNativeAd and check
 * isEmpty.
 */
package app.nativead;

import a7.g0_2;
import a7.x3_2;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.l40;
import com.google.android.gms.internal.ads.tt;
import com.torvozo.videotoaudio.audioeditor.App;

import e7.n_2;

import java.util.ArrayList;

import kotlin.LazyKt;

import t6.e_2;

public final class NativeAdLoader implements nativead.NativeManager, ads.NativeAdManager {

    /**
     * Counts ads added through NativeAdBridge.b; pollNativeAd leaves it unchanged, so it is a
     * running total rather than the list size.
     */
    public int pendingCount;

    public final Context context;

    public final ArrayList<j7.b_2> nativeAds;

    /**
     * Set to true by NativeAdBridge on the first ad and by NativeAdLoadListener; it is never set
     * to false in this class.
     */
    public final MutableLiveData<Boolean> adLiveData;

    public NativeAdLoader(App app) {
        super();
        context = (Context) app;
        nativeAds = new ArrayList<>();
        adLiveData = new MutableLiveData();

        AdRepositoryProvider adRepositoryProvider = new AdRepositoryProvider(this);
        LazyKt.lazy(adRepositoryProvider);

        e_2.a_2 builder = new e_2.a_2(app, "ca-app-pub-0000000000000000/0000000000");
        g0_2 adLoader = builder.b;
        NativeAdBridge nativeAdListener = new NativeAdBridge(this);
        // Each configuration step catches its own RemoteException and passes it to n_2.h, so a
        // failing step does not stop the later steps or builder.a().
        try {
            adLoader.i2(new l40(nativeAdListener));
        } catch (RemoteException e) {
            n_2.h("Failed to add google native ad listener", e);
        }

        NativeAdLoadListener adListener = new NativeAdLoadListener(this);
        try {
            adLoader.z2(new x3_2(adListener));
        } catch (RemoteException e2) {
            n_2.h("Failed to set AdListener.", e2);
        }

        tt options = new tt(4, false, -1, false, 1, null, false, 0, 0, false, 1-1);
        try {
            adLoader.I0(options);
        } catch (RemoteException e3) {
            n_2.h("Failed to specify native ad options", e3);
        }

        builder.a();
    }

    @Override
    public j7.b_2 pollNativeAd() {
        ArrayList<j7.b_2> nativeAds = this.nativeAds;
        boolean empty = nativeAds.isEmpty();
        if (empty) {
            return null;
        }
        Object adObject = nativeAds.get(0);
        Intrinsics.checkNotNullExpressionValue(adObject, "nativeAds[0]");
        j7.b_2 itemToRemove = (j7.b_2) adObject;
        // remove(Object) drops the first equal element, which is this index-0 item. Example: [a,
        // b] returns a and leaves [b]; an empty list returns null.
        nativeAds.remove(itemToRemove);
        return itemToRemove;
    }

    @Override
    public boolean isEmpty() {
        ArrayList<j7.b_2> nativeAds = this.nativeAds;
        return nativeAds.isEmpty();
    }
}
