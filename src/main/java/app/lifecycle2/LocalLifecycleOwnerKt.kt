package app.lifecycle2

import Mb.a_2
import O.G0_2
import O.y_2
import androidx.lifecycle.LifecycleOwner

private fun findLocalLifecycleOwner(): G0_2? = try {
    val clazz = LifecycleOwner::class.java.classLoader!!.loadClass(
        "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
    )
    val method = clazz.getMethod("getLocalLifecycleOwner")
    // A method carrying the a_2 annotation is not used; the fallback applies instead.
    val annotation = method.annotations.find { it is a_2 }
    if (annotation != null) {
        null
    } else {
        method.invoke(null) as? G0_2
    }
} catch (throwable: Throwable) {
    // Any loading or reflection failure also yields the fallback.
    null
}

val LocalLifecycleOwner = findLocalLifecycleOwner()
    ?: y_2.f { missingLifecycleOwner() }

fun missingLifecycleOwner(): LifecycleOwner {
    throw IllegalStateException(
        "CompositionLocal LocalLifecycleOwner not present"
    )
}
