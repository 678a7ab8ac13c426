/*
 * Shows the soft keyboard for this screen's search field through the showKeyboard helper.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select

import com.google.android.gms.internal.ads.showKeyboard

class ShowKeyboardTask(private val activity: SelectAudioActivity) {
    fun run() {
        showKeyboard(activity, activity.binding.edtSearch)
    }
}
