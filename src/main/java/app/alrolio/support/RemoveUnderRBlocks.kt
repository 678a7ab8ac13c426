/*
 * Each function calls the five-argument form of the same name with the same four arguments. It
 * then casts the result to a suspend block on CoroutineScope, which AlroLioActivity can launch
 * directly.
 */
package app.alrolio.support

import android.net.Uri
import com.torvozo.videotoaudio.audioeditor.ui.home.alrolio.AlroLioActivity
import kotlinx.coroutines.CoroutineScope

// The pre-R deletes in the block form AlroLioActivity launches, with the argument names it uses.

@Suppress("UNCHECKED_CAST")
fun RemoveVideoUnderRCoroutine(
    context: AlroLioActivity, uri: Uri, projection: Array<String>, selection: StringBuilder
): suspend CoroutineScope.() -> Unit =
    RemoveVideoUnderRCoroutine(context, uri, projection, selection, null) as suspend CoroutineScope.() -> Unit

/**
 * Audio counterpart of the video form, passing the same four arguments through unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun RemoveAudioUnderRCoroutine(
    context: AlroLioActivity, uri: Uri, projection: Array<String>, selection: StringBuilder
): suspend CoroutineScope.() -> Unit =
    RemoveAudioUnderRCoroutine(context, uri, projection, selection, null) as suspend CoroutineScope.() -> Unit
