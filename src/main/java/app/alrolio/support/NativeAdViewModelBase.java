/*
 * Base view model holding reusable native ad holders: mergeAds grows primaryAds to a slot count
 * set by list length and passes the list and holders to ListUtils.insertAds, while attachNativeAd
 * stores a loaded ad in the first empty holder of either list.
 */
package app.alrolio.support;

import androidx.lifecycle.SavedStateHandle;

import app.base.BaseViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torvozo.videotoaudio.audioeditor.App;

import app.nativead.NativeManager;

import app.nativebridge.NativeProvider;

import app.util.ListUtils;

import java.util.ArrayList;

public abstract class NativeAdViewModelBase extends BaseViewModel {
    public final ArrayList<NativeProvider> primaryAds = new ArrayList<>();
    public final ArrayList<NativeProvider> secondaryAds = new ArrayList<>();

    public NativeAdViewModelBase(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public final ArrayList<Object> mergeAds(ArrayList<Object> arrayList, boolean z) {
        int i;
        App app = App.instance;
        App app2 = App.AppInstance.getInstance();
        NativeManager nativeManager = app2.nativeManager;
        if (!arrayList.isEmpty() && !nativeManager.isAdsDisabled()) {
            // One ad slot for short lists, up to three for long ones
            int size = arrayList.size();
            // Under 22 items gives 1 slot, 22 to 40 gives 2, and 41 or more gives 3; e.g. 30 items
            // with one existing holder adds one more.
            if (size < 22) {
                i = 1;
            } else {
                i = size < 41 ? 2 : 3;
            }
            // Holders are only added, never removed: if primaryAds already meets the count, the
            // difference is zero or negative and the loop does nothing.
            int size2 = i - this.primaryAds.size();
            for (int i2 = 0; i2 < size2; i2++) {
                this.primaryAds.add(new NativeProvider());
            }
        }
        // Also reached for empty lists or disabled ads, using whatever holders already exist.
        return ListUtils.insertAds(arrayList, z, (ArrayList) this.primaryAds);
    }

    public final void attachNativeAd(j7.b_2 nativeAd, boolean z) {
        if (z) {
            boolean z2 = false;
            for (NativeProvider nativeProvider : this.primaryAds) {
                // The flag limits assignment to the first empty holder; if every holder is already
                // filled, the ad is not stored.
                if (nativeProvider.cachedNative == null && !z2) {
                    nativeProvider.cachedNative = nativeAd;
                    z2 = true;
                }
            }
            return;
        }
        boolean z3 = false;
        for (NativeProvider nativeProvider2 : this.secondaryAds) {
            if (nativeProvider2.cachedNative == null && !z3) {
                nativeProvider2.cachedNative = nativeAd;
                z3 = true;
            }
        }
    }
}
