/*
 * Reads a Parcelable from a Bundle, using the class-typed getter on API 33 and later and the
 * deprecated untyped getter below that.
 */
package app.extensions

import android.os.Build
import android.os.Bundle

fun Bundle.getParcelableExtra(key: String, classType: Class<*>): Any? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, classType)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED")
        this.getParcelable(key)
    }
}
