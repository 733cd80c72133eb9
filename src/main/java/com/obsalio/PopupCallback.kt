/*
 * Store callback for popups that only logs when a popup was stored.
 */
package com.obsalio

object PopupCallback : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        onPopupStored(p)
    }

    fun onPopupStored(stored: Boolean) {
        if (stored) {
            NMSDKModule.getLogger().d("Popup stored for future presentation.")
        }
    }
}
