/*
 * Shows a message in a dialog that can't be cancelled and has two buttons. One button only closes
 * it, and the other opens PaymentDepositActivity, finishes the current activity and then closes.
 * The static show() stores the callback in the companion before it builds the dialog, and
 * dismiss() runs that callback on every close path.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.extensions.setFormattedText
import app.resources3.LayoutIds
import app.resources3.StyleIds
import app.ui.binding.DualButtonBinding2
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.utils.Utils

class ErrorDialog(private val message: String?) :
    Dialog(MyApplication.currentActivity, StyleIds.dialogTheme) {

    private var lifecycleOwner: LifecycleOwner? = null

    companion object {
        /**
         * Shared by all instances; each show() call replaces it, so an earlier dialog that is
         * still open runs the newest callback when it closes.
         */
        private var dismissCallback: (() -> Unit)? = null

        fun show(message: String?, callback: (() -> Unit)?) {
            dismissCallback = callback
            ErrorDialog(message).show()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDepositClick(view: View) {
        Utils.startActivityWithFlags(PaymentDepositActivity::class.java, null, false)
        // The deposit screen starts before the current activity finishes, and dismiss() comes
        // last, so the callback runs after both.
        MyApplication.currentActivity.finish()
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: DualButtonBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.errorDialog, null, false)
        setContentView(binding.root)
        lifecycleOwner = MyApplication.currentActivity
        binding.positiveButton.setOnClickListener { onCloseClick(it) }
        // A null message is shown as empty text.
        binding.messageText.setFormattedText(message.orEmpty())
        binding.negativeButton.setOnClickListener { onDepositClick(it) }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
