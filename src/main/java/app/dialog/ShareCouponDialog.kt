package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import app.resources3.StringResources

/**
 * Asks for the text a played coupon is shared on the social feed with, and hands it to the callback.
 */
class ShareCouponDialog {
    companion object {
        fun show(activity: Activity, callback: (String?) -> Unit) {
            val input = EditText(activity)
            input.setHint(StringResources.share_coupon_hint)
            AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(StringResources.share_coupon_button) { _, _ -> callback(input.text.toString()) }
                .setNegativeButton(StringResources.cancelLabel, null)
                .show()
        }
    }
}
