/*
 * Describes the output settings for a conversion and flattens them into a Parcel. The
 * five-argument constructor fills in defaults and passes everything to the seven-argument one,
 * which also derives the alias fields and the format label from Extensions. The extension is
 * written as its label string and turned back into an id on read. The other six values travel as
 * ints, with booleans sent as 1 or 0.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import model.Extensions;

public final class ConvertOptions implements Parcelable {

    public static final Parcelable.Creator<ConvertOptions> CREATOR = new ConvertOptionsCreator();


    // bits 0x10 and 0x40 of defaultsMask replace bitrate and quality with -1
    public ConvertOptions(int extension, boolean stereo, int bitrate, int quality, int defaultsMask) {
        // With defaultsMask 0x50 both checks match, so bitrate and quality both become -1; with
        // 0x10 only bitrate becomes -1. On this path tag and cover writing are always on and
        // normalize is always off.
        this(extension, true, true, stereo, (defaultsMask & 0x10) != 0 ? -1 : bitrate, false,
                (defaultsMask & 0x40) != 0 ? -1 : quality);
    }



    public ConvertOptions(int extension, boolean writeTags, boolean writeCover,
                          boolean stereo,int bitrate, boolean normalize, int quality) {
        this.extension = extension;
        this.writeTags = writeTags;
        this.writeCover = writeCover;
        this.stereo = stereo;
        this.bitrate = bitrate;
        this.normalize = normalize;
        this.quality = quality;
        // The alias fields copy the arguments and are never written to the parcel, so they are
        // recomputed whenever the constructor runs on read.
        this.index = extension;
        this.icon = bitrate;
        this.special = normalize;
        this.iconRes = bitrate;
        // format holds the same label that writeToParcel sends for the extension.
        this.format = Extensions.getExtensionLabel(extension);
    }

    public int getQuality() {
        return quality;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Because the label is sent instead of the int, the round trip depends on
        // Extensions.parseExtensionId mapping this label back to the same id.
        out.writeString(Extensions.getExtensionLabel(extension));
        out.writeInt(this.writeTags ? 1 : 0);
        out.writeInt(this.writeCover ? 1 : 0);
        out.writeInt(this.stereo ? 1 : 0);
        out.writeInt(this.bitrate);
        out.writeInt(this.normalize ? 1 : 0);
        out.writeInt(this.quality);
    }

    public final boolean normalize;
    public final boolean stereo;
    public final boolean writeCover;
    public final boolean writeTags;
    public final int bitrate;
    public final int extension;
    public final int quality;
    // Second names: index of the extension, icon drawable (bitrate slot), special mark (normalize slot).
    public final int index;
    public final int icon;
    public final boolean special;
    public final int iconRes;
    public final String format;

    
    public static final class ConvertOptionsCreator implements Parcelable.Creator<ConvertOptions> {
        @Override
        public ConvertOptions createFromParcel(Parcel in) {
            // Arguments are read left to right in write order and go to the seven-argument
            // constructor, so a bitrate or quality of -1 comes back as -1 without any mask being
            // applied.
            return new ConvertOptions(Extensions.parseExtensionId(in.readString()), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt(), in.readInt() != 0, in.readInt());
        }

        @Override
        public ConvertOptions[] newArray(int size) {
            return new ConvertOptions[size];
        }
    }
}
