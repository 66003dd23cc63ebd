/*
 * Acts as a coroutine exception handler that does something only on API 26 and 27. There it passes
 * the exception to the handler returned by Thread.getUncaughtExceptionPreHandler, which is found
 * by reflection. The reflective lookup is cached in _preHandler after it runs. On every other API
 * level, handleException does nothing.
 */
package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the reflective lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {

        val value = _preHandler

        // Any value other than the sentinel is a cached result, including null after a failed
        // lookup, so a failure is not retried.
        if (value !== this) return value as Method?

        val method = try {
            val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // require throws unless the method is public and static, and the catch turns that into
            // null; static matters because it is invoked with a null receiver.
            require(Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers))
            method
        } catch (e: Throwable) {
            null
        }
        _preHandler = method
        return method
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // The range is inclusive, covering API 26 through 27.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            findPreHandler()?.invoke(null)?.let { maybeHandler ->
                (maybeHandler as? Thread.UncaughtExceptionHandler)?.let { handler ->
                    handler.uncaughtException(Thread.currentThread(), exception)
                }
            }
        }
    }
}
