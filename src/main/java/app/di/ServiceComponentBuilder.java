/*
 * Retained-component builder: each build() makes a new ActivityRetainedCImpl from the one stored
 * singleton component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Made by SingletonCImpl.retainedComponentBuilder(); keeps the singleton component it came from.
 */
public final class ServiceComponentBuilder implements ActivityRetainedComponentBuilder
{
    public final SingletonCImpl singletonCImpl;

    public ServiceComponentBuilder(SingletonCImpl singletonCImpl)
    {
        this.singletonCImpl = singletonCImpl;
    }

    /**
     * The saved-state holder is not stored, so it has no effect on the built component.
     */
    @Override
    public ServiceComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder)
    {
        return this;
    }

    @Override
    public ActivityRetainedCImpl build()
    {
        return new ActivityRetainedCImpl(singletonCImpl);
    }
}
