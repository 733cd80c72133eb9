/*
 * Shows a non-cancelable dialog for entering a new phone number and sending it through
 * SettingsViewModel.updateUserInfo. show sets the flow flag and the prefilled number in companion
 * fields; onCreate shows the number masked and attaches a mask watcher and PhoneTextWatcher.
 * PhoneTextWatcher stores the stripped number and enables the send button once the field holds 10
 * characters. The result observer is attached between onStart and onStop and reacts only after a
 * send click: success shows a popup whose confirm closes this dialog, and error shows a service
 * error. Every dismiss opens SmsOtpDialog or OtpDialog before this dialog closes.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import callbacks.DialogCallback
import app.extensions.applyMask
import app.extensions.removePhoneFormatting
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.resources3.StringIds
import app.settings.SettingsViewModel
import app.ui.binding.InputFormBinding2
import app.util.MaskTextWatcher
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import androidx.databinding.DataBindingUtil

class PhoneEntryDialog : Dialog(MyApplication.currentActivity, StringIds.dialogTheme) {

    /**
     * This comes from the host activity's provider, so it is the same instance OtpDialog uses on
     * that activity.
     */
    private var phoneViewModel: SettingsViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var phoneNumber: String? = null
    /**
     * LiveData hands its latest value to a newly added observer, so without this gate a result
     * from an earlier send would be acted on in onStart. It is cleared on SUCCESS or ERROR, so one
     * send handles one result.
     */
    private var awaitingResult = false

    private val resultObserver = Observer<Resource<*>> { resource: Resource<*> ->
        if (!awaitingResult) return@Observer
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                awaitingResult = false
                val message: String? = (resource.data as SimpleResponse?)?.message
                showMessageDialog(message)
            }
            Resource.Status.ERROR -> {
                awaitingResult = false
                // The dialog stays open with the gate cleared, so the user can send again.
                Utils.showServiceError(resource.errorModel)
            }
            else -> Unit
        }
    }

    private fun observeResult() {
        lifecycleOwner?.let { owner ->
            phoneViewModel?.observeUserInfo()?.observe(owner, resultObserver)
        }
    }

    /**
     * The observer is added on each start and removed on each stop, so nothing is delivered while
     * the dialog is stopped.
     */
    override fun onStart() {
        super.onStart()
        observeResult()
    }

    override fun onStop() {
        phoneViewModel?.observeUserInfo()?.removeObserver(resultObserver)
        super.onStop()
    }

    /**
     * The popup's confirm calls this dialog's dismiss, which opens the OTP dialog of the current
     * flow.
     */
    private fun showMessageDialog(message: String?) {
        PopupDisplay.showCallbackPopup(
            MyApplication.currentActivity,
            null,
            message.orEmpty(),
            Utils.getResourceString(LayoutIds.buttonText),
            ResourceIdsSecondary.iconRes,
            object : DialogCallback {
                override fun onConfirm() {
                    dismiss()
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Sends the last number PhoneTextWatcher stored, or null if the field never reached 10
     * characters.
     */
    private fun onSendClick(view: View) {
        awaitingResult = true
        phoneViewModel?.updateUserInfo(phoneNumber)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    // Goes back to the OTP dialog of the flow that opened this one
    override fun dismiss() {
        // OtpDialog.show() with no arguments resets OtpDialog's stored number and callback, so
        // that dialog fetches the number again through deleteAccount.
        if (registerFlow) {
            SmsOtpDialog.show()
        } else {
            OtpDialog.show()
        }
        super.dismiss()
    }

    // Watches phone number input; when length == 10, strips the format and stores the number
    inner class PhoneTextWatcher(
        private val binding: InputFormBinding2,
        private val dialog: PhoneEntryDialog
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Length is counted on the raw field text, before removePhoneFormatting. If the text drops
         * below 10, the previously stored number is kept while the button is disabled.
         */
        override fun afterTextChanged(s: Editable?) {
            // cancelButton is the button that onCreate wires to onSendClick.
            binding.cancelButton.isEnabled = s != null && s.length == 10
            if (s != null && s.length == 10) {
                dialog.phoneNumber = s.toString().removePhoneFormatting()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIdsPrimary.phoneEntryLayout,
            null,
            false
        ) as InputFormBinding2
        setContentView(binding.root)
        binding.setModel(this)

        val ctx = MyApplication.currentActivity
        phoneViewModel = ViewModelProvider(ctx).get(SettingsViewModel::class.java)
        lifecycleOwner = ctx
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // A null prefilledPhone leaves the title empty.
        binding.titleText.text = prefilledPhone?.applyMask("### ### ## ##")

        binding.inputLayout.editText?.addTextChangedListener(
            MaskTextWatcher("0 ### ### ## ##", "0123456789")
        )

        binding.inputField.addTextChangedListener(PhoneTextWatcher(binding, this))

        // cancelButton sends the number, and confirmButton closes the dialog.
        binding.cancelButton.setOnClickListener { onSendClick(it) }
        binding.confirmButton.setOnClickListener { onCancelClick(it) }
    }

    companion object {
        /**
         * These are set by show before the dialog is created, and onCreate and dismiss read them.
         */
        private var registerFlow: Boolean = false
        private var prefilledPhone: String? = null

        fun createDialog(): PhoneEntryDialog = PhoneEntryDialog()

        /**
         * phone has no default, so each caller passes it, even if it is null.
         */
        fun show(isRegisterFlow: Boolean = false, phone: String?) {
            registerFlow = isRegisterFlow
            prefilledPhone = phone
            createDialog().show()
        }
    }
}
