/*
 * Serves as the row-tap function the effect adapter calls with the chosen preset. It writes a copy
 * into the shared view model's targetFormat and leaves sourceFormat alone until the sheet applies.
 * It then lets the host react.
 */
package app.premium;

import audio.effects.EffectPresets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Stores the selected effect as the preview effect and notifies the host.
public final class EffectSelectedCallback extends Lambda implements Function1 {
    public final EffectBottomSheet owner;

    public EffectSelectedCallback(EffectBottomSheet effectBottomSheet) {
        super(1);
        this.owner = effectBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an EffectSettings. A null passes the cast but fails Kotlin's
        // parameter check with NullPointerException.
        EffectPresets.EffectSettings effectSettings = (EffectPresets.EffectSettings) obj;
        Intrinsics.checkNotNullParameter(effectSettings, "it");
        int i = EffectBottomSheet.DEFAULT_CODE;
        EffectBottomSheet effectBottomSheet = this.owner;
        effectBottomSheet.getViewModel().targetFormat = EffectPresets.copy(effectSettings);
        EffectBottomSheet.EffectSheetListener effectSheetListener = effectBottomSheet.listener;
        if (effectSheetListener != null) {
            effectSheetListener.onPreviewChanged();
        }
        // Returns Unit because the adapter calls this as a Kotlin function with no result.
        return Unit.INSTANCE;
    }
}
