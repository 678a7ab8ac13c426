package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelBinding implements ViewModelComponentBuilder
{

    public final SingletonCImpl singleton;
    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelBinding(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl)
    {
        singleton = singletoncimpl;
        retainedComponent = activityretainedcimpl;
    }
}
