/*
 * Turns a task's state into a Result, a failure when getExceptionalResult yields a throwable and a
 * success otherwise. On the undispatched path it installs the coroutine's thread-context elements
 * around resumeWith and restores them afterwards. Unlike DispatchedTask.run, it never consults the
 * Job for cancellation.
 */
package jg

import og.DispatchedContinuation
import og.NO_THREAD_ELEMENTS
import og.restoreThreadContext
import og.updateThreadContext
import kotlin.coroutines.Continuation

// Resumes the continuation with the task's result; when undispatched, the wrapped continuation is resumed directly within its thread context
internal object DispatchedResume {
    @JvmStatic
    public fun <T : Any?> resume(task: DispatchedTask<T>, continuation: Continuation<T>, undispatched: Boolean) {
        val resumeValue = task.takeState()
        val exception: Throwable? = task.getExceptionalResult(resumeValue)

        val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(task.getSuccessfulResult(resumeValue))

        if (undispatched) {
            // The undispatched path requires a DispatchedContinuation; any other continuation
            // makes this cast throw.
            val dispatched = continuation as DispatchedContinuation<T>
            val context = dispatched.continuation.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            // NO_THREAD_ELEMENTS means the context changed nothing, so no undispatched completion
            // is tracked.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                dispatched.continuation.updateUndispatchedCompletion(context, oldValue)
            } else null
            try {
                dispatched.continuation.resumeWith(result)
            } finally { // pop thread context back to original value
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }

        } else {
            // The dispatched path resumes the given continuation unchanged, without any
            // thread-context handling here.
            continuation.resumeWith(result)
        }
    }
}
