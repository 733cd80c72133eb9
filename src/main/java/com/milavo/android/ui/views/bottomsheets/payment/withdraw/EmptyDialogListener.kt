/*
 * No-op DialogCallback for popups whose buttons need no follow-up action.
 */
package com.milavo.android.ui.views.bottomsheets.payment.withdraw

import callbacks.DialogCallback

class EmptyDialogListener : DialogCallback {
    override fun onConfirm() {}
    override fun onCancel() {}
}
