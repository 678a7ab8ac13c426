package app.setting;

import com.torvozo.videotoaudio.audioeditor.ui.setting.FeedbackActivity;

/**
 * Implemented by the activity component; FeedbackActivity's Hilt base casts its component to it.
 */
public interface FeedbackInjector {
    void injectFeedbackActivity(FeedbackActivity activity);
}
