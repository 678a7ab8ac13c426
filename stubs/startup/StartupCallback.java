// Stand-in for AdMob's OnInitializationCompleteListener.
package startup;

public interface StartupCallback {
    void onEvent(StartupEvent event);
}
