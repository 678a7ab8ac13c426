/*
 * Abstract activity-level component that ActivityComponentImpl extends. It declares no members;
 * its contract is the union of the per-screen injector and callback interfaces it implements, plus
 * Hilt's view-model and fragment-builder entry points. An activity or screen is injected only
 * through a method that ActivityComponentImpl overrides from one of these interfaces.
 */
package app.di;

import activity.base.ActivityReadyListener;

import app.audioplayer.ActivityInjectCallback;
import app.audioplayer.GarsaTecEntryPoint;
import app.audioplayer.FormatAudioEntryPoint;
import app.audioplayer.MergeAudioEntryPoint;
import app.audioplayer.PreviewAudioCallback;
import app.audioplayer.VideoEntryPoint;
import app.prisania.FormatAudioInjector;
import app.cutvideo.ExportInjector;
import app.export3.ExportActivityInjector;
import app.export3.MultiVideoInjector;
import app.export3.VideoToAudioInjector;
import app.select.SelectAudioInjection;
import app.select.SelectVideoInjection;
import app.setting.FeedbackInjector;
import app.setting.SettingInjector;
import app.setting.VipInjector;
import app.ui.listeners.CutVideoCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import ui.launch.base.LaunchActivityInjector;

/**
 * Two interfaces named ActivityInjector, from different packages, are written fully qualified so
 * both can be implemented.
 */
public abstract class AppComponent
  implements ActivityReadyListener, app.torvira.ActivityInjector, CutVideoCallback, ExportInjector, FormatAudioInjector, app.alrolio.support.ActivityInjector, PreviewAudioCallback, GarsaTecEntryPoint, FormatAudioEntryPoint, MergeAudioEntryPoint, VideoEntryPoint, ActivityInjectCallback, 
        SelectAudioInjection, SelectVideoInjection, ExportActivityInjector, MultiVideoInjector, 
        VideoToAudioInjector, LaunchActivityInjector, FeedbackInjector, SettingInjector, 
        VipInjector, app.ui.inject.ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent
{
	
}
