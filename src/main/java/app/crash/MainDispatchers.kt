/*
 * Builds a handler on the main looper whose messages are asynchronous, and wraps it as the main
 * dispatcher.
 */
package app.crash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainDispatchers {
    /**
     * Any exception while building the handler or the dispatcher leaves this null instead of
     * failing the object's initialization.
     */
    private val main: MainCoroutineDispatcher? =
        runCatching { HandlerDispatcher(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private lateinit var choreographer: Choreographer

    @SuppressLint("NewApi")
    fun createMainHandler(looper: Looper): Handler {
        // API 28 and later expose Handler.createAsync, which is looked up reflectively and invoked
        // as a static method with a null receiver.
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper)
        } else {
            // Only a missing async constructor falls back to a plain handler
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // The third argument true marks the handler asynchronous, and the null argument means
            // it has no callback.
            constructor.newInstance(looper, null, true)
        } as Handler
    }
}
