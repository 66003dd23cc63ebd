/*
 * Builds the main-thread coroutine dispatcher from a Handler on the main looper, made asynchronous
 * where the platform allows it. On API 28 and above, createHandler calls Handler.createAsync
 * through reflection. Below that it uses the hidden constructor that takes a Looper, a Callback
 * and an async flag. If that constructor is missing, it falls back to a plain Handler.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainLooperDispatch {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * This is built once when the object initializes, and any throwable leaves it null.
     */
    val mainDispatcher: HandlerDispatcher? = try {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }
    catch (throwable: Throwable) {
        null
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {

        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            else {
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java)
                }
                catch (error: NoSuchMethodException) {
                    return Handler(looper)
                }

                // Passing true marks the handler's messages asynchronous, so they are not held
                // back by sync barriers.
                return constructor.newInstance(looper, null, true)
            }
        }
        else {
            return Handler(looper)
        }
    }
}
