/*
 * Dialog callback that runs the given block on confirm and ignores cancel.
 */
package com.milavo.android.utils.helpers

import callbacks.DialogCallback

class CouponBlockCallback(val block: () -> Unit) : DialogCallback {

    override fun onConfirm() {
        block.invoke()
    }

    override fun onCancel() {

    }
}
