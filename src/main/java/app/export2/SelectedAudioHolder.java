package app.export2;

import audio.AudioState;

import java.util.ArrayList;

// Audio items picked for merging.
public final class SelectedAudioHolder {
    /**
     * Shared static list; MergeAudioJob reads it in order, so its order is the merge order.
     */
    public static final ArrayList<AudioState> selectedItems;

    static {
        selectedItems = new ArrayList();
    }

    /** Second name of selectedItems, the one the merge screen's export button fills. */
    public static final ArrayList<AudioState> selectedAudios = selectedItems;
}
