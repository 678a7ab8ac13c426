/*
 * Bundles a Video, its AudioFile and an optional Audio thumbnail with an extractAudio flag, and
 * writes them into one Parcel in that order. Only the thumbnail has a 0/1 marker in front of it,
 * so the reader knows whether to build it. The other two objects are written without a marker.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import model.Audio;
import model.Video;

public final class MediaItem implements Parcelable {
	public static final Parcelable.Creator<MediaItem> CREATOR = new MediaItemCreator();

	public MediaItem(Video video, AudioFile audioFile, Audio thumb, boolean removeSourceFile) {
		this.video = video;
		this.audioFile = audioFile;
		this.thumbnail = thumb;
		this.extractAudio = removeSourceFile;
	}

	public Video getVideo() {
		return this.video;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		this.video.writeToParcel(out, flags);
		this.audioFile.writeToParcel(out, flags);
		// A marker of 0 means no thumbnail follows; 1 means the thumbnail's own data comes next.
		if (this.thumbnail == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			this.thumbnail.writeToParcel(out, flags);
		}
		out.writeInt(this.extractAudio ? 1 :0);
	}

	public final Video video;
	public AudioFile audioFile;
	public Audio thumbnail;
	public boolean extractAudio;
	
	public static final class MediaItemCreator implements Parcelable.Creator<MediaItem> {
		@Override
		public MediaItem createFromParcel(Parcel in) {
			// Left-to-right argument evaluation reads the marker before Audio.CREATOR runs, and
			// reads the extractAudio int last.
			return new MediaItem(Video.CREATOR.createFromParcel(in), AudioFile.CREATOR.createFromParcel(in),
					(in.readInt() == 0) ? null : Audio.CREATOR.createFromParcel(in), in.readInt() != 0);
		}

		@Override
		public MediaItem[] newArray(int size) {
			return new MediaItem[size];
		}
	}
}
