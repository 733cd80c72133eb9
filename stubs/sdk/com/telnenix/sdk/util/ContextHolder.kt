// Stand-in for com.telnenix.sdk.util.ContextHolder (Telnenix marketing SDK, served by no registry):
// holds the context the SDK works with.
package com.telnenix.sdk.util

import android.content.Context

object ContextHolder {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun resetContext(context: Context) {
        this.context = context.applicationContext
    }
}
