// Stand-in for com.obsalio.NMSDKModule (Obsalio SDK, served by no registry): only the logger that
// the SDK parts in the tree call.
package com.obsalio

import android.util.Log

object NMSDKModule {
    private val logger = Logger()

    @JvmStatic
    fun getLogger(): Logger = logger

    class Logger {
        fun d(message: String) {
            Log.d("Obsalio", message)
        }
    }
}
