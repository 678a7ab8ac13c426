/*
 * Holds one video's metadata and carries it between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and VideoCreator.createFromParcel reads
 * them back in that same order, so adding or reordering a field means changing both. Every field
 * is final except isSelected. equals, hashCode and toString cover every field, isSelected
 * included, so setting isSelected changes a Video's equality and hash.
 */
package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import hashing.HashCodes;

public final class Video implements Parcelable, Cloneable {

    /**
     * Rebuilds a Video through the eleven-argument constructor, so a null url or name read from
     * the parcel fails that constructor's null checks.
     */
    public static final class VideoCreator implements Parcelable.Creator {
        @Override
        public Video createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long id = parcel.readLong();
            // Video's class loader is passed so the Uri's Parcelable class can be resolved while
            // reading.
            Uri uri = parcel.readParcelable(Video.class.getClassLoader());
            String url = parcel.readString();
            String name = parcel.readString();
            int duration = parcel.readInt();
            int dateAdded = parcel.readInt();
            int size = parcel.readInt();
            int volume  = parcel.readInt();
            // Booleans travel as ints, and any nonzero value reads as true, which matches the 1 or
            // 0 that writeToParcel stores.
            boolean isPlay = parcel.readInt() != 0;
            boolean isSelected = parcel.readInt() != 0;
            boolean isHasSound = parcel.readInt() != 0;
            return new Video(id, uri, url, name, duration, dateAdded, size, volume, isPlay, isSelected, isHasSound);
        }

        @Override
        public Object[] newArray(int size) {
            return new Video[size];
        }
    }

    public final long id;
    public final Uri uri;
    public final String url;
    public final String name;
    public final int duration;
    public final int dateAdded;
    public final int size;
    public final int volume;
    public final boolean isPlay;
    public boolean isSelected;
    public final boolean isHasSound;

    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

    /**
     * Flag bits in {@code defaults}: 0x40 sets size to 0, 0x80 sets volume to 100 (otherwise 0),
     * 0x400 sets isHasSound.
     */
    public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int size, int defaults) {
        // isPlay and isSelected always start false here. For example, defaults 0xC0 sets 0x40 and
        // 0x80 but not 0x400, giving size 0, volume 100 and isHasSound false.
        this(id, uri, url, name, duration, dateAdded, (defaults & 0x40) != 0 ? 0 : size,
                (defaults & 0x80) != 0 ? 100 : 0, false, false, (defaults & 0x400) != 0);
    }

    /** The library queries' form: volume 100 and isHasSound, as the 0x780 defaults give. */
    public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int size) {
        this(id, uri, url, name, duration, dateAdded, size, 0x780);
    }

    public Video(long id, Uri uri, String url, String name, int duration, int dateAdded, int size, int volume, boolean isPlay, boolean isSelected, boolean isHasSound) {
        // The null checks run before any field is assigned, so a rejected call throws without
        // building anything.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.uri = uri;
        this.url = url;
        this.name = name;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.size = size;
        this.volume = volume;
        this.isPlay = isPlay;
        this.isSelected = isSelected;
        this.isHasSound = isHasSound;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same value as getUrl, because the url field doubles as the file path.
     */
    public String getFilePath() {
        return url;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the Uri and strings are shared with the original,
        // and only isSelected can later differ between the two.
        final Object clone = super.clone();
        return clone;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Video)) return false;
        Video video = (Video) object;
        if (id != video.id) return false;
        if (!Intrinsics.areEqual(uri, video.uri)) return false;
        if (!Intrinsics.areEqual(getUrl(), video.getUrl())) return false;
        if (!Intrinsics.areEqual(name, video.name)) return false;
        if (duration != video.duration) return false;
        if (dateAdded != video.dateAdded) return false;
        if (size != video.size) return false;
        if (volume != video.volume) return false;
        if (isPlay != video.isPlay) return false;
        if (isSelected != video.isSelected) return false;
        if (isHasSound != video.isHasSound) return false;
        return true;
    }

    @Override
    public int hashCode() {
        long j = this.id;
        // The id is folded to 32 bits the way Long.hashCode does it. For example, id 1 gives 1, so
        // this line yields (uri.hashCode() + 31) * 31.
        int result = (this.uri.hashCode() + (int) (j ^ j >>> 32) * 31) * 31;
        // url and name are mixed in through HashCodes.combine with the running result and 31, and
        // the int fields follow in declaration order.
        result = HashCodes.combine(this.url, result, 31);
        result = ((((HashCodes.combine(this.name, result, 31) + this.duration) * 31 + this.dateAdded) * 31 + this.size) * 31 + this.volume) * 31;
        // Each boolean adds 1 or 0 before the next multiply by 31.
        result = (result + (this.isPlay ? 1 : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        return result + (this.isHasSound ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Video(id=" + this.id + ", uri=" + this.uri + ", url=" + getUrl() + ", name=" + this.name + ", duration=" + this.duration + ", dateAdded=" + this.dateAdded + ", size=" + this.size + ", volume=" + this.volume + ", isPlay=" + this.isPlay + ", isSelected=" + this.isSelected + ", isHasSound=" + this.isHasSound + ')';
    }


    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must mirror createFromParcel exactly, and the flags argument is passed
        // on only to the Uri.
        out.writeLong(this.id);
        out.writeParcelable(this.uri, i);
        out.writeString(getUrl());
        out.writeString(this.name);
        out.writeInt(this.duration);
        out.writeInt(this.dateAdded);
        out.writeInt(this.size);
        out.writeInt(this.volume);
        out.writeInt(this.isPlay ? 1 : 0);
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeInt(this.isHasSound ? 1 : 0);
    }
}
