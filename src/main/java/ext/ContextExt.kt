/*
 * Every function forwards its arguments unchanged to the same-named method of ContextExKt and adds
 * no logic; each extension passes its receiver as the first argument.
 */
package ext

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.ext.ContextExKt
import model.Audio

// Kotlin forms of app.ext.ContextExKt: as extensions and as plain functions.

fun Context.showContextToast(resId: Int) = ContextExKt.showContextToast(this, resId)

/**
 * This function and the extension above both compile to a static showContextToast(Context, int) in
 * one file class, so they need distinct JVM names; Java callers reach this one as
 * showContextToastOf.
 */
@JvmName("showContextToastOf")
fun showContextToast(context: Context, resId: Int) = ContextExKt.showContextToast(context, resId)

fun Context.fourDpToPx(): Int = ContextExKt.fourDpToPx(this)

fun Context.openWriteSettings() = ContextExKt.openWriteSettings(this)

@JvmName("openWriteSettingsOf")
fun openWriteSettings(context: Context) = ContextExKt.openWriteSettings(context)

fun AppCompatActivity.setAlarmAudio(audio: Audio) = ContextExKt.setAlarmAudio(this, audio)

@JvmName("setAlarmAudioOf")
fun setAlarmAudio(activity: AppCompatActivity, audio: Audio) = ContextExKt.setAlarmAudio(activity, audio)

fun AppCompatActivity.setRingtoneAudio(audio: Audio) = ContextExKt.setRingtoneAudio(this, audio)

@JvmName("setRingtoneAudioOf")
fun setRingtoneAudio(activity: AppCompatActivity, audio: Audio) = ContextExKt.setRingtoneAudio(activity, audio)

/**
 * This one has no plain-function twin, so it needs no JvmName.
 */
fun Context.setRingtoneFromUri(path: String, uri: Uri): Boolean = ContextExKt.setRingtoneFromUri(this, path, uri)
