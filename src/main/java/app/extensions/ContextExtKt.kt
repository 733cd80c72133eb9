package app.extensions

import android.content.Context
import r.e_2

fun getStatusLevel(c: Context?): Int {
    // -1 marks a missing context.
    if (c == null) return -1
    val bm = e_2.g(c)
    return bm.a(15)
}
