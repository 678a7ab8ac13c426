package app.di;

import viewmodel.ViewModelBuilder;

public final class ViewModelBinding implements ViewModelBuilder
{

    public final SingletonCImpl singleton;
    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelBinding(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl)
    {
        singleton = singletoncimpl;
        retainedComponent = activityretainedcimpl;
    }
}
