package com.milavo.android.utils.helpers

import android.app.Activity

/**
 * Goes on with what the granted camera permission was asked for: the camera opens.
 */
class PermissionHelper {
    fun enable(activity: Activity) {
        RaffleDrawViewModel().openCamera(activity)
    }
}
