/*
 * Activity component builder: activity() stores the activity and returns this, and each build()
 * makes a new ActivityComponentImpl with a fresh mx0.
 */
package app.di;

import android.app.Activity;

import com.google.android.gms.internal.ads.mx0;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the singleton and retained components handed over by ActivityRetainedCImpl.activityComponentBuilder().
 */
public final class ViewModelCFactory implements ActivityComponentBuilder
{

    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final SingletonCImpl singletonCImpl;

    public ViewModelCFactory(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl)
    {
        singletonCImpl = singletoncimpl;
        activityRetainedCImpl = activityretainedcimpl;
    }

    /**
     * Null until activity() is called; build() passes it on unchecked, and ActivityComponentImpl's
     * helper factories throw if it is still null.
     */
    public Activity activity;

    @Override
    public ViewModelCFactory activity(Activity activity)
    {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponentImpl build()
    {
        return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, new mx0(), activity);
    }
}
