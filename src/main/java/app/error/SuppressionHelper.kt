/*
 * Supports attaching suppressed exceptions through Throwable methods looked up by reflection, and
 * supplies a strategy object that subclasses can replace. The method handles are looked up once,
 * when the nested object is first used, and reused on every call.
 */
package app.error

import dc.b_2
import dc.c_2
import java.lang.reflect.Method

abstract class SuppressionHelper {
    /**
     * Does nothing when the addSuppressed handle was not found, because the safe call skips the
     * invoke.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Returns a new instance on each call unless a subclass overrides it.
     */
    open fun createStrategy(): c_2 {
        return b_2()
    }

    // Reflective handles, resolved once, for runtimes whose Throwable may lack these methods
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.firstOrNull() == Throwable::class.java
        }

        /**
         * Matches on the name alone, so the first public method named getSuppressed is taken
         * whatever its parameters.
         */
        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { method ->
            method.name == "getSuppressed"
        }
    }
}
