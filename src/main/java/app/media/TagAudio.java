/*
 * Holds four text tags and writes them as four strings, in the order title, artist, album, genre,
 * and TagAudioCreator reads them back in that same order. Any of the four may be null, because
 * Parcel writes and restores null strings.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class TagAudio implements Parcelable {
	public static final Parcelable.Creator<TagAudio> CREATOR = new TagAudioCreator();

	public TagAudio(String title, String artist, String album, String genre) {
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.genre = genre;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This order must match the constructor's parameter order that createFromParcel relies on.
		out.writeString(title);
		out.writeString(artist);
		out.writeString(album);
		out.writeString(genre);
	}

	public final String album;
	public final String artist;
	public final String genre;
	public final String title;

	public static final class TagAudioCreator implements Parcelable.Creator<TagAudio> {
		@Override
		public TagAudio createFromParcel(Parcel in) {
			return new TagAudio(in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public TagAudio[] newArray(int size) {
			return new TagAudio[size];
		}
	}
}
