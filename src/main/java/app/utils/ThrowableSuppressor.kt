/*
 * Attaches a suppressed exception to a cause by calling Throwable.addSuppressed through
 * reflection. The method lookup runs once, when the nested object is first used.
 */
package app.utils

open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, the safe call makes this do nothing.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createDelegate(): be.c_2 {
        return be.b_2()
    }

    // Looked up reflectively; each stays null where the runtime has no such method.
    private object ThrowableMethods {

        @JvmField
        val addSuppressedMethod: java.lang.reflect.Method?

        @JvmField
        val getSuppressedMethod: java.lang.reflect.Method?

        init {
            val methods = Throwable::class.java.methods
            // The match requires exactly one parameter of type Throwable.
            addSuppressedMethod = methods.find { m ->
                m.name == "addSuppressed" && m.parameterTypes.run { singleOrNull() == Throwable::class.java }
            }
            getSuppressedMethod = methods.find { m ->
                m.name == "getSuppressed"
            }
        }
    }
}
