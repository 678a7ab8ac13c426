package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedCImpl
        extends ActivityRetainedComponent {

    public final SingletonCImpl singletonCImpl;
    public final ActivityRetainedCImpl self;
    public Provider<ActivityRetainedLifecycle> modelProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletoncimpl) {
        self = this;
        singletonCImpl = singletoncimpl;
        // CacheProvider.get creates a new RetainedLifecycleImpl on every call; any reuse across
        // calls to getActivityRetainedLifecycle() depends on the wrapper.
        modelProvider = DoubleCheck.provider(new CacheProvider<>());
    }

    @Override
    public ViewModelCFactory activityComponentBuilder() {
        return new ViewModelCFactory(singletonCImpl, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return modelProvider.get();
    }


    public static final class CacheProvider<T>
            implements Provider<T> {

        @Override
        public T get() {
            // Unchecked cast; valid only while T is ActivityRetainedLifecycle, as in its one use above.
            return (T) new RetainedLifecycleImpl();
        }
    }

}
