/*
 * Handles a click on a native ad item. It tells the fragment's shared view model to mark that ad
 * as not visible, so the ad is handled in the view model's state rather than in the adapter
 * directly.
 */
package myaudio;

import app.ads.NativeAd;

import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectItemHandler extends Lambda implements Function1 {
    public final MyVideoFragment fragment;
    
    public SelectItemHandler(MyVideoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd adItem = (NativeAd)obj;
        // A null ad throws NullPointerException before the view model is touched.
        Intrinsics.checkNotNullParameter(adItem, "it");
        int index = MyVideoFragment.DEFAULT_INDEX;
        MyVideoViewModel viewModel = fragment.getViewModel();
        // The view model is resolved through the fragment, so this fails if the fragment is
        // detached.
        viewModel.setAdVisible(adItem, false);
        return Unit.INSTANCE;
    }
}
