/*
 * Shows a confirmation dialog for converting one Audio, then switches to a progress layout while
 * conversion runs. initViews reads the Audio from the arguments. setupObservers wires the three
 * buttons to listener classes that read this fragment's listener, audioItem and viewModel fields.
 * setupDialogView observes the view model: saveEnabled drives which layout shows and how keys are
 * handled, and any editStateLive value closes the dialog. The view model is scoped to the
 * activity, so the conversion started here and the values observed are shared with the host
 * activity and its other fragments.
 */
package app.premium;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;

import app.base.BaseDialogFragment;
import app.ext.ViewExKt;
import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel;
import databinding.DialogConvertAudioBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import model.Audio;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Dialog that asks to convert the Audio passed under "arg_audio". GarsaTecViewModel is obtained
 * through the three provider lambdas, and its LiveData drives both closing and the progress
 * layout.
 */
public final class ConvertAudioDialogFragment extends BaseDialogFragment {
    public static final int DIALOG_ID = 0;
    /**
     * Set in initViews; null when there are no arguments or arg_audio is absent or not an Audio,
     * and then btnConvert only requests cancellation.
     */
    public Audio audioItem;
    /**
     * Always true; isFullScreen returns it, so the base class is told this dialog is full screen.
     */
    public final boolean isDialogCancelable = true;
    /**
     * Assigned in onAttach only when the attaching Context implements ConvertDialogListener;
     * otherwise it stays null and the click handlers skip the callback.
     */
    public ConvertDialogListener listener;
    /**
     * Store, extras and factory all come from requireActivity(), so fragments of the same activity
     * get the same GarsaTecViewModel instance. Nothing is created until getValue() is first
     * called, in setupDialogView or on a convert click.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GarsaTecViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));

    /**
     * Implemented by the host Context; onCancelRequested fires from both cancel buttons, and from
     * btnConvert when audioItem is null.
     */
    public interface ConvertDialogListener {
        void onCancelRequested();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with no parent, then looks up each required child in a fixed order; i always
        // holds the id being checked, so the exception can name the first one that is missing.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_convert_audio, null, false);
        int i = R.id.btnCancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (textView != null) {
            i = R.id.btnCancelConvert;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnCancelConvert);
            if (textView2 != null) {
                i = R.id.btnConvert;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnConvert);
                if (textView3 != null) {
                    i = R.id.layoutContent;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutContent);
                    if (constraintLayout != null) {
                        i = R.id.layoutConvert;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layoutConvert);
                        if (constraintLayout2 != null) {
                            i = R.id.lineCenter;
                            // lineCenter, tvDes and tvLabel are only checked for presence; they
                            // are not passed to the binding.
                            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.lineCenter)) != null) {
                                i = R.id.tvDes;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDes)) != null) {
                                    i = R.id.tvLabel;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvLabel)) != null) {
                                        i = R.id.view;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.view);
                                        if (frameLayout != null) {
                                            return new DialogConvertAudioBinding((ConstraintLayout) inflate, textView, textView2, textView3, constraintLayout, constraintLayout2, frameLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the id held in i into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isFullScreen() {
        return this.isDialogCancelable;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A Context that does not implement ConvertDialogListener throws ClassCastException
            // here; it is caught and printed, leaving listener null instead of failing the attach.
            this.listener = (ConvertDialogListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViews(Bundle bundle) {
        Audio parcelable;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Key events pass through to the dialog until SaveEnabledFunction swaps in a different
            // listener.
            dialog.setOnKeyListener(new DefaultKeyListener());
        }
        // With cancelable off, back and outside touches do not cancel, so the dialog closes
        // through its buttons or an editStateLive value.
        setCancelable(false);
        // Reset first, so a missing arguments bundle leaves audioItem null instead of keeping a
        // value from an earlier call.
        this.audioItem = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // API 33 and above use the typed getParcelable overload; older versions read it
            // untyped and turn any non-Audio value into null, so a wrong type gives null rather
            // than a ClassCastException.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Audio) arguments.getParcelable("arg_audio", Audio.class);
            } else {
                Parcelable parcelable2 = arguments.getParcelable("arg_audio");
                if (!(parcelable2 instanceof Audio)) {
                    parcelable2 = null;
                }
                parcelable = (Audio) parcelable2;
            }
            this.audioItem = parcelable;
        }
    }

    /**
     * Both cancel buttons notify the listener and then call dismiss(). btnConvert starts
     * conversion, or cancels when there is no audio.
     */
    @Override
    public final void setupObservers() {
        ((DialogConvertAudioBinding) getBinding()).btnCancel.setOnClickListener(new TaggedActionClickListener(0, this));
        ((DialogConvertAudioBinding) getBinding()).btnCancelConvert.setOnClickListener(new ConvertDialogCancelListener(this));
        ((DialogConvertAudioBinding) getBinding()).btnConvert.setOnClickListener(new ConvertDialogActionListener(0, this));
    }

    @Override
    public final void setupDialogView() {
        Lazy viewModelLazy = this.viewModel;
        // Both observers use this fragment as lifecycle owner, and each getValue() call on the
        // Lazy returns the same view model instance.
        LiveData<Audio> liveData = ((GarsaTecViewModel) viewModelLazy.getValue()).editStateLive;
        EditStateFunction editStateFunction = new EditStateFunction();
        // LiveData hands a value it already holds to a newly active observer, so an existing
        // editStateLive value closes the dialog as soon as the fragment starts.
        liveData.observe(this, new FunctionObserver(editStateFunction));
        LiveData<Boolean> liveData2 = ((GarsaTecViewModel) viewModelLazy.getValue()).saveEnabled;
        SaveEnabledFunction saveEnabledFunction = new SaveEnabledFunction();
        liveData2.observe(this, new FunctionObserver(saveEnabledFunction));
    }

    /**
     * Called for each editStateLive value. It ignores the value and calls dismiss().
     */
    final class EditStateFunction extends Lambda implements Function1 {
        EditStateFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Audio audio = (Audio) obj;
            ConvertAudioDialogFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    // While converting, back presses are consumed and the progress layout replaces the content
    final class SaveEnabledFunction extends Lambda implements Function1 {
        SaveEnabledFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // areEqual against TRUE treats null as false, so a null value restores the content
            // layout just as false does.
            boolean a2 = Intrinsics.areEqual((Boolean) obj, Boolean.TRUE);
            ConvertAudioDialogFragment convertAudioDialogFragment = ConvertAudioDialogFragment.this;
            if (a2) {
                Dialog dialog = convertAudioDialogFragment.getDialog();
                if (dialog != null) {
                    // For as long as the progress layout shows, every key, back included, is
                    // consumed.
                    dialog.setOnKeyListener(new ConsumeKeyListener());
                }
                ConstraintLayout constraintLayout = ((DialogConvertAudioBinding) convertAudioDialogFragment.getBinding()).layoutContent;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layoutContent");
                // Invisible rather than gone, so the content keeps its space in the layout while
                // layoutConvert shows.
                ViewExKt.setInvisible(constraintLayout);
                ConstraintLayout constraintLayout2 = ((DialogConvertAudioBinding) convertAudioDialogFragment.getBinding()).layoutConvert;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.layoutConvert");
                ViewExKt.setVisible(constraintLayout2);
            } else {
                Dialog dialog2 = convertAudioDialogFragment.getDialog();
                if (dialog2 != null) {
                    // Keys pass through to the dialog again once saveEnabled is false or null.
                    dialog2.setOnKeyListener(new PassThroughKeyListener());
                }
                ConstraintLayout constraintLayout3 = ((DialogConvertAudioBinding) convertAudioDialogFragment.getBinding()).layoutContent;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.layoutContent");
                ViewExKt.setVisible(constraintLayout3);
                ConstraintLayout constraintLayout4 = ((DialogConvertAudioBinding) convertAudioDialogFragment.getBinding()).layoutConvert;
                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.layoutConvert");
                // Gone rather than invisible, so layoutConvert takes no space while the content
                // shows.
                ViewExKt.setGone(constraintLayout4);
            }
            return Unit.INSTANCE;
        }
    }
}
