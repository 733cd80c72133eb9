// Stand-in for com.obsalio.callbacks.NMPushActionCallbacks (Obsalio SDK, served by no registry).
package com.obsalio.callbacks

import android.content.Context
import android.os.Bundle
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject

interface NMPushActionCallbacks {
    fun onPushRegister(context: Context?, token: String?, projectNumber: String?)
    fun onPushReceive(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?)
    fun onPushOpen(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?)
    fun onPushDismiss(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?)
    fun onPushButtonClicked(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?)
    fun onCarouselObjectSelected(context: Context?, intent: Bundle?, pushObject: ObsalioPushObject?, position: Int, carouselPushObject: ObsalioCarouselObject?)
}
