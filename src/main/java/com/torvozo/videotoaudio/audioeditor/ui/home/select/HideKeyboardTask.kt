/*
 * Hides the soft keyboard by asking the input method service to drop input from the search field's
 * window. Any exception from that call is printed and swallowed.
 */
package com.torvozo.videotoaudio.audioeditor.ui.home.select

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardTask(val activity: SelectAudioActivity) {
    fun run() {
        val edtSearch: View = activity.binding.edtSearch
        try {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(edtSearch.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
