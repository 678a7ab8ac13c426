package app.di;

/**
 * Holds the singleton and retained components handed over by ActivityRetainedCImpl.activityComponentBuilder().
 */
public final class ViewModelCFactory
{

    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final SingletonCImpl singletonCImpl;

    public ViewModelCFactory(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl)
    {
        singletonCImpl = singletoncimpl;
        activityRetainedCImpl = activityretainedcimpl;
    }
}
