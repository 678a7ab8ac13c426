/*
 * Turns MediaStoreHelper.addToMediaStore into a suspend call. The coroutine's continuation is
 * wrapped in a d_2 object that reports the caller's context and forwards the result, cast to
 * Audio?.
 */
package app.export2

import android.content.Context
import app.media2.MediaStoreHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.Audio
import rf.d_2

/** MediaStoreHelper.addToMediaStore (a compiled suspend function) in the form Kotlin calls. */
object MediaStoreSuspend {
    /**
     * suspendCoroutineUninterceptedOrReturn returns what the helper returns. If that is the
     * suspension marker, the caller waits until resumeWith runs.
     */
    suspend fun addToMediaStore(context: Context, path: String): Audio? =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Audio?> ->
            MediaStoreHelper.addToMediaStore(context, path, object : d_2<Any?> {
                override val context: CoroutineContext get() = cont.context
                // A failure result passes through unchanged. A non-null value that is not an Audio
                // makes the cast throw out of resumeWith.
                override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result.map { it as Audio? })
            })
        }
}
