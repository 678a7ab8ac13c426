package model;

import java.util.ArrayList;

/**
 * A folder of the audio library: its name and the audios in it.
 */
public final class AudioFolder {
    public final String name;
    public final ArrayList<Audio> audios;

    public AudioFolder(String name, ArrayList<Audio> audios) {
        this.name = name;
        this.audios = audios;
    }
}
