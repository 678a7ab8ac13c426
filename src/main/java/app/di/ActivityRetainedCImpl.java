package app.di;

import caching.CachedProvider;
import lifecycle.RetainedLifecycleImpl;
import lifecycle.retained.RetainedLifecycle;
import provider.ValueProvider;

public final class ActivityRetainedCImpl
        extends ActivityRetainedComponent {

    public final SingletonCImpl singletonCImpl;
    public final ActivityRetainedCImpl self;
    public ValueProvider<RetainedLifecycle> modelProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletoncimpl) {
        self = this;
        singletonCImpl = singletoncimpl;
        // CacheProvider.get creates a new RetainedLifecycleImpl on every call; any reuse across
        // calls to a() depends on the wrapper.
        modelProvider = CachedProvider.wrap(new CacheProvider<>());
    }

    @Override
    public ViewModelCFactory b() {
        return new ViewModelCFactory(singletonCImpl, self);
    }

    @Override
    public RetainedLifecycle a() {
        return modelProvider.get();
    }


    public static final class CacheProvider<T>
            implements ValueProvider<T> {

        @Override
        public T get() {
            // Unchecked cast; valid only while T is RetainedLifecycle, as in its one use above.
            return (T) new RetainedLifecycleImpl();
        }
    }

}
