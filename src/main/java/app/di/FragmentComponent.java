/*
 * Abstract fragment-level component that FragmentComponentImpl extends, joining the injector and
 * callback interfaces for each fragment and dialog with Hilt's fragment view-model entry point.
 * Two interfaces named FragmentInjector, from different packages, are written fully qualified.
 */
package app.di;

import app.edit.EditFragmentInjector;
import app.premium.EffectSheetInjector;
import app.premium.SaveGarsaTecInjector;
import app.premium.UnlockDialogInjector;
import app.rating.RatingDialogInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import myaudio.FragmentCallback;
import myaudio.AlroLioCallback;

public abstract class FragmentComponent
        implements EffectSheetInjector, SaveGarsaTecInjector, UnlockDialogInjector, 
        app.preview.FragmentInjector, app.export2.FragmentInjector, RatingDialogInjector,
        FragmentCallback, AlroLioCallback,
        app.dialog.FragmentInjector, app.dialog.DialogCallback,
        EditFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent
{

    public FragmentComponent()
    {
    }
}
