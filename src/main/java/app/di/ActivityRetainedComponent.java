package app.di;

import component.ComponentMarker;
import retained.RetainedComponent;

/**
 * Extended by ActivityRetainedCImpl, which implements a() and b().
 */
public abstract class ActivityRetainedComponent implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker  {}
