/*
 * Shows audio effect presets in a bottom sheet and keeps two effect settings in the
 * activity-scoped GarsaTecViewModel. targetFormat holds the effect being previewed, and
 * sourceFormat the one last applied. initData seeds the preview from the applied effect and
 * highlights the matching row. Each row tap replaces the preview through EffectSelectedCallback,
 * and applyEffect turns the preview into the applied effect. The host activity, as
 * EffectSheetListener, hears of preview changes, applies and closing. UnlockForFreeListener
 * callbacks either record an unlocked effect in preferences or open the VIP screen.
 */
package app.premium;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.videotoaudio.videotomp3.R;
import com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.GarsaTecViewModel;
import com.torvozo.videotoaudio.audioeditor.ui.setting.VipActivity;

import actions.WarningClickListener;
import ui.adapters.EffectAdapter;
import clicks.CheckClickListener;
import databinding.BottomSheetDialogEffectBinding;
import audio.effects.EffectPresets;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import settings.AppPrefs;
import utils.EffectPrefs;
import androidx.fragment.app.FragmentViewModelLazyKt;

// Effect selector sheet: previews effects from a list and applies the chosen one.
public final class EffectBottomSheet extends BaseHiltBottomSheet<BottomSheetDialogEffectBinding> implements UnlockForFreeDialog.UnlockForFreeListener {

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    // Callbacks from the sheet back into the host app.
    public interface EffectSheetListener {
        /**
         * Called after applyEffect has made the preview the applied effect.
         */
        void onApply();
        /**
         * Called by EffectSelectedCallback after a row tap replaces the preview.
         */
        void onPreviewChanged();
        /**
         * Called from onDismiss, whichever way the sheet is closed.
         */
        void onClose();
    }

    /**
     * Assigned in initData, which also attaches it to the list.
     */
    public EffectAdapter effectAdapter;

    // Shared with the host activity's view model.
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(GarsaTecViewModel.class),
            new EffectOwnerStoreProvider(this),
            new EffectCreationExtrasProvider(this),
            new EffectFactoryProvider(this)
    );

    /**
     * The first call resolves the delegate through the activity's store, extras and factory, so
     * the sheet must be attached. Later calls return the same instance.
     */
    public final GarsaTecViewModel getViewModel() {
        return (GarsaTecViewModel) viewModelDelegate.getValue();
    }

    public AppPrefs sharePref;

    /**
     * Throws UninitializedPropertyAccessException if sharePref has not been assigned.
     */
    public final AppPrefs getSharePref() {
        AppPrefs appPrefs = this.sharePref;
        if (appPrefs != null) return appPrefs;
        Intrinsics.throwUninitializedPropertyAccessException("sharePref");
        throw null;
    }

    /**
     * Taken from the host context in onAttach. It stays null when the host does not implement
     * EffectSheetListener, and every call site then skips it.
     */
    public EffectSheetListener listener;

    @Override
    public final BottomSheetDialogEffectBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_effect, null, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        // For example, if btn_check is found and btn_close is not, the message names btn_close.
        int id = R.id.btn_check;
        FrameLayout btnCheck = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_check);
        if (btnCheck != null) {
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.imgWarning;
                AppCompatImageView imgWarning = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgWarning);
                if (imgWarning != null) {
                    id = R.id.layoutHeader;
                    // layoutHeader must exist but is not kept in the binding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                        id = R.id.rv_effect;
                        RecyclerView rvEffect = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_effect);
                        if (rvEffect != null) {
                            return new BottomSheetDialogEffectBinding((ConstraintLayout) view, btnCheck, btnClose, imgWarning, rvEffect);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * These UnlockForFreeListener events are left empty in this sheet.
     */
    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onDialogShown() {
    }

    @Override
    public final void initData() {
        // Marks the sheet as open in the shared view model; onDismiss clears the flag.
        getViewModel().isInitialized = true;
        GarsaTecViewModel viewModel = getViewModel();
        EffectPresets.EffectSettings effectSettings = EffectPresets.NORMAL;
        // The preview starts from the applied effect, so reopening the sheet drops any earlier
        // preview that was never applied.
        viewModel.targetFormat = EffectPresets.copy(EffectPresets.copy(getViewModel().sourceFormat));
        EffectAdapter effectAdapter = new EffectAdapter(getSharePref());
        this.effectAdapter = effectAdapter;
        // Row taps go to EffectSelectedCallback, which replaces the preview.
        effectAdapter.clickListener = new EffectSelectedCallback(this);
        EffectPresets.EffectSettings effect = getViewModel().targetFormat;
        // Select the preset with the same name as the current preview effect.
        effectAdapter.selectedPosition = 0;
        EffectPresets.EffectSettings[] presets = EffectPresets.ALL;
        int index = 0;
        // There is no break, so the last preset with a matching nameRes wins. With matches at
        // indices 2 and 5, index 5 is selected; with no match, the selection stays at 0.
        for (EffectPresets.EffectSettings preset : presets) {
            int next = index + 1;
            if (effect.nameRes == preset.nameRes) {
                effectAdapter.selectedPosition = index;
            }
            index = next;
        }
        // Redraws only the selected row before the adapter is attached below.
        effectAdapter.notifyItemChanged(effectAdapter.selectedPosition);
        RecyclerView recyclerView = getBinding().rvEffect;
        EffectAdapter effectAdapter2 = this.effectAdapter;
        // Always non-null here, since it was just assigned above.
        if (effectAdapter2 != null) {
            recyclerView.setAdapter(effectAdapter2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("effectAdapter");
            throw null;
        }
    }

    @Override
    public final void initListeners() {
        getBinding().btnClose.setOnClickListener(new CloseClickListener(0, this));
        getBinding().btnCheck.setOnClickListener(new CheckClickListener(1, this));
        getBinding().imgWarning.setOnClickListener(new WarningClickListener(1, this));
    }

    public final void applyEffect() {
        GarsaTecViewModel viewModel = getViewModel();
        EffectPresets.EffectSettings effectSettings = EffectPresets.NORMAL;
        // One copy of the preview is taken, and sourceFormat and targetFormat each get the result
        // of a separate copy of it. The applied and previewed effects therefore start out equal.
        EffectPresets.EffectSettings effectSettings2 = EffectPresets.copy(getViewModel().targetFormat);
        viewModel.sourceFormat = EffectPresets.copy(effectSettings2);
        viewModel.targetFormat = EffectPresets.copy(effectSettings2);
        EffectSheetListener effectSheetListener = this.listener;
        if (effectSheetListener != null) {
            // The host is told only after both fields are updated.
            effectSheetListener.onApply();
        }
    }

    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onBuyVip() {
    }

    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onCancel() {
        try {
            // Opens the VIP screen and then closes the sheet. If detached, requireContext throws
            // IllegalStateException, which is caught and printed, and the sheet stays open.
            requireContext().startActivity(new Intent(requireContext(), (Class<?>) VipActivity.class));
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onSubscribe() {
    }

    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onUnlockConfirmed() {
        // Clears the preview's reversed flag before it is applied.
        getViewModel().targetFormat.reversed = false;
        String string = getString(getViewModel().targetFormat.nameRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(activityViewMo\u2026l.previewEffect.stringId)");
        AppPrefs sharePref = getSharePref();
        // Appends the effect's display name to the comma-joined unlock list, so "Echo" plus
        // "Robot" gives "Echo,Robot". A name already in the list is appended again.
        sharePref.setUnlockEffect(getSharePref().getUnlockEffect() + "," + string);
        EffectPrefs.refresh(requireContext(), getSharePref());
        // Applied first, so the host's onApply runs before dismiss is requested.
        applyEffect();
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Undoes the flag set in initData, then tells the host the sheet closed.
        getViewModel().isInitialized = false;
        EffectSheetListener effectSheetListener = this.listener;
        if (effectSheetListener != null) {
            effectSheetListener.onClose();
        }
    }

    @Override // app.premium.UnlockForFreeDialog.UnlockForFreeListener
    public final void onUnlockWithPoints() {
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class attaches and injects first, so injection is complete before the listener
        // is read.
        super.onAttach(context);
        try {
            // A host that is not an EffectSheetListener throws ClassCastException here. It is
            // printed and listener stays null.
            this.listener = (EffectSheetListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
