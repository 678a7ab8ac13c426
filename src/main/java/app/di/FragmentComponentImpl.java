/*
 * Fragment and dialog injector built by FragmentComponentBuilder. It keeps no helpers of its own:
 * prefs come from the singleton's double-checked provider, so every fragment shares the activity's
 * AppPrefs. Activity-bound objects are made through the owning ActivityComponentImpl, whose
 * activity, lifecycleHelper and cast checks therefore apply to every injection here that calls it.
 * View-model factories are delegated to the activity component.
 */
package app.di;

import android.app.Activity;

import app.ads.rewarded.MonetizationAdLoader;
import app.dialog.PrisaNiaDialog;
import app.dialog.RemoveListConvertDialog;
import app.edit.EditFragment;
import app.export2.MergeAudioFragment;
import app.premium.EffectBottomSheet;
import app.premium.SaveGarsaTecDialog;
import app.premium.UnlockForFreeDialog;
import app.preview.BottomPlayAudioFragment;
import rate.RateDialog;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;
import myaudio.MyAudioFragment;
import myaudio.MyVideoFragment;
import settings.AppPrefs;

public final class FragmentComponentImpl extends FragmentComponent
{

    public final ActivityComponentImpl activityComponentImpl;
    public final SingletonCImpl singletonCImpl;


    public FragmentComponentImpl(SingletonCImpl singletoncimpl, ActivityComponentImpl activitycomponentimpl)
    {
        singletonCImpl = singletoncimpl;
        activityComponentImpl = activitycomponentimpl;
    }

    /**
     * Delegates instead of building its own factory, so a fragment sees the same twelve view-model
     * keys as its activity, though as a new factory object on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * EditFragment receives only the shared AppPrefs as a field.
     */
    @Override
    public void injectEditFragment(EditFragment editFragment)
    {
        activityComponentImpl.createAdHelper();
        editFragment.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * The rating dialog receives the shared AppPrefs under sharePref.
     */
    @Override
    public void injectRatingDialog(RateDialog dialog)
    {
        activityComponentImpl.createAdHelper();
        dialog.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * BottomPlayAudioFragment receives no fields here.
     */
    @Override
    public void injectFragment(BottomPlayAudioFragment bottomplayaudiofragment)
    {
        activityComponentImpl.createAdHelper();
    }

    /**
     * The only method in this class that does not go through the activity component; it just sets
     * the shared prefs.
     */
    @Override
    public void injectInto(EffectBottomSheet effectbottomsheet)
    {
        effectbottomsheet.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * MergeAudioFragment receives no fields here.
     */
    @Override
    public void inject(MergeAudioFragment mergeaudiofragment)
    {
        activityComponentImpl.createAdHelper();
    }

    /**
     * RemoveListConvertDialog receives the shared AppPrefs under sharePref.
     */
    @Override
    public void inject(RemoveListConvertDialog removelistconvertdialog)
    {
        activityComponentImpl.createAdHelper();
        removelistconvertdialog.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Despite the name, this is UnlockForFreeDialog's injection: its rewardHelper is a new
     * MonetizationAdLoader on the plain Activity, with no AppCompatActivity cast, after the same
     * lifecycleHelper and null checks the activity component uses.
     */
    @Override
    public void onDismissed(UnlockForFreeDialog unlockforfreedialog)
    {
        activityComponentImpl.createAdHelper();
        // getClass() throws NullPointerException when the activity component's lifecycleHelper is
        // null.
        activityComponentImpl.lifecycleHelper.getClass();
        Activity activity = activityComponentImpl.activity;
        Preconditions.checkNotNull(activity, "activity");
        unlockforfreedialog.rewardHelper = new MonetizationAdLoader(activity);
    }

    /**
     * MyVideoFragment receives the shared prefs under sharePref.
     */
    @Override
    public void onFragmentReady(MyVideoFragment myvideofragment)
    {
        activityComponentImpl.createAdHelper();
        myvideofragment.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * PrisaNiaDialog receives the shared prefs under sharePref.
     */
    @Override
    public void onDialogReady(PrisaNiaDialog audioexportdialog)
    {
        activityComponentImpl.createAdHelper();
        audioexportdialog.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * SaveGarsaTecDialog receives the shared prefs under sharePref.
     */
    @Override
    public void onDialogAction(SaveGarsaTecDialog savecutaudiodialog)
    {
        activityComponentImpl.createAdHelper();
        savecutaudiodialog.sharePref = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

    /**
     * Injects MyAudioFragment despite the method name; its prefs field is called preferences.
     */
    @Override
    public void injectVideoFragment(MyAudioFragment myaudiofragment)
    {
        activityComponentImpl.createAdHelper();
        myaudiofragment.preferences = (AppPrefs)singletonCImpl.sharedPrefsProvider.get();
    }

}
