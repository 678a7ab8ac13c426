/*
 * One-argument callback that stores an incoming item in the first placeholder slot of the
 * multi-video screen whose cachedNative is still null. If every slot is already filled, the item
 * is dropped.
 */
package app.export3;

import app.nativebridge.NativeProvider;
import com.torvozo.videotoaudio.audioeditor.ui.home.videotoaudio.MultiVideoToAudioActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AssignAudioToEmptySlot extends Lambda implements ag.l_2 {
    public final MultiVideoToAudioActivity activity;
    public AssignAudioToEmptySlot(MultiVideoToAudioActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object a(Object o) {
        j7.b_2 it = (j7.b_2) o;
        bg.k_2.e(it, "it");
        boolean assigned = false;
        for (NativeProvider nativeHelper : activity.placeholderAds) {
            // The assigned flag leaves later empty slots untouched. With slots [filled, null,
            // null], only the second receives the item; the loop still visits the rest.
            if (nativeHelper.cachedNative == null && !assigned) {
                nativeHelper.cachedNative = it;
                assigned = true;
            }
        }
        return Unit.INSTANCE;
    }
}
