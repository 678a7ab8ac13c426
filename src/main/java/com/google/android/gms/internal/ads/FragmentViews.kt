/*
 * Kotlin helpers: addFragment forwards to w0_2.f with 0 as its last argument, and showKeyboard
 * opens the soft keyboard for one view.
 */
package com.google.android.gms.internal.ads

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Kotlin form of w0_2.f. */
fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean = false) =
    w0_2.f(activity, fragment, containerId, addToBackStack, 0)

/** Focuses view and opens the soft keyboard for it. */
fun showKeyboard(context: Context, view: View) {
    // showSoftInput only acts for the view the input method is serving, so the view takes focus
    // first.
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
