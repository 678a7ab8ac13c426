/*
 * Opens PreviewVideoActivity from the export screen for a given Video, passed in the "arg_video"
 * extra, as a no-argument function object.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment

import android.content.Intent
import com.torvozo.videotoaudio.audioeditor.ui.home.preview.PreviewVideoActivity
import model.Video

class OpenPreviewAction(
    private val activity: ExportCutVideoActivity,
    private val video: Video
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, PreviewVideoActivity::class.java)
        intent.putExtra("arg_video", video)
        activity.startActivity(intent)
    }
}
