/*
 * Zero-argument lambda, built with arity 0, that fetches the BindingProvider entry point through
 * the application behind the owner's context and returns its binding. NativeAdLoader passes it to
 * LazyKt.lazy.
 */
package app.nativead;

import app.ui.binding.BindingProvider;

import dagger.hilt.android.EntryPointAccessors;

import ag.a_2;
import kotlin.jvm.internal.Lambda;

public final class AdRepositoryProvider extends Lambda implements a_2 {

    public final NativeAdLoader owner;

    public AdRepositoryProvider(NativeAdLoader owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object i() {
        BindingProvider adRepository = EntryPointAccessors.fromApplication(owner.context, BindingProvider.class);
        return adRepository.getBinding();
    }
}
