/*
 * Decides what happens once an in-app message has been stored. It shows the message at once if the
 * app is active, UI presentation is allowed and no message is on screen. Otherwise it removes an
 * instant-show message and leaves any other one stored.
 */
package com.obsalio

import android.content.Context

class InAppMessageCallback(
    val context: Context,
    val message: InAppMessage,
    val pushObject: ObsalioPushObject
) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        onInAppMessageStored(p)
    }

    fun onInAppMessageStored(stored: Boolean) {
        // A false result means nothing was stored, so nothing is shown or removed.
        if (stored) {
            if (NMSDKModule.getStateManager().isAppActive &&
                NMSDKModule.getStateManager().allowUIPresentation &&
                !NMSDKModule.getInAppMessageManager().isShowing()
            ) {
                NMSDKModule.getInAppMessageManager().show(context, message)
                NMSDKModule.getLogger().d("Present in-app message.")
            } else {
                if (pushObject.isInstantShow) {
                    NMSDKModule.getLogger()
                        .d("in-app message couldn't present, instant show in-app message will not be stored for future presentation.")
                    NMSDKModule.getStateManager().removeInAppMessage()
                } else {
                    NMSDKModule.getLogger()
                        .d("Store in-app message for future presentation.")
                }
            }
        }
    }
}
