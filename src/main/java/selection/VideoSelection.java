package selection;

import java.util.ArrayList;

import model.Video;

/**
 * The videos picked for a conversion and their list positions, shared between screens; the home
 * screen clears both before each pick.
 */
public final class VideoSelection {
    public static final ArrayList<Video> selectedVideos = new ArrayList<>();
    public static final ArrayList<Integer> selectedPositions = new ArrayList<>();

    private VideoSelection() {
    }
}
