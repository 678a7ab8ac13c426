/*
 * Carries one video cut between Android components through a Parcel. writeToParcel writes the
 * video's own fields inline, then the re-encode flag as an int, then start and end, and CREATOR
 * reads them back in that same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cut of a video: the range in milliseconds and whether the streams are re-encoded.
 */
public final class CutVideoInfo implements Parcelable {

    public static final Parcelable.Creator<CutVideoInfo> CREATOR = new Parcelable.Creator<CutVideoInfo>() {
        @Override
        public CutVideoInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order:
            // video, flag (any non-zero int is true), start, end.
            return new CutVideoInfo(Video.CREATOR.createFromParcel(in), in.readInt() != 0, in.readInt(), in.readInt());
        }

        @Override
        public CutVideoInfo[] newArray(int size) {
            return new CutVideoInfo[size];
        }
    };

    public final Video video;
    public final boolean reEncode;
    public final int startTime;
    public final int endTime;

    public CutVideoInfo(Video video, boolean reEncode, int startTime, int endTime) {
        this.video = video;
        this.reEncode = reEncode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        video.writeToParcel(out, flags);
        out.writeInt(reEncode ? 1 : 0);
        out.writeInt(startTime);
        out.writeInt(endTime);
    }
}
