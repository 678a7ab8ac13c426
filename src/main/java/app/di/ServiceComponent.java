package app.di;

import component.ComponentMarker;
import lifecycle.ServiceEntryPoints;

/**
 * Groups the service entry point with the component marker.
 */
public abstract class ServiceComponent implements  ServiceEntryPoints.EntryPoint, ComponentMarker
{}
