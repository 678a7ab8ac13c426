package ext

import android.view.View
import app.ext.ViewExKt

// Kotlin forms of app.ext.ViewExKt: as extensions and as plain functions.

fun View.gone() = ViewExKt.setGone(this)

fun View.setGone() = ViewExKt.setGone(this)

fun View.setVisible() = ViewExKt.setVisible(this)

fun View.setInvisible() = ViewExKt.setInvisible(this)

@JvmName("setGoneOf")
fun setGone(view: View) = ViewExKt.setGone(view)

@JvmName("setVisibleOf")
fun setVisible(view: View) = ViewExKt.setVisible(view)

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = ViewExKt.setInvisible(view)

/** A click listener that ignores repeated taps within 600 ms. */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) = ViewExKt.setDebouncedClickListener(this, onClick)
