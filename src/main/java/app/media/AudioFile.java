/*
 * Carries the settings for one audio item and flattens them into a Parcel. The constructor stores
 * fourteen values, writeToParcel writes them in constructor order, and AudioFileCreator reads them
 * back in that same order to call the constructor again. ConvertOptions and TagAudio write
 * themselves into the same parcel between the strings. The second-name fields are never written,
 * so on read they are filled again from the constructor arguments.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioFile implements Parcelable {
	/**
	 * Android's Parcel machinery looks up this public static CREATOR field to rebuild the class.
	 */
	public static final Parcelable.Creator<AudioFile> CREATOR = new AudioFileCreator();

	public AudioFile(String name, ConvertOptions convertOptions, String path, TagAudio tagAudio, int startOffset, int endOffset,
			int bitrate, float volume, int channels, int sampleRate, int duration, boolean normalize, float fadeInLen, float fadeOutDuration) {
		this.fileName = name;
		this.options = convertOptions;
		this.inputPath = path;
		this.tagAudio = tagAudio;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.bitrate = bitrate;
		this.volume = volume;
		this.channels = channels;
		this.sampleRate = sampleRate;
		this.durationMs = duration;
		this.normalize = normalize;
		this.fadeInSeconds = fadeInLen;
		this.fadeOutSeconds = fadeOutDuration;
		// The callers fill the slots in this order: channels, sample rate, bitrate, volume,
		// fade-out, fade-in (seconds), source duration, trimmed, trim start, trim end (ms).
		this.id = name;
		this.tags = tagAudio;
		this.bitRate = bitrate;
		// Each chained assignment copies one argument into two fields; for example, channels = 2
		// sets both fadeOutTimeMs and retryCount to 2.
		this.fadeOutTimeMs = this.retryCount = channels;
		this.fadeInTimeMs = this.progress = sampleRate;
		this.trimStartTimeMs = this.startTime = fadeInLen;
		this.trimEndTimeMs = this.endTime = fadeOutDuration;
	}

	public String getInputPath() {
		return this.inputPath;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.fileName);
		// options and tagAudio are written inline with no presence marker, so the reader always
		// expects them, and a null here throws before any later value is written.
		this.options.writeToParcel(out, flags);
		out.writeString(this.inputPath);
		tagAudio.writeToParcel(out, flags);
		out.writeInt(this.startOffset);
		out.writeInt(this.endOffset);
		out.writeInt(this.bitrate);
		out.writeFloat(this.volume);
		out.writeInt(this.channels);
		out.writeInt(this.sampleRate);
		out.writeInt(this.durationMs);
		// The boolean travels as the int 1 or 0, and createFromParcel turns it back with != 0.
		out.writeInt(this.normalize ? 1 : 0);
		out.writeFloat(this.fadeInSeconds);
		out.writeFloat(this.fadeOutSeconds);
	}

	public ConvertOptions options;
	public final String fileName;
	public final float fadeInSeconds;
	public final float fadeOutSeconds;
	public final boolean normalize;
	public final int bitrate, channels, sampleRate, durationMs;
	public final float volume;
	public final String inputPath;
	public final int startOffset, endOffset;
	public final TagAudio tagAudio;
	// Second names of the slots above, as the callers read them.
	public final String id;
	public final TagAudio tags;
	public final int bitRate, fadeInTimeMs, fadeOutTimeMs, progress, retryCount;
	public final float trimStartTimeMs, trimEndTimeMs, startTime, endTime;
	
	public static final class AudioFileCreator implements Parcelable.Creator<AudioFile> {
		@Override
		public AudioFile createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so these reads happen in exactly the order
			// writeToParcel wrote them.
			return new AudioFile(in.readString(), ConvertOptions.CREATOR.createFromParcel(in), in.readString(),
					TagAudio.CREATOR.createFromParcel(in), in.readInt(), in.readInt(), in.readInt(), in.readFloat(), in.readInt(),
					in.readInt(), in.readInt(), in.readInt() != 0, in.readFloat(), in.readFloat());
		}

		@Override
		public AudioFile[] newArray(int size) {
			return new AudioFile[size];
		}
	}
}
