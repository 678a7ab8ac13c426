package mainscreen;

import activity.base.InjectingActivity;

import androidx.viewbinding.ViewBinding;

/**
 * MainActivity's Hilt base; second name of InjectingActivity.
 */
public abstract class VideoToAudioBaseActivity<T extends ViewBinding> extends InjectingActivity<T> {
}
