/*
 * Application-wide component holding three lazily created singletons: AppPrefs, AdManager and
 * BillingRepository. Each provider is a ProviderFactory with a fixed id, wrapped by DoubleCheck so
 * its object is built on the first get() and reused afterwards; the AdManager branch reads the
 * prefs provider, so both share one AppPrefs. It injects App, returns the same prefs from
 * getBinding(), and starts the chain of component builders through retainedComponentBuilder().
 */
package app.di;

import android.content.Context;

import com.google.android.gms.internal.ads.r00;
import com.torvozo.videotoaudio.audioeditor.App;

import app.ads.AdManager;
import app.billing.BillingConstants;
import billing.BillingRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;
import settings.AppPrefs;
import settings.SharedPrefsStore;
import com.google.common.collect.ImmutableSet;

public final class SingletonCImpl extends ActivityComponent
{

    /**
     * Source of the application Context for the prefs store and billing repository, and for
     * LocalAudioProvider in ActivityComponentImpl.
     */
    public final ApplicationContextModule contextModule;
    public final r00 appModule;
    public final SingletonCImpl self;
    public Provider<AppPrefs> sharedPrefsProvider;
    public Provider<BillingRepository> billingProvider;
    public Provider<AdManager> adProvider;

    public SingletonCImpl(r00 r00, ApplicationContextModule contextmodule)
    {
        self = this;
        appModule = r00;
        contextModule = contextmodule;
        // The prefs provider must exist before adProvider.get() runs, since branch 1 reads this
        // field; ids 0, 1 and 2 must match the cases in ProviderFactory.get().
        sharedPrefsProvider = DoubleCheck.provider(new ProviderFactory<>(self, 0));
        adProvider = DoubleCheck.provider(new ProviderFactory<>(self, 1));
        billingProvider = DoubleCheck.provider(new ProviderFactory<>(self, 2));
    }

    @Override
    public void inject(App app)
    {
        // Same AppPrefs instance as every prefs field the activity and fragment components inject.
        app.sessionStore = (AppPrefs)sharedPrefsProvider.get();
    }

    @Override
    public ServiceComponentBuilder retainedComponentBuilder()
    {
        return new ServiceComponentBuilder(self);
    }

    /**
     * Returns the instance also stored in App.sessionStore.
     */
    @Override
    public AppPrefs getBinding()
    {
        return (AppPrefs)sharedPrefsProvider.get();
    }

    /**
     * Contributes no values to the fragment getContext fix flag set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix()
    {
        return ImmutableSet.of();
    }

    /**
     * One factory class serves all three singletons, choosing by providerId; the unchecked casts
     * to T hold only while each id is paired with the matching provider field as in the
     * constructor.
     */
    public static final class ProviderFactory<T>
            implements Provider<T>
    {
        @Override
        public T get()
        {
            SingletonCImpl singleton = singletonCImpl;
            switch (providerId) {
                case 0: {
                    r00 module = singleton.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.contextModule);
                    // getClass() throws NullPointerException when appModule is null, before any
                    // store is built.
                    module.getClass();
                    return (T) new SharedPrefsStore(context);
                }
                case 1: {
                    r00 module = singleton.appModule;
                    // Goes through the double-checked prefs provider, so the AdManager reuses the
                    // application's AppPrefs instead of making a second store.
                    AppPrefs prefs = singleton.sharedPrefsProvider.get();
                    module.getClass();
                    Preconditions.checkNotNull(prefs, "adShared");
                    return (T) new AdManager(prefs);
                }
                case 2: {
                    r00 module = singleton.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.contextModule);
                    module.getClass();
                    // Argument order here is primary, tertiary, then secondary product lists.
                    return (T) new BillingRepository(context, BillingConstants.PRIMARY_PRODUCTS, BillingConstants.TERTIARY_PRODUCTS, BillingConstants.SECONDARY_PRODUCTS);
                }
                // Any id other than 0, 1 or 2 throws AssertionError carrying the id.
                default:
                    throw new AssertionError(providerId);
            }
        }

        public final SingletonCImpl singletonCImpl;
        public final int providerId;

        public ProviderFactory(SingletonCImpl c, int i)
        {
            singletonCImpl = c;
            providerId = i;
        }
    }


}
