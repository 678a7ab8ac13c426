/*
 * Click handler that tells the owning BottomPlayAudioFragment's listener the preview closed; if
 * the fragment has no listener set, the click does nothing.
 */
package app.preview;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {

    public final BottomPlayAudioFragment owner;

    public FragmentClickListener(BottomPlayAudioFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultProgress = BottomPlayAudioFragment.DEFAULT_PROGRESS;
        BottomPlayAudioFragment owner = this.owner;
        // Throws if the owner is null, before the listener is read.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        BottomPlayAudioFragment.BottomPlayAudioFragmentListener bottomPlayListener = owner.listener;
        if (bottomPlayListener != null) {
            bottomPlayListener.onPreviewClosed();
        }
    }
}
