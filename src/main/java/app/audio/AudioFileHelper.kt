package app.audio

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Where the app's files go. Exports land in one shared folder, [relativePath] under the external
 * storage root ([baseDir]); work files that FFmpeg writes first go to the app's files folder.
 * The Int first argument of the folder forms is the callers' own code (a default-args mask in the
 * decompiled calls); every value gives the same folder.
 */
object AudioFileHelper {
    const val TAG = "AudioFileHelper"
    const val AUDIO_FOLDER = "VideoToAudio"

    @JvmField
    val ROOT_PATH: String = Environment.getExternalStorageDirectory().absolutePath

    /** The MediaStore RELATIVE_PATH of the exports, e.g. "Music/VideoToAudio/". */
    @JvmField
    val relativePath: String = Environment.DIRECTORY_MUSIC + File.separator + AUDIO_FOLDER + File.separator

    @JvmField
    val baseDir: String = ROOT_PATH + File.separator + Environment.DIRECTORY_MUSIC + File.separator + AUDIO_FOLDER

    @JvmField
    val directory: String = baseDir

    @JvmField
    val audioDirectory: String = baseDir

    @JvmField
    val videoDirectory: String = baseDir

    @JvmStatic
    val tag: String get() = TAG

    @JvmStatic
    fun outputDirectory(): File = File(baseDir)

    @JvmStatic
    fun getOutputFolder(): File = outputDirectory()

    /** A new work file "<time>.<extension>" in the app's files folder; the extension may start with a dot. */
    @JvmStatic
    fun createOutputFile(ctx: Context, extension: String): File =
        uniqueFile(ctx.filesDir, extension)

    @JvmStatic
    fun createScopedFile(ctx: Context, extension: String): File = createOutputFile(ctx, extension)

    /** A new, not yet existing file "<time>.<extension>" in the export folder, or null if the folder cannot be made. */
    @JvmStatic
    fun createFile(type: Int, ctx: Context, extension: String): File? {
        val dir = outputDirectory()
        if (!dir.isDirectory && !dir.mkdirs()) return null
        return uniqueFile(dir, extension)
    }

    @JvmStatic
    fun createOutputFile(type: Int, ctx: Context, extension: String): File? = createFile(type, ctx, extension)

    /** A suggested new export file; its name is the default name of a new export. */
    @JvmStatic
    fun getOriginSaveFolder(type: Int, ctx: Context, extension: String): File? = createFile(type, ctx, extension)

    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    @JvmStatic
    fun isFileExists(path: String?): Boolean = exists(path)

    @JvmStatic
    fun fileExists(path: String?): Boolean = exists(path)

    private fun uniqueFile(dir: File, extension: String): File {
        dir.mkdirs()
        val ext = extension.removePrefix(".")
        val name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        var file = File(dir, "$name.$ext")
        var index = 0
        while (file.exists()) {
            index++
            file = File(dir, "${name}_$index.$ext")
        }
        return file
    }
}
