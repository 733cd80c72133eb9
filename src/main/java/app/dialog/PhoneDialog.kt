/*
 * Shows a non-cancelable sheet that displays a phone number, lets the user request a one-time code
 * for it, and opens PinEntryDialog when the request succeeds. The static show call stores the
 * number and callbacks in the companion before creating the dialog, because onCreate reads them.
 * With no number, onCreate calls deleteAccount on the activity's SettingsViewModel and fills the
 * field from the first entry of the observed reply. Submitting sends the entered number to
 * OtpViewModel.resendOtp and watches its result, and dismiss removes the observers registered
 * under the activity for both results.
 */
package app.dialog

import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.injection.register.OtpViewModel
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.settings.SettingsViewModel
import app.ui.binding.ActionSheetBinding
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.MobilePhoneResponse
import com.milavo.android.utils.Utils

/**
 * The window context comes from MyApplication.currentActivity at construction. The phone number
 * and callbacks live in the companion, so every instance shares them and the last show call wins.
 */
open class PhoneDialog : Dialog(MyApplication.currentActivity, StringIds.stringThirteenth) {
    /**
     * Both view models come from MyApplication.currentActivity during onCreate, so they are shared
     * with that activity and are not scoped to this dialog.
     */
    private var  viewModel: SettingsViewModel? = null
    private var userViewModel: OtpViewModel? = null
    /**
     * This is the activity, used as lifecycle owner. While it is null, the observe and unobserve
     * helpers return without doing anything.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    lateinit var binding: ActionSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
        observeResponses()
    }

    /**
     * super.dismiss runs first; the observers are removed afterwards so that later replies no
     * longer reach this instance.
     */
    override fun dismiss() {
        super.dismiss()
        unobserveAll()
    }

    /**
     * Reveals layoutRoot and puts the message in textSubtitle; a null message leaves the subtitle
     * empty.
     */
    fun showError(message: String?) {
        binding.layoutRoot.visibility=View.VISIBLE
        binding.textSubtitle.text = message
    }
    private fun setupView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.actionSheet, null, false)
        setContentView(binding.root)
        // The dialog itself is passed to the layout as its viewModel variable.
        binding.setViewModel(this)
        // Back presses and taps outside do nothing, so only the buttons can close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // This must run before the phoneNumber check, because deleteAccount goes through
        // viewModel.
        initViewModels()
        // When no number is stored, the field stays empty until handlePhoneResponse fills it.
        if(phoneNumber==null)   viewModel?.deleteAccount()
        else showPhoneNumber()
        setupListeners()
    }

    private fun setupListeners() {
        binding.continueButton.setOnClickListener(::onSubmitClick)
        binding.resendButton.setOnClickListener(::onResendClick)
        binding.actionButton.setOnClickListener(::onConfirmClick)
        binding.confirmButton.setOnClickListener(::onDialogCloseClick)
    }
    private fun observeResponses() {
        // This runs after setupView, so lifecycleOwner has already been set by initViewModels.
        val owner = lifecycleOwner ?: return
        viewModel?.observeDeleteAccount()?.observe(
            owner,
            Observer { handlePhoneResponse(it)  }
        )
    }
    private fun initViewModels() {
        val activity = MyApplication.currentActivity
        viewModel = ViewModelProvider(activity).get(SettingsViewModel::class.java)
        userViewModel = ViewModelProvider(activity).get(OtpViewModel::class.java)
        lifecycleOwner = activity
    }

    /**
     * This is called on every continue click, and each call adds one more observer to the same
     * result until dismiss removes them.
     */
    private fun observeVerify() {
        val owner = lifecycleOwner ?: return
        userViewModel?.getResendOtpResult()?.observe(
            owner,
            Observer { handleVerifyResponse(it) }
        )
    }
    private fun unobserveAll() {
        val owner = lifecycleOwner ?: return
        // removeObservers(owner) drops every observer tied to the activity on this LiveData,
        // including any registered outside this dialog.
        userViewModel?.getResendOtpResult()?.removeObservers(owner)

        viewModel?.let { viewModel ->
            viewModel.observeDeleteAccount()?.removeObservers(owner)
        }
    }
    /**
     * The binding is still readable after dismiss. The typed number and the stored onConfirm are
     * handed on to PinEntryDialog.
     */
    private fun confirmPhone() {
        dismiss()
        PinEntryDialog.showDialog(binding.editPhoneNumber.text.toString(), onConfirm)
    }
    private fun openNextScreen() {
        dismiss()
        // This passes the stored number, not the text the user may have edited.
        PhoneEntryDialog.show(phone = phoneNumber)
    }
    private fun showPhoneNumber() {
        // The number stays editable only when it starts with 027
        binding.editPhoneNumber.setEnabled(phoneNumber!!.startsWith("027"))
        // EDITABLE makes the field hold editable text, and the text is set even when the field is
        // disabled.
        binding.editPhoneNumber.setText(phoneNumber, TextView.BufferType.EDITABLE)
    }

    private fun handlePhoneResponse(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Takes the first number from the response list, or an empty string if the
                // response, the list or the element is missing. This keeps phoneNumber non-null
                // for the !! in showPhoneNumber; for example, an empty list gives "" and a
                // disabled field.
                val response = resource.data as MobilePhoneResponse?
                phoneNumber = response?.data?.getOrNull(0).orEmpty()
                showPhoneNumber()
            }
            Resource.Status.ERROR -> {
                // On error the sheet stays open and shows the message; loading and any other
                // status are ignored.
                showError(Utils.getErrorMessage(resource.errorModel))
            }
            else -> {}
        }
    }

    private fun handleVerifyResponse(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A successful code request closes this sheet and moves on to PIN entry.
                confirmPhone()
            }
            Resource.Status.ERROR -> {
                showError(Utils.getErrorMessage(resource.errorModel))
            }
            else -> {}
        }
    }
    private fun onSubmitClick(view: View) {
        // This sends whatever the field holds, whether or not the user edited it, and then starts
        // watching the result.
        userViewModel?.resendOtp(binding.editPhoneNumber.text.toString())
        observeVerify()
    }
    /**
     * This button does not call resendOtp; it closes the sheet and opens PhoneEntryDialog instead.
     */
    private fun onResendClick(view: View) {
        openNextScreen()
    }
    /**
     * The action and confirm buttons both dismiss and then run the stored cancel callback.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        onCancelAction?.invoke()
    }
    private fun onDialogCloseClick(view: View) {
        dismiss()
        onCancelAction?.invoke()
    }

    companion object {
        /**
         * These fields are static, so every instance reads the values from the latest setter or
         * show call.
         */
        private var onConfirm: ((String?) -> Unit)? = null
        private var phoneNumber: String? = null
        private var onCancelAction: (() -> Unit)? = null

        /**
         * This builds a dialog without setting any state; the setters must run before it is shown.
         */
        fun create(): PhoneDialog {
            return PhoneDialog()
        }
        fun show( phoneNumber: String?, onConfirm: ((String?) -> Unit)?, onCancel: (() -> Unit)?) {
            PhoneDialog.setPhoneNumber(phoneNumber)
            PhoneDialog.setOnConfirm(onConfirm)
            PhoneDialog.setOnCancel(onCancel)
            // The setters run first because onCreate reads phoneNumber when show creates the
            // dialog.
            create().show()
        }
        fun setOnConfirm(onConfirm: ((String?) -> Unit)?) {
            PhoneDialog.onConfirm = onConfirm
        }
        fun setOnCancel(onCancel: (() -> Unit)?) {
            onCancelAction = onCancel
        }
        fun setPhoneNumber(phoneNumber: String?) {
            PhoneDialog.phoneNumber = phoneNumber
        }
    }
}
