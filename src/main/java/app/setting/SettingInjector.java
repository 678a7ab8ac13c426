package app.setting;

import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;

/**
 * Implemented by the activity component; SettingActivity's Hilt base casts its component to it.
 */
public interface SettingInjector {
    void injectSettingActivity(SettingActivity activity);
}
