/*
 * Decides which output bitrates to offer for the audio passed in saved state under "arg_audio".
 * The init block reads the source file's bitrate from its metadata and keeps the highest presets
 * at or below it. createCutInfo later packs the user's choices into garsaTecInfo. getQualities and
 * qualities return the same list object.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.garsatec.videomodel

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio.LocalAudioProvider
import app.media2.Bitrate
import model.Audio
import model.GarsaTecInfo
import java.io.File

class QualityViewModel(
    savedStateHandle: SavedStateHandle,
    private val mediaSource: LocalAudioProvider
) : ViewModel() {

    private val qualityArray: ArrayList<Bitrate>

    @Suppress("JoinDeclarationAndAssignment")
    lateinit var garsaTecInfo: GarsaTecInfo

    init {
        val audio: Audio? = savedStateHandle.get<Audio>("arg_audio")
        // Throws NullPointerException if no Audio was saved under that key.
        val input = audio!!.url
        var bitrate = 0
        val metaRetriever = MediaMetadataRetriever()
        try {
            metaRetriever.setDataSource(mediaSource.context, Uri.fromFile(File(input)))
            val b = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            // A missing key gives 0. A non-numeric value throws NumberFormatException, which the
            // catch swallows, so the bitrate also stays 0.
            bitrate = b?.toInt() ?: 0

        } catch (_: Exception) {
        } finally {
            // Release failures are swallowed so they cannot escape init.
            try { metaRetriever.release() } catch (_: Exception) { }
        }
        // qualityArray is assigned only here, which is why qualities, declared below this block,
        // can read it.
        qualityArray = arrayListOf()
        val list = arrayOf(
            Bitrate.B32kbs,
            Bitrate.B96kbs,
            Bitrate.B128kbs,
            Bitrate.B192kbs,
            Bitrate.B256kbs,
            Bitrate.B320kbs
        )
        // Offer at most the three highest bitrates that do not exceed the source bitrate
        for (i in list.reversed()) {
            if (i.bitrate <= bitrate) {
                qualityArray.add(i)
                // Example: a source bitrate between B192kbs.bitrate and B256kbs.bitrate stops the
                // loop after B192kbs, B128kbs and B96kbs.
                if (qualityArray.size == 3) {
                    break
                }
            }
        }
        // Reached when the source bitrate is 0 or lower than every preset.
        if (qualityArray.isEmpty()) {
            qualityArray.add(Bitrate.B128kbs)
        }
    }

    /** Second name of getQualities() (read as a field from Java). */
    @JvmField
    val qualities: ArrayList<Bitrate> = qualityArray

    fun getQualities() = qualityArray

    fun createCutInfo(
        fadeInOut: Boolean,
        mute: Boolean,
        normalize: Boolean,
        bitrate: Bitrate,
        audio: Audio
    ) {
        // Reading the lateinit garsaTecInfo before this runs throws
        // UninitializedPropertyAccessException. Start, end, rate and inputTime are zero, and
        // volume is 1.0.
        garsaTecInfo = GarsaTecInfo(
            fadeInOut,
            mute,
            normalize,
            bitrate,
            start = 0f,
            end = 0f,
            volume = 1.0f,
            rate = 0f,
            inputTime = 0f,
            audioFormat = ".mp3",
            audio = audio
        )
    }
}
