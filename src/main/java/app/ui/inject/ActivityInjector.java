/*
 * Component contract that injects members into a TermActivity.
 */
package app.ui.inject;

import com.torvozo.videotoaudio.audioeditor.ui.term.TermActivity;

public interface ActivityInjector {
    void inject(TermActivity termActivity);
}
