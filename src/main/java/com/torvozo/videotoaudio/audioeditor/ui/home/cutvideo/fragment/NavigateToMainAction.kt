/*
 * Starts MainActivity from the export screen, using the intent built by
 * MainActivity.IntentFactory, as a no-argument function object.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.cutvideo.fragment

import com.torvozo.videotoaudio.audioeditor.ui.home.MainActivity

class NavigateToMainAction(
    private val activity: ExportCutVideoActivity
) : () -> Unit {

    override fun invoke() {
        val intent = MainActivity.IntentFactory.createIntent(activity)
        activity.startActivity(intent)
    }
}
