/*
 * Forwards the visibility and toast helpers to ViewExKt and ContextExKt, both as extensions and as
 * plain functions.
 */
package app.ext

import android.content.Context
import android.view.View

// Kotlin forms of ViewExKt and ContextExKt under this package's name.

fun View.setGone() = ViewExKt.setGone(this)

fun View.setVisible() = ViewExKt.setVisible(this)

fun View.setInvisible() = ViewExKt.setInvisible(this)

/**
 * JvmName prevents a clash: an extension on View and a plain function taking one View compile to
 * the same static signature.
 */
@JvmName("setGoneOf")
fun setGone(view: View) = ViewExKt.setGone(view)

@JvmName("setVisibleOf")
fun setVisible(view: View) = ViewExKt.setVisible(view)

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = ViewExKt.setInvisible(view)

fun Context.showContextToast(resId: Int) = ContextExKt.showContextToast(this, resId)
