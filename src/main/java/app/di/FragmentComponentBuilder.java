package app.di;

/**
 * Made by ActivityComponentImpl.fragmentComponentBuilder(); keeps the singleton and activity components for fragments.
 */
public final class FragmentComponentBuilder {

    public final SingletonCImpl singletonCImpl;
    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentBuilder(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl, ActivityComponentImpl activitycomponentimpl) {
        singletonCImpl = singletoncimpl;
        activityComponentImpl = activitycomponentimpl;
    }
}
