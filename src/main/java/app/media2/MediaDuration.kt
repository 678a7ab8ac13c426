@file:JvmName("MediaDurationQuery")

package app.media2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin form of MediaDurationKt.queryDuration: the duration (ms) of a media file, 0 when it cannot be read. */
suspend fun queryDuration(path: String): Int = suspendCoroutineUninterceptedOrReturn { continuation ->
    MediaDurationKt.queryDuration(path, object : rf.d_2<Int> {
        override val context: CoroutineContext get() = continuation.context
        override fun resumeWith(result: Result<Int>) = continuation.resumeWith(result)
    })
}

/** The same, called on the path. */
@JvmName("queryDurationOf")
suspend fun String.queryDuration(): Int = queryDuration(this)
