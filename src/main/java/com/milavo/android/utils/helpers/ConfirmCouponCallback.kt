/*
 * Dialog callback that, on confirm, opens ConfirmCouponActivity without animation, reusing an
 * instance already in the back stack. It does nothing when showConfirm is false, and nothing on
 * cancel.
 */
package com.milavo.android.utils.helpers

import android.content.Intent
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity
import callbacks.DialogCallback

class ConfirmCouponCallback(private val showConfirm: Boolean, private val activity: BaseActivity) : DialogCallback {

    override fun onConfirm() {
        if (showConfirm) {
            val intent = Intent(activity, ConfirmCouponActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // A negative request code means no result is delivered back.
            activity.startActivityForResult(intent, -1, null)
        }
    }

    override fun onCancel() {

    }
}
