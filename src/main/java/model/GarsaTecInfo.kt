/*
 * Holds one GarsaTec export's settings and moves them through a Parcel. Three constructor
 * parameters are stored under other names: rate as fadeIn, inputTime as fadeOut and audioFormat as
 * extensionExport. writeToParcel and CREATOR must list the eleven values in the same order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import app.media2.Bitrate

/**
 * The settings of one GarsaTec export. The first three flags are the music, ringtone and alarm
 * tags; start/end are the range in seconds, rate/inputTime the fade-in/out lengths in seconds and
 * audioFormat the output extension.
 */
class GarsaTecInfo(
    @JvmField var musicTag: Boolean,
    @JvmField var ringtoneTag: Boolean,
    @JvmField var alarmTag: Boolean,
    @JvmField var bitrate: Bitrate,
    start: Float,
    end: Float,
    @JvmField var volume: Float,
    rate: Float,
    inputTime: Float,
    audioFormat: String,
    audio: Audio?,
) : Parcelable {
    @JvmField var startTime: Float = start
    @JvmField var endTime: Float = end
    @JvmField var fadeIn: Float = rate
    @JvmField var fadeOut: Float = inputTime
    @JvmField var extensionExport: String = audioFormat
    @JvmField var audio: Audio? = audio

    fun getAudio(): Audio? = audio

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (musicTag) 1 else 0)
        out.writeInt(if (ringtoneTag) 1 else 0)
        out.writeInt(if (alarmTag) 1 else 0)
        // The enum is stored by its name, and valueOf throws when reading it back if the name is
        // not a Bitrate constant.
        out.writeString(bitrate.name)
        out.writeFloat(startTime)
        out.writeFloat(endTime)
        out.writeFloat(volume)
        out.writeFloat(fadeIn)
        out.writeFloat(fadeOut)
        out.writeString(extensionExport)
        // writeParcelable also accepts a null audio, which readParcelable returns as null.
        out.writeParcelable(audio, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarsaTecInfo> = object : Parcelable.Creator<GarsaTecInfo> {
            // Kotlin evaluates arguments in the order they are written, named or not, so listing
            // them in write order keeps each read aligned with writeToParcel.
            override fun createFromParcel(parcel: Parcel): GarsaTecInfo = GarsaTecInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Bitrate.valueOf(parcel.readString()!!),
                start = parcel.readFloat(),
                end = parcel.readFloat(),
                volume = parcel.readFloat(),
                rate = parcel.readFloat(),
                inputTime = parcel.readFloat(),
                audioFormat = parcel.readString()!!,
                audio = parcel.readParcelable(Audio::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<GarsaTecInfo?> = arrayOfNulls(size)
        }
    }
}
