/*
 * Defines the fixed list of voice-effect presets as EffectSettings objects, each a named bundle of
 * speed, pitch, tempo, gain, volume, bass, treble, reverb, echo and a reversed flag. Object
 * initialisers run top to bottom on first use: NORMAL is built first, then the init block, then
 * ALL, which places NORMAL at index 0, and finally PRESETS, which points at the same array. Two
 * private factories fill the instances: createSettings sets every field except key, and
 * createIconSettings keeps all but speed and pitch neutral. toFloatArray flattens a preset for
 * code that takes positional float values.
 */
package audio.effects

import com.videotoaudio.videotomp3.R
import java.io.Serializable

object EffectPresets {
    /**
     * Uses the data-class copy. Every field is a primitive, an Int or a String, so changes made to
     * the returned instance never reach the shared entry in ALL.
     */
    @JvmStatic fun copy(settings: EffectSettings): EffectSettings = settings.copy()

    /**
     * Every argument matches the EffectSettings constructor defaults and key keeps its default, so
     * NORMAL compares equal to a freshly constructed EffectSettings().
     */
    @JvmField val NORMAL = createIconSettings(R.string.normal, R.drawable.music, 1.0f, 0.0f, true)

    init {
        // Built but not offered in ALL
        createSettings(
            R.string.fan,
            gain = 0f,
            pitch = 0f,
            speed = 1f,
            tempo = 1f,
            treble = 1.1f,
            bass = 1f,
            volume = 1f,
            reverb = 0f,
            echo = 0f,
            reversed = true
        )
    }

    /**
     * 23 entries, indexed 0 (NORMAL) to 22 (robot) in the order written. Only the four entries
     * built with createIconSettings (NORMAL, chipmunk, fast, slow) have reversed false; every
     * createSettings entry passes true. The named arguments make the different argument order in
     * bee and monster harmless. radio and rain carry all-neutral numbers, so they differ from
     * NORMAL only by nameRes and reversed. giant and robot share identical numbers and differ only
     * by nameRes.
     */
    @JvmField val ALL =
        arrayOf(
            NORMAL,
            createSettings(
                R.string.telephone,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 6f,
                volume = 0.2f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createIconSettings(R.string.chipmunk, R.drawable.chipmunk, 1.7f, 6.25f, false),
            createSettings(
                R.string.kid,
                gain = 0f,
                pitch = 8.5f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createIconSettings(R.string.fast, R.drawable.running, 1.8f, 0f, false),
            createIconSettings(R.string.slow, R.drawable.snail, 0.5f, 0f, false),
            createSettings(
                R.string.helium,
                gain = 0f,
                pitch = 10f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.hexa_fluoride,
                gain = 0f,
                pitch = -12.5f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.under_water,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1.5f,
                treble = 1f,
                bass = 0.1f,
                volume = 1.25f,
                reverb = 0f,
                echo = 0.3f,
                reversed = true
            ),
            createSettings(
                R.string.bee,
                gain = 0f,
                pitch = 10f,
                speed = 2.2f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                tempo = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.monster,
                tempo = 1f,
                gain = 0f,
                pitch = -6.25f,
                speed = 0.72f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.cave,
                gain = 0.85f,
                pitch = 0f,
                speed = 1.1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.alien,
                gain = 0f,
                pitch = 3.75f,
                speed = 0.8f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.giant,
                gain = 0.25f,
                pitch = -10f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0.3f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.devil,
                gain = 0.7f,
                pitch = -5f,
                speed = 0.68f,
                tempo = 3f,
                treble = 1f,
                bass = 0f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.death,
                gain = 0.75f,
                pitch = -9.5f,
                speed = 0.68f,
                tempo = 1f,
                treble = 1f,
                bass = 0f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.radio,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.bass,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 5.5f,
                treble = 1f,
                bass = 1f,
                volume = 0.7f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.mid,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 2f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.spiritual,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1f,
                treble = 1.2f,
                bass = 1f,
                volume = 1.0f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.treble,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 0.3f,
                treble = 1.1f,
                bass = 3f,
                volume = 0.3f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.rain,
                gain = 0f,
                pitch = 0f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0f,
                echo = 0f,
                reversed = true
            ),
            createSettings(
                R.string.robot,
                gain = 0.25f,
                pitch = -10f,
                speed = 1f,
                tempo = 1f,
                treble = 1f,
                bass = 1f,
                volume = 1f,
                reverb = 0.3f,
                echo = 0f,
                reversed = true
            )
        )

    /** Second name of ALL. */
    @JvmField
    val PRESETS = ALL

    /**
     * Parameters follow the property order of EffectSettings without key, and createIconSettings
     * calls this positionally on that basis. key is not a parameter, so every preset keeps the
     * default key and equality between presets depends on the other fields. The nameRes values are
     * string resource ids from R.string.
     */
    private fun createSettings(
        nameRes: Int, speed: Float, pitch: Float, tempo: Float, gain: Float, volume: Float, bass: Float, treble: Float, reverb: Float, echo: Float, reversed : Boolean
    ) = EffectSettings().apply {
        this.nameRes = nameRes
        this.speed = speed
        this.pitch = pitch
        this.tempo = tempo
        this.gain = gain
        this.volume = volume
        this.bass = bass
        this.treble = treble
        this.reverb = reverb
        this.echo = echo
        this.reversed = reversed
    }

    // The icon and flag arguments are ignored; these presets are never reversed
    private fun createIconSettings(
        nameRes: Int, iconRes: Int, speed: Float, pitch: Float, key: Boolean
    ) = createSettings(nameRes, speed, pitch, 1.0f, 0f, 1.0f, 1.0f, 1.0f, 0f, 0f,false)

    data class EffectSettings(
        @JvmField var nameRes: Int = R.string.normal,
        @JvmField var speed: Float = 1.0f,
        @JvmField var pitch: Float = 0.0f,
        @JvmField var tempo: Float = 1.0f,
        @JvmField var gain: Float = 0.0f,
        @JvmField var volume: Float = 1.0f,
        @JvmField var bass: Float = 1.0f,
        @JvmField var treble: Float = 1.0f,
        @JvmField var reverb: Float = 0.0f,
        @JvmField var echo: Float = 0.0f,
        @JvmField var key: String = "normal",
        @JvmField var reversed : Boolean = false
    ) : Serializable {
        // Nine values in fixed order: speed, pitch, tempo, gain, volume, bass, treble, reverb,
        // echo. nameRes, key and reversed are left out, so a consumer must read reversed
        // separately. Example: chipmunk yields [1.7, 6.25, 1.0, 0.0, 1.0, 1.0, 1.0, 0.0, 0.0].
        fun toFloatArray() = floatArrayOf(
            speed, pitch, tempo, gain, volume, bass, treble,
            reverb, echo
        )

        // Checks all twelve properties in declaration order and stops at the first difference. The
        // floats are compared as Kotlin Float values, which follow IEEE rules, so 0.0f equals
        // -0.0f and NaN never equals itself.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as EffectSettings
            if (nameRes != other.nameRes) return false
            if (speed != other.speed) return false
            if (pitch != other.pitch) return false
            if (tempo != other.tempo) return false
            if (gain != other.gain) return false
            if (volume != other.volume) return false
            if (bass != other.bass) return false
            if (treble != other.treble) return false
            if (reverb != other.reverb) return false
            if (echo != other.echo) return false
            if (key != other.key) return false
            return reversed == other.reversed
        }

        // Folds the same twelve properties that equals checks, starting from nameRes and
        // multiplying by 31 before adding each next hash. Int overflow simply wraps around, which
        // is harmless for a hash value.
        override fun hashCode(): Int {
            var result = nameRes
            result = 31 * result + speed.hashCode()
            result = 31 * result + pitch.hashCode()
            result = 31 * result + tempo.hashCode()
            result = 31 * result + gain.hashCode()
            result = 31 * result + volume.hashCode()
            result = 31 * result + bass.hashCode()
            result = 31 * result + treble.hashCode()
            result = 31 * result + reverb.hashCode()
            result = 31 * result + echo.hashCode()
            result = 31 * result + key.hashCode()
            result = 31 * result + reversed.hashCode()
            return result
        }
    }
}
