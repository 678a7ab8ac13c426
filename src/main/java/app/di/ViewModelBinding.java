/*
 * Hilt view-model component builder created by
 * ActivityComponentImpl.getHiltInternalFactoryFactory(). Chained setters collect a
 * SavedStateHandle and ViewModelLifecycle, and build() turns the two components and the handle
 * into a ViewModelFactories. Its static keyMap produces the class-key map that the same method
 * hands to Hilt.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;
import java.util.Set;

public final class ViewModelBinding implements ViewModelComponentBuilder
{

    public final SingletonCImpl singleton;
    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelBinding(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl)
    {
        singleton = singletoncimpl;
        retainedComponent = activityretainedcimpl;
    }

    /**
     * Both stay null until their setters run; only the handle is passed on by build().
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelBinding savedStateHandle(SavedStateHandle handle)
    {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelBinding viewModelLifecycle(ViewModelLifecycle lifecycle)
    {
        viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelFactories build()
    {
        return new ViewModelFactories(singleton, retainedComponent, savedStateHandle);
    }

    /**
     * The Hilt view-model keys as Hilt reads them: each class name maps to true.
     */
    public static Map<Class<?>, Boolean> keyMap(Set<String> classNames)
    {
        // The input is a Set, so names are unique and buildOrThrow cannot hit a duplicate key; for
        // example {"a.B", "c.D"} becomes {a.B=true, c.D=true}.
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builder();
        for (String name : classNames) {
            keys.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap resolves the string keys to classes only on lookup, so the listed
        // classes are not loaded here.
        return LazyClassKeyMap.of(keys.buildOrThrow());
    }
}
