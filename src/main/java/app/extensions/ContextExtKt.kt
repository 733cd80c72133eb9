/*
 * Returns -1 for a null context; otherwise returns BiometricManager's canAuthenticate status code
 * for the given authenticator flags.
 */
package app.extensions

import android.content.Context
import androidx.biometric.BiometricManager

fun getStatusLevel(c: Context?): Int {
    if (c == null) return -1
    val bm = BiometricManager.from(c)
    return bm.canAuthenticate(15)
}
