package app.ads;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus under the name the bottom sheets use: a sheet that tracks events is
 * registered when its view is created (onScreenCreated) and unregistered when it goes
 * (onScreenStart).
 */
public final class ScreenAdManager {
    public static ScreenAdManager instance;

    public void onScreenCreated(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void onScreenStart(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
