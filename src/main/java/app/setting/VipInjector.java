package app.setting;

import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

/**
 * Implemented by the activity component; VipActivity's Hilt base casts its component to it.
 */
public interface VipInjector {
    void injectVipActivity(VipActivity activity);
}
