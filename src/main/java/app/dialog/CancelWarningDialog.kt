/*
 * Shows a warning dialog that cannot be cancelled and whose single button dismisses it, storing a
 * preference flag when the checkbox is ticked. The dismiss callback lives in the companion object,
 * so every instance shares it, and it must be set with setCallback or showWith before the dialog
 * closes. It is not cleared after it runs, so it fires again for later dialogs unless it is
 * replaced.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.ui.binding.AbstractCheckBoxRowBinding
import com.milavo.android.MyApplication
import com.milavo.android.utils.Prefs

open class CancelWarningDialog : Dialog(MyApplication.currentActivity, StringIds.stringThirteenth) {

    private var lifecycleOwner: LifecycleOwner? = null

    override fun dismiss() {
        super.dismiss()
        // Runs after the window is dismissed, on every dismissal that goes through this override.
        dismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil
            .inflate(LayoutInflater.from(context), ResourceIdsPrimary.cancelWarningLayout, null, false)
                as AbstractCheckBoxRowBinding
        setContentView(binding.root)
        lifecycleOwner = MyApplication.currentActivity
        binding.button.setOnClickListener { onConfirmClicked(binding, this, it) }
        // Back press and outside touches are both disabled, so the button is the only way to close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    companion object {
        private var dismissCallback: (() -> Unit)? = null

        fun create() = CancelWarningDialog()

        fun showWith(callback: (() -> Unit)?) {
            setCallback(callback)
            create().show()
        }

        fun setCallback(callback: (() -> Unit)?) {
            dismissCallback = callback
        }

        private fun onConfirmClicked(binding: AbstractCheckBoxRowBinding, dialog: CancelWarningDialog, view: View) {
            val checked = binding.checkBox.isChecked
            // An unchecked box writes nothing, so any earlier true value stays in place.
            if (checked) {
                Prefs.getInstance().putBoolean("CANCEL_COUPON_WARNING_READ", checked)
            }
            dialog.dismiss()
        }
    }


}
