package com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.viewmodel

import app.audio.AudioFolderQuery
import app.audio.LocalAudioProvider
import model.Audio
import model.AudioFolder
import java.io.File

/** The audios under folderPath, newest first; see AudioFolderQuery. */
suspend fun queryAudioFolder(provider: LocalAudioProvider, folderPath: String): ArrayList<Audio> =
    AudioFolderQuery(provider, folderPath).query()

/**
 * The folders the studio's spinner offers: first every audio under the label allLabel, then one
 * folder per parent directory, named after it.
 */
fun searchAudioFiles(allLabel: String, audios: ArrayList<Audio>): ArrayList<AudioFolder> {
    val folders = arrayListOf(AudioFolder(allLabel, ArrayList(audios)))
    audios.groupBy { File(it.url).parentFile?.name.orEmpty() }
        .forEach { (name, list) -> folders.add(AudioFolder(name, ArrayList(list))) }
    return folders
}
