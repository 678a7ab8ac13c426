// Stand-in for AdMob's InitializationStatus: initialization is complete.
package startup;

public final class StartupEvent {
}
