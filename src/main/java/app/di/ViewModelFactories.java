/*
 * Supplies view models that share one SavedStateHandle. The constructor creates one
 * SwitchingProvider per view model, each holding an id from 0 to 11, and getHiltViewModelMap
 * exposes those providers under the view models' fully qualified class names. When a provider's
 * get is called, its id picks the switch branch that builds the view model from the saved state
 * and from dependencies reached through the singleton component: billing, app preferences and the
 * application Context. Nothing is cached here, so every get returns a new instance.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.QualityViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.setting.billing.BillingViewModel;

import app.audio.LocalAudioProvider;
import app.audio.LocalVideoProvider;

import settings.AppPrefs;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactories extends ServiceComponent {
  /**
   * Source of the billing and preferences providers and of the ApplicationContextModule that
   * yields the Application and Context.
   */
  public final SingletonCImpl singletonComponent;

  /**
   * Handed to every view model except the three export view models in cases 3, 4 and 5, so all
   * other view models built from this object read the same handle.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field is set once in the constructor; its type argument is only a cast target,
   * because the id passed alongside it decides which class get actually builds.
   */
  public SwitchingProvider billingProvider;

  public SwitchingProvider garsaTecProvider;

  public SwitchingProvider cutVideoProvider;

  public SwitchingProvider exportGarsaTecProvider;

  public SwitchingProvider exportFormatAudioProvider;

  public SwitchingProvider exportMergeAudioProvider;

  public SwitchingProvider mainAudioProvider;

  public SwitchingProvider mainVideoProvider;

  public SwitchingProvider myAudioProvider;

  public SwitchingProvider myVideoProvider;

  public SwitchingProvider qualityProvider;

  public SwitchingProvider videoToAudioProvider;

  /**
   * The ids given here must match the case labels in SwitchingProvider.get. If one changes without
   * the other, a map key returns the wrong view model, and the cast in get does not catch it
   * because the generic type is erased.
   */
  public ViewModelFactories(SingletonCImpl singletonComponent,
      ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    this.billingProvider = new SwitchingProvider<BillingViewModel>(singletonComponent, this, 0);
    this.garsaTecProvider = new SwitchingProvider<GarsaTecViewModel>(singletonComponent, this, 1);
    this.cutVideoProvider = new SwitchingProvider<CutVideoViewModel>(singletonComponent, this, 2);
    this.exportGarsaTecProvider = new SwitchingProvider<ExportGarsaTecViewModel>(singletonComponent, this, 3);
    this.exportFormatAudioProvider = new SwitchingProvider<ExportFormatAudioViewModel>(singletonComponent, this, 4);
    this.exportMergeAudioProvider = new SwitchingProvider<ExportMergeAudioViewModel>(singletonComponent, this, 5);
    this.mainAudioProvider = new SwitchingProvider<MainAudioViewModel>(singletonComponent, this, 6);
    this.mainVideoProvider = new SwitchingProvider<MainVideoViewModel>(singletonComponent, this, 7);
    this.myAudioProvider = new SwitchingProvider<MyAudioViewModel>(singletonComponent, this, 8);
    this.myVideoProvider = new SwitchingProvider<MyVideoViewModel>(singletonComponent, this, 9);
    this.qualityProvider = new SwitchingProvider<QualityViewModel>(singletonComponent, this, 10);
    this.videoToAudioProvider = new SwitchingProvider<VideoToAudioViewModel>(singletonComponent, this, 11);
  }

  @Override
  public final Map getHiltViewModelMap() {
    // The expected size of 12 matches the twelve puts below. buildOrThrow throws
    // IllegalArgumentException on a repeated key, so each class name may appear only once.
    ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(12);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.setting.billing.BillingViewModel", billingProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel", garsaTecProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoViewModel", cutVideoProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel", exportGarsaTecProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel", exportFormatAudioProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel", exportMergeAudioProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel", mainAudioProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel", mainVideoProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel", myAudioProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel", myVideoProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.QualityViewModel", qualityProvider);
    builderWithExpectedSize.put("com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel", videoToAudioProvider);
    // LazyClassKeyMap.of wraps the map keyed by class-name strings so that callers can look
    // providers up by view model class.
    return LazyClassKeyMap.of(builderWithExpectedSize.buildOrThrow());
  }

  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // No view model is built through an assisted factory.
    return ImmutableMap.of();
  }

  /**
   * A single class serves all twelve view models. The id chosen at construction selects the
   * constructor that get runs, and owner gives access to the saved state and to
   * createContextHelper.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonCImpl singletonComponent;

    public final ViewModelFactories owner;

    /**
     * Valid only from 0 to 11; any other value reaches the default branch, and get throws an
     * AssertionError carrying the id.
     */
    public final int id;

    public SwitchingProvider(SingletonCImpl singletonComponent, ViewModelFactories owner, int id) {
      this.singletonComponent = singletonComponent;
      this.owner = owner;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: { // com.torvozo.videotoaudio.audioeditor.ui.setting.billing.BillingViewModel
          // Billing is the only view model given the Application itself, which is unwrapped from
          // the context module, along with the billing dependency.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.contextModule);
          return (T) new BillingViewModel(application, singletonComponent.billingProvider.get(), owner.savedStateHandle);
        }

        case 1: // com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel
        // GarsaTecViewModel and CutVideoViewModel need nothing beyond the saved state.
        return (T) new GarsaTecViewModel(owner.savedStateHandle);

        case 2: // com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoViewModel
        return (T) new CutVideoViewModel(owner.savedStateHandle);

        case 3: // com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel
        // The three export view models take only a fresh LocalAudioProvider and no saved state.
        return (T) new ExportGarsaTecViewModel(ViewModelFactories.createContextHelper(owner));

        case 4: // com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel
        return (T) new ExportFormatAudioViewModel(ViewModelFactories.createContextHelper(owner));

        case 5: // com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel
        return (T) new ExportMergeAudioViewModel(ViewModelFactories.createContextHelper(owner));

        case 6: // com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel
        // Combines the saved state, the preferences object and a new LocalAudioProvider; case 7
        // below takes the same mix but with a LocalVideoProvider instead.
        return (T) new MainAudioViewModel(owner.savedStateHandle, singletonComponent.sharedPrefsProvider.get(), ViewModelFactories.createContextHelper(owner));

        case 7: { // com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel
          AppPrefs sharedPrefs = singletonComponent.sharedPrefsProvider.get();
          // owner.singletonComponent is the same object as singletonComponent, because the
          // constructor passes one component both to the owner and to every provider.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.singletonComponent.contextModule);
          return (T) new MainVideoViewModel(owner.savedStateHandle, sharedPrefs, new LocalVideoProvider(context));
        }

        case 8: // com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel
        return (T) new MyAudioViewModel(owner.savedStateHandle, ViewModelFactories.createContextHelper(owner));

        case 9: { // com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel
          // The video providers for cases 7 and 9 are built inline from the Context, while the
          // audio provider always comes from createContextHelper.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.singletonComponent.contextModule);
          return (T) new MyVideoViewModel(owner.savedStateHandle, new LocalVideoProvider(context));
        }

        case 10: // com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.QualityViewModel
        return (T) new QualityViewModel(owner.savedStateHandle, ViewModelFactories.createContextHelper(owner));

        case 11: // com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel
        return (T) new VideoToAudioViewModel(owner.savedStateHandle, ViewModelFactories.createContextHelper(owner));

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds a new LocalAudioProvider on the application Context at each call, so every view model
   * that takes one gets its own instance; cases 3, 4, 5, 6, 8, 10 and 11 use it.
   */
  public static LocalAudioProvider createContextHelper(ViewModelFactories viewModelFactories) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelFactories.singletonComponent.contextModule);
    return new LocalAudioProvider(context);
  }
}
