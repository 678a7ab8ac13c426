package export

import app.audio.AudioFileHelper

/** Gets an export ready before FFmpeg runs. */
object ExportHelper {
    /** Makes the folder that exports are saved to, if it is missing. */
    @JvmStatic
    fun prepare() {
        AudioFileHelper.outputDirectory().mkdirs()
    }
}
