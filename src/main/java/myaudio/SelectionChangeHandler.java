/*
 * Wired as the adapter's moreClickListener; the audio passed in is only cast, then the delete
 * bar's count and button state are recomputed from the adapter's whole selection.
 */
package myaudio;

import model.Audio;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionChangeHandler extends Lambda implements ag.l_2 {
    public final MyAudioFragment fragment;

    public SelectionChangeHandler(MyAudioFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object it) {
        bg.k_2.e((Audio) it, "it");
        MyAudioFragment.updateSelectionCount(fragment);
        return Unit.INSTANCE;
    }
}
