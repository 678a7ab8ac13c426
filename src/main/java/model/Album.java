package model;

import java.util.ArrayList;

/**
 * A video album (one folder, or the recent list): its name and the videos in it.
 */
public final class Album {
    public final String name;
    public final ArrayList<Video> videos;

    public Album(String name, ArrayList<Video> videos) {
        this.name = name;
        this.videos = videos;
    }
}
