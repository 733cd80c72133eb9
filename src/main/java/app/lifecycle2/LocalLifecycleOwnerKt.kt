/*
 * Looks up the Compose UI LifecycleOwner composition local by reflection and uses it when it
 * exists and is not deprecated. Otherwise it falls back to a static composition local whose
 * default throws. The lookup runs once, when the top-level value is first initialized.
 */
package app.lifecycle2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

private fun findLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? = try {
    // A null class loader throws here, and the catch below turns that into null.
    val clazz = LifecycleOwner::class.java.classLoader!!.loadClass(
        "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
    )
    val method = clazz.getMethod("getLocalLifecycleOwner")
    // A method carrying the Deprecated annotation is not used; the fallback applies instead.
    val annotation = method.annotations.find { it is Deprecated }
    if (annotation != null) {
        null
    } else {
        // The generic type is not checked at runtime, so only a wrong raw type makes this cast
        // return null.
        method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
    }
} catch (throwable: Throwable) {
    // Any failure, such as a missing class or method, leads to the fallback.
    null
}

val LocalLifecycleOwner = findLocalLifecycleOwner()
    ?: staticCompositionLocalOf { missingLifecycleOwner() }

fun missingLifecycleOwner(): LifecycleOwner {
    throw IllegalStateException(
        "CompositionLocal LocalLifecycleOwner not present"
    )
}
