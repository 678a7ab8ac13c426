/*
 * Callback that takes a SampleRate and copies its sampleRate value into the owning
 * QualityAudioDialog's sampleRate field, then returns Unit. It changes no views.
 */
package app.dialog;

import app.media2.SampleRate;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectedExtensionUpdater extends Lambda implements ag.l_2 {

    public final QualityAudioDialog owner;

    public SelectedExtensionUpdater(QualityAudioDialog qualityAudioDialog) {
        super(1);
        this.owner = qualityAudioDialog;
    }

    @Override // ag.l_2
    public final Object a(Object obj) {
        SampleRate sampleRate = (SampleRate) obj;
        bg.k_2.e(sampleRate, "it");
        QualityAudioDialog qualityAudioDialog = this.owner;
        qualityAudioDialog.sampleRate = sampleRate.sampleRate;
        return Unit.INSTANCE;
    }
}
