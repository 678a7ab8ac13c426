package app.di;

import android.content.Context;

import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.r00;
import com.torvozo.videotoaudio.audioeditor.App;

import app.ads.AdManager;
import app.billing.BillingConstants;
import app.util.Checks;
import billing.BillingRepository;
import caching.CachedProvider;
import collect.FrozenSet;
import collect.RegularFrozenSet;
import modules.ContextModule;
import provider.ValueProvider;
import settings.AppPrefs;
import settings.SharedPrefsStore;

public final class SingletonCImpl extends ActivityComponent
{

    public final ContextModule contextModule;
    public final r00 appModule;
    public final SingletonCImpl self;
    public ValueProvider<AppPrefs> sharedPrefsProvider;
    public ValueProvider<BillingRepository> billingProvider;
    public ValueProvider<AdManager> adProvider;

    public SingletonCImpl(r00 r00, ContextModule contextmodule)
    {
        self = this;
        appModule = r00;
        contextModule = contextmodule;
        // Ids 0, 1 and 2 select the cases in ProviderFactory.get; changing an id here means
        // changing its case there.
        sharedPrefsProvider = CachedProvider.wrap(new ProviderFactory<>(self, 0));
        adProvider = CachedProvider.wrap(new ProviderFactory<>(self, 1));
        billingProvider = CachedProvider.wrap(new ProviderFactory<>(self, 2));
    }

    @Override
    public void inject(App app)
    {
        // App gets the same provider result that getBinding returns.
        app.sessionStore = (AppPrefs)sharedPrefsProvider.get();
    }

    @Override
    public ServiceComponentBuilder d()
    {
        return new ServiceComponentBuilder(self);
    }

    @Override
    public AppPrefs getBinding()
    {
        return (AppPrefs)sharedPrefsProvider.get();
    }

    @Override
    public RegularFrozenSet getAppConfig()
    {
        // The value read here is not used.
        int capacity = FrozenSet.CAPACITY;
        // Always the shared instance, whatever the capacity.
        return RegularFrozenSet.INSTANCE;
    }

    public static final class ProviderFactory<T>
            implements ValueProvider<T>
    {
        @Override
        public T get()
        {
            SingletonCImpl singleton = singletonCImpl;
            // Each id builds one binding: 0 the preferences store, 1 AdManager, 2
            // BillingRepository. Any other id throws AssertionError.
            switch (providerId) {
                case 0: {
                    r00 module = singleton.appModule;
                    Context context = singleton.contextModule.context;
                    nk.b(context);
                    // getClass() throws NullPointerException if the module is null, before any
                    // object is built.
                    module.getClass();
                    return (T) new SharedPrefsStore(context);
                }
                case 1: {
                    r00 module = singleton.appModule;
                    // Preferences are fetched through the provider at call time, so id 1 relies on
                    // sharedPrefsProvider being assigned first, as the constructor does.
                    AppPrefs prefs = singleton.sharedPrefsProvider.get();
                    module.getClass();
                    Checks.checkNotNull(prefs, "adShared");
                    return (T) new AdManager(prefs);
                }
                case 2: {
                    r00 module = singleton.appModule;
                    Context context = singleton.contextModule.context;
                    nk.b(context);
                    module.getClass();
                    return (T) new BillingRepository(context, BillingConstants.PRIMARY_PRODUCTS, BillingConstants.TERTIARY_PRODUCTS, BillingConstants.SECONDARY_PRODUCTS);
                }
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
