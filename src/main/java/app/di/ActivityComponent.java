package app.di;

import app.entry.AppEntryPoint;
import component.ComponentMarker;
import entrypoints.SingletonEntryPoints;

/**
 * Extended by SingletonCImpl, which implements these app-wide methods.
 */
public abstract class ActivityComponent
  implements AppInjector, AppEntryPoint, SingletonEntryPoints.EntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker
{}
