/*
 * Provides the base for a task that a scheduler runs to resume a coroutine. run takes the state
 * once through takeState and maps it to a Result. In modes 1 and 2, an inactive Job turns the
 * result into a cancellation failure. The continuation is resumed inside its thread context, after
 * which taskContext.afterTask always runs. Throwables from this machinery or from afterTask are
 * routed to handleFatalException instead of leaving run.
 */
package jg

import og.DispatchedContinuation
import og.NO_THREAD_ELEMENTS
import og.restoreThreadContext
import og.updateThreadContext
import pg.SchedulerTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

internal abstract class DispatchedTask<in T>(
    @JvmField public var mode: Int
) : SchedulerTask() {

    /**
     * run casts this to DispatchedContinuation, so any subclass must supply one.
     */
    public abstract val delegate: Continuation<T>

    /**
     * Each run calls this exactly once, and its value feeds both getExceptionalResult and
     * getSuccessfulResult.
     */
    public abstract fun takeState(): Any?

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // With two failures the afterTask one is attached as suppressed to the first; with only
        // one, that one becomes the cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        // The failure is reported to the handler found in the delegate's context, not rethrown to
        // the scheduler.
        handleCoroutineException(this.delegate.context, reason)
    }
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    public open fun onCancellation(state: Any?, cause: CancellationException?) {}

    /**
     * Takes the result of successfully completed operation.
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Takes the exception that caused this coroutine to complete exceptionally
     * or returns `null` if this coroutine was completed normally.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    final override fun run() {

        // taskContext is read before the try so that afterTask in the outer finally runs even when
        // the cast or the resume throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null

        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else null
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only the cancellable modes (1 and 2) look at the job's state
                val job = if (exception == null && (mode == 1 || mode == 2)) context[Job] else null
                val result: Result<T> = when {
                    job != null && !job.isActive ->
                        Result.failure(job.getCancellationException().also { onCancellation(state, it) })
                    exception != null -> Result.failure(exception)
                    else -> Result.success(getSuccessfulResult(state))
                }
                continuation.resumeWith(result)
            } finally { // pop thread context back to original value
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching keeps a throw from afterTask from replacing fatalException, so both
            // reach handleFatalException.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
