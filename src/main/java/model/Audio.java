/*
 * Holds one audio track of the media library and carries it between components as a Parcelable.
 * writeToParcel and CREATOR must agree field for field. The ten constructor arguments go first,
 * then isFavorite as an int, then thumbnail and albumArt, which no constructor sets. url and name
 * can change after construction, and getFilePath returns the same url.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio file of the media library. url is the file path; the callers read title/path/filePath
 * as second names of name and url.
 */
public final class Audio implements Parcelable {

    public static final Parcelable.Creator<Audio> CREATOR = new Parcelable.Creator<Audio>() {
        @Override
        public Audio createFromParcel(Parcel in) {
            // Read in the order writeToParcel writes.
            Audio audio = new Audio(in.readLong(), in.readParcelable(Audio.class.getClassLoader()), in.readString(),
                    in.readString(), in.readInt(), in.readInt(), in.readString(), in.readLong(), in.readString(),
                    in.readString());
            // Any nonzero int reads as true, to match the 1 or 0 that writeToParcel stores.
            audio.isFavorite = in.readInt() != 0;
            audio.thumbnail = in.readString();
            audio.albumArt = in.readParcelable(Audio.class.getClassLoader());
            return audio;
        }

        @Override
        public Audio[] newArray(int size) {
            return new Audio[size];
        }
    };

    public final long id;
    public final Uri uri;
    public String url;
    public String name;
    public final int duration;
    public final int dateAdded;
    public final String album;
    /** MediaStore ALBUM_ID of the track (AlbumArtLoader appends it to the album-art URI). */
    public final long size;
    public final String artist;
    public String lyrics;
    /** The selection flag of the lists. */
    public boolean isFavorite;
    public String thumbnail;
    public Uri albumArt;

    public Audio(long id, Uri uri, String url, String name, int duration, int dateAdded) {
        // Fills album, artist and lyrics with empty strings and size with 0. thumbnail and
        // albumArt stay null and isFavorite stays false.
        this(id, uri, url, name, duration, dateAdded, "", 0L, "", "");
    }

    public Audio(long id, Uri uri, String url, String name, int duration, int dateAdded, String album, long size,
                 String artist, String lyrics) {
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.album = album;
        this.size = size;
        this.artist = artist;
        this.lyrics = lyrics;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns url itself, so a setUrl call also changes the file path that callers see.
     */
    public String getFilePath() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeParcelable(uri, flags);
        out.writeString(url);
        out.writeString(name);
        out.writeInt(duration);
        out.writeInt(dateAdded);
        out.writeString(album);
        out.writeLong(size);
        out.writeString(artist);
        out.writeString(lyrics);
        // A new field must be written here and read at the same position in createFromParcel.
        // Otherwise every later value is read out of place.
        out.writeInt(isFavorite ? 1 : 0);
        out.writeString(thumbnail);
        out.writeParcelable(albumArt, flags);
    }
}
