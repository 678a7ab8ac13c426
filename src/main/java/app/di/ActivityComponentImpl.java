/*
 * Per-activity injector: for each screen type it fills public fields from singletons held by
 * SingletonCImpl (the AdManager and AppPrefs providers) and from helpers built fresh around the
 * one Activity it was created for. ViewModelCFactory.build() constructs it with the singleton and
 * retained components, a new mx0 and the activity set through activity(). It then passes itself
 * and both components to FragmentComponentBuilder for fragments and to ViewModelBinding for view
 * models. Helper factories check that the activity is not null and cast it to AppCompatActivity,
 * so injection fails if the component was built without an activity or for a plain Activity.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.mx0;
import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment.ExportCutVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.FormatAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewGarsaTecActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewFormatAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewMergeAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.select.SelectVideoActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.ExportMultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.VideoToAudioActivity;
import com.torvozo.videotoaudio.audioeditor.ui.launch.LaunchActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.FeedbackActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.SettingActivity;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;
import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

import ads.BannerHelper;
import app.ads.AdManager;
import app.audio.LocalAudioProvider;
import app.nativebridge.NativeCacheHolder;
import app.permission.PermissionHelper;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import settings.AppPrefs;

public final class ActivityComponentImpl extends AppComponent {

    /**
     * Points at this instance; fragmentComponentBuilder() hands it on so fragment components can
     * reach the activity-level helpers.
     */
    public final ActivityComponentImpl self;
    /**
     * Passed unchanged to ViewModelBinding and FragmentComponentBuilder.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * May be null if ViewModelCFactory.activity() was never called, in which case every helper
     * factory and onReady throw NullPointerException.
     */
    public final Activity activity;
    public final SingletonCImpl singletonCImpl;
    /**
     * Only touched through getClass() before a helper is built, which throws NullPointerException
     * when this field is null.
     */
    public final mx0 lifecycleHelper;

    /**
     * Shares the singleton AdManager, gives the activity its own BannerHelper, and builds a new
     * LocalAudioProvider on the application context from the singleton's module rather than on
     * this activity, so each injection gets a separate provider.
     */
    @Override
    public void injectExportActivity(ExportMultiVideoToAudioActivity exportmultivideotoaudioactivity)
    {
        exportmultivideotoaudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        exportmultivideotoaudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule);
        exportmultivideotoaudioactivity.localAudioProvider = new LocalAudioProvider(context);
    }

    /**
     * Builds the Hilt view-model factory: the twelve class names below become keys of a lazy
     * class-key map, each mapped to true by ViewModelBinding.keyMap, and a new ViewModelBinding
     * over the singleton and retained components supplies the factories. A new set, map and
     * binding are made on every call; FragmentComponentImpl delegates here, so fragments get the
     * same key list.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        // ImmutableSet.of takes six leading names plus a varargs array, so the set holds all
        // twelve; a view model whose class name is not listed here is absent from the key map.
        ImmutableSet<String> viewModelKeys = ImmutableSet.of("com.torvozo.videotoaudio.audioeditor.ui.setting.billing.BillingViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.CutVideoViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.ExportGarsaTecViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.formataudio.ExportFormatAudioViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.mergeaudio.ExportMergeAudioViewModel",
                new String[]{"com.torvozo.videotoaudio.audioeditor.ui.home.MainAudioViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.MainVideoViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyAudioViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel.MyVideoViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel.QualityViewModel",
                "com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.viewmodel.VideoToAudioViewModel"});
        ActivityRetainedCImpl retained = this.activityRetainedCImpl;
        SingletonCImpl singleton = singletonCImpl;
        // The binding keeps only these two components; its savedStateHandle and lifecycle stay
        // null until its setters are called.
        ViewModelBinding binding = new ViewModelBinding(singleton, retained);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelBinding.keyMap(viewModelKeys), binding);
    }

    /**
     * Ad manager and banner only; this screen receives no prefs field.
     */
    @Override
    public void inject(AlroLioActivity mystudioactivity)
    {
        mystudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        mystudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads, a fresh banner and the singleton AppPrefs; because sharedPrefsProvider is
     * double-checked, sharedPref here and the prefs inside bannerHelper are the same instance.
     */
    @Override
    public void injectFormatAudio(PreviewFormatAudioActivity previewformataudioactivity)
    {
        previewformataudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        previewformataudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
        previewformataudioactivity.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Same wiring as injectFormatAudio, for the merge preview screen.
     */
    @Override
    public void injectMergeAudio(PreviewMergeAudioActivity previewmergeaudioactivity)
    {
        previewmergeaudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        previewmergeaudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
        previewmergeaudioactivity.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * No cast is needed because adProvider is declared as Provider<AdManager>; the casts in the
     * other methods change nothing.
     */
    @Override
    public void injectGarsaTec(PreviewGarsaTecActivity garsaTec)
    {
        garsaTec.adManager = singletonCImpl.adProvider.get();
        garsaTec.bannerHelper = createFileHelper();
        createAdHelper();
        garsaTec.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Despite the callback-style name, this is the injection method for PreviewAudioActivity: ads,
     * a fresh banner and the shared prefs.
     */
    @Override
    public void onPreviewAvailable(PreviewAudioActivity previewAudio)
    {
        previewAudio.adManager = singletonCImpl.adProvider.get();
        previewAudio.bannerHelper = createFileHelper();
        createAdHelper();
        previewAudio.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Ads and banner only.
     */
    @Override
    public void injectSettingActivity(SettingActivity settingactivity)
    {
        settingactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        settingactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads and banner; no prefs field is set.
     */
    @Override
    public void injectVideoToAudioActivity(VideoToAudioActivity videotoaudioactivity)
    {
        videotoaudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        videotoaudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Sets sharePref, not sharedPref: field names differ between screens, so each inject method
     * must match its own activity's field.
     */
    @Override
    public void injectMultiVideoActivity(MultiVideoToAudioActivity multivideotoaudioactivity)
    {
        multivideotoaudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        multivideotoaudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
        multivideotoaudioactivity.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Ads and banner only.
     */
    @Override
    public void inject(CutVideoActivity cutvideoactivity)
    {
        cutvideoactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        cutvideoactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads, banner and shared prefs, as for the other preview screens.
     */
    @Override
    public void inject(PreviewVideoToAudioActivity previewvideotoaudioactivity)
    {
        previewvideotoaudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        previewvideotoaudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
        previewvideotoaudioactivity.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * The only activity here with no adManager assignment: it gets just a banner and the shared
     * prefs under sharePref.
     */
    @Override
    public void inject(GarsaTecActivity cutaudioactivity)
    {
        cutaudioactivity.bannerHelper = createFileHelper();
        cutaudioactivity.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Ads and banner only.
     */
    @Override
    public void injectVipActivity(VipActivity vipactivity)
    {
        vipactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        vipactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads, banner and shared prefs under sharedPref.
     */
    @Override
    public void inject(TermActivity termactivity)
    {
        termactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        termactivity.bannerHelper = createFileHelper();
        createAdHelper();
        termactivity.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Ads and banner only.
     */
    @Override
    public void inject(FormatAudioActivity formataudioactivity)
    {
        formataudioactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        formataudioactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads, banner and the shared prefs under the field sharePref.
     */
    @Override
    public void injectSelectAudio(SelectAudioActivity selectAudioActivity)
    {
        selectAudioActivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        selectAudioActivity.bannerHelper = createFileHelper();
        createAdHelper();
        selectAudioActivity.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Same wiring as injectSelectAudio, for the video picker.
     */
    @Override
    public void injectSelectVideo(SelectVideoActivity selectVideoActivity)
    {
        selectVideoActivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        selectVideoActivity.bannerHelper = createFileHelper();
        createAdHelper();
        selectVideoActivity.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Unlike most preview screens, this one receives no prefs field.
     */
    @Override
    public void injectVideo(PreviewVideoActivity previewVideoActivity)
    {
        previewVideoActivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        previewVideoActivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Ads, banner and shared prefs under the field name sharedPref.
     */
    @Override
    public void inject(ExportCutVideoActivity exportcutvideoactivity)
    {
        exportcutvideoactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        exportcutvideoactivity.bannerHelper = createFileHelper();
        createAdHelper();
        exportcutvideoactivity.sharedPref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Builds a new NativeCacheHolder around this activity and the singleton AppPrefs on every
     * call; nothing is cached, so two calls give two holders. Throws NullPointerException when
     * lifecycleHelper, the activity or the prefs is null, and ClassCastException when the activity
     * is not an AppCompatActivity.
     */
    public NativeCacheHolder createAdHelper()
    {
        AppPrefs prefs = singletonCImpl.sharedPrefsProvider.get();
        lifecycleHelper.getClass();
        Activity activity2 = activity;
        // Preconditions.checkNotNull throws NullPointerException carrying the given name as its
        // message.
        Preconditions.checkNotNull(activity2, "activity");
        Preconditions.checkNotNull(prefs, "sharePref");
        return new NativeCacheHolder((AppCompatActivity) activity2, prefs);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity launchactivity)
    {
        launchactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        launchactivity.bannerHelper = createFileHelper();
        createAdHelper();
        launchactivity.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Same steps as createAdHelper but yields a BannerHelper; each inject method calls it once, so
     * every injected screen owns a distinct banner helper while sharing one AppPrefs with it.
     */
    public BannerHelper createFileHelper()
    {
        AppPrefs prefs = singletonCImpl.sharedPrefsProvider.get();
        lifecycleHelper.getClass();
        Activity activity2 = activity;
        Preconditions.checkNotNull(activity2, "activity");
        Preconditions.checkNotNull(prefs, "sharePref");
        return new BannerHelper((AppCompatActivity) activity2, prefs);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackactivity)
    {
        feedbackactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        feedbackactivity.bannerHelper = createFileHelper();
        createAdHelper();
    }

    /**
     * Each call returns a new builder carrying the singleton, retained and this activity
     * component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder()
    {
        return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, self);
    }

    /**
     * Injection for MainActivity: beyond ads and banner it gets a PermissionHelper built directly
     * on the activity, after the same lifecycleHelper check, null check and AppCompatActivity cast
     * the helper factories use.
     */
    @Override
    public void onReady(MainActivity mainactivity)
    {
        mainactivity.adManager = (AdManager)singletonCImpl.adProvider.get();
        mainactivity.bannerHelper = createFileHelper();
        createAdHelper();
        lifecycleHelper.getClass();
        Activity activity2 = activity;
        Preconditions.checkNotNull(activity2, "activity");
        mainactivity.permissionHelper = new PermissionHelper((AppCompatActivity) activity2);
    }

    /**
     * All five fields are final and set here; no helper is built until an inject method runs, so a
     * null activity only surfaces at injection time.
     */
    public ActivityComponentImpl(SingletonCImpl singletoncimpl, ActivityRetainedCImpl activityretainedcimpl, mx0 mx0, Activity activity2)
    {
        self = this;
        singletonCImpl = singletoncimpl;
        activityRetainedCImpl = activityretainedcimpl;
        lifecycleHelper = mx0;
        activity = activity2;
    }
}
