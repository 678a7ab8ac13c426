package app.export2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily gives the factory of fragment.requireActivity(), so the view model is built the same way as by that
 * owner.
 */
public final class ActivityViewModelFactoryProvider extends Lambda implements ag.a_2 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment){
        super(0);
        this.fragment =fragment;
    }

    @Override
    public final Object i(){
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
