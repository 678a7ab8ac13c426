/*
 * Hilt fragment component builder: fragment() returns this unchanged, and each build() makes a new
 * FragmentComponentImpl from the same two components.
 */
package app.di;

import androidx.fragment.app.Fragment;

/**
 * Made by ActivityComponentImpl.fragmentComponentBuilder(); keeps the singleton and activity components for fragments.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final SingletonCImpl singletonCImpl;
    public final ActivityComponentImpl activityComponentImpl;

    /**
     * The retained component argument is not stored; only the singleton and activity components
     * reach FragmentComponentImpl.
     */
    public FragmentComponentBuilder(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl, ActivityComponentImpl activitycomponentimpl) {
        singletonCImpl = singletoncimpl;
        activityComponentImpl = activitycomponentimpl;
    }

    /**
     * The fragment is not kept, so every component built from one builder gets the same inputs
     * whatever fragment was passed.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        return new FragmentComponentImpl(singletonCImpl, activityComponentImpl);
    }
}
