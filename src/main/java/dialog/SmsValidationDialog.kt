package dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding.PinEntryBindingBase
import callbacks.ActivationCallback
import com.milavo.android.R

/**
 * Asks for the code sent by SMS to the member's mobile number: confirm hands the typed code on
 * with result 0, resend asks for a new code with result 1.
 */
class SmsValidationDialog(
    activity: Activity,
    private val callback: ActivationCallback
) : Dialog(activity, R.style.TransparentDialogTheme) {

    private val binding: PinEntryBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_sms_otp, null, false)

    init {
        setContentView(binding.root)
        binding.confirmButton.setOnClickListener {
            callback.onResult(0, binding.pinEntry.text.toString())
        }
        binding.resendText.setOnClickListener {
            binding.pinEntry.text?.clear()
            callback.onResult(1, "")
        }
    }

    fun showDialog() {
        show()
    }
}
