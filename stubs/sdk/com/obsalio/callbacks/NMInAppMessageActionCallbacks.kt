// Stand-in for com.obsalio.callbacks.NMInAppMessageActionCallbacks (Obsalio SDK, served by no registry).
package com.obsalio.callbacks

import android.content.Context
import com.obsalio.ObsalioInAppMessage

interface NMInAppMessageActionCallbacks {
    fun onInAppMessageShown(context: Context?, inAppMessage: ObsalioInAppMessage)
    fun onInAppMessageOpen(context: Context?, inAppMessage: ObsalioInAppMessage)
    fun onInAppMessageDismissed(context: Context?, inAppMessage: ObsalioInAppMessage)
}
