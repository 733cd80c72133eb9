/*
 * Shows a non-cancelable dialog that displays a phone number, lets the user edit it, and submits
 * it to request an OTP. show stores the number and callback in companion fields, clears the login
 * flag in the saved credentials, and opens a new instance; onCreate reads those fields. When no
 * number was passed, onCreate calls deleteAccount on the activity-scoped SettingsViewModel, and
 * handleOtpRequestResult fills phoneNumber from the response. Submit strips the mask and calls
 * resendOtp; success closes this dialog and opens SmsOtpDialog with the number and the stored
 * callback. Resend goes to PhoneEntryDialog, whose dismiss reopens this dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.extensions.applyMask
import app.injection.register.OtpViewModel
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.settings.SettingsViewModel
import app.ui.binding.LoginFormBinding2
import app.util.MaskTextWatcher
import com.milavo.android.MyApplication
import com.milavo.android.models.RegisterParams
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.MobilePhoneResponse
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.BirthDateUtils
import com.milavo.android.utils.helpers.RegisterScreenFlags
import com.milavo.domain.model.UserSavedCredentials
import com.google.gson.Gson
import androidx.databinding.DataBindingUtil

class OtpDialog : Dialog(MyApplication.currentActivity, StringIds.dialogTheme) {

    /**
     * Both view models are taken from the host activity's ViewModelProvider in onCreate, so
     * PhoneEntryDialog gets this same SettingsViewModel instance when it runs on that activity.
     */
    private var otpViewModel: SettingsViewModel? = null
    private var phoneViewModel: OtpViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * The observers are kept as fields so that dismiss can remove exactly the instances that were
     * passed to observe.
     */
    private val verifyObserver = Observer<Resource<*>> { handleVerifyResult(it) }
    private val otpRequestObserver = Observer<Resource<*>> { handleOtpRequestResult(it) }
    lateinit var binding: LoginFormBinding2

    // Keeps only the digits and lays them out as "(xxx) xxx xxxx"
    fun formatPhone(phone: String?): String {
        // For example, "532-123-4567" gives the digits "5321234567" and becomes "(532) 123 4567".
        // A null input returns "", and fewer than 10 digits returns the input unchanged.
        val digits = phone?.replace("[^\\d]".toRegex(), "")
        if (digits == null || digits.length < 10) return phone.orEmpty()
        return "(${digits?.substring(0, 3)}) ${digits?.substring(3, 6)} ${digits?.substring(6, 10)}"
    }

    /**
     * Both observers are bound to the host activity's lifecycle, not the dialog's, so dismiss
     * removes them again.
     */
    private fun observeViewModel() {
        lifecycleOwner?.let { owner ->
            phoneViewModel?.getResendOtpResult()?.observe(owner, verifyObserver)
        }
        lifecycleOwner?.let { owner ->
            otpViewModel?.observeDeleteAccount()?.observe(owner, otpRequestObserver)
        }
    }

    /**
     * Only SUCCESS and ERROR act, and other statuses are ignored. ERROR brings back buttonLayout,
     * which onSubmitClick hid, so the user can try again, and it puts the message in primaryText.
     */
    private fun handleVerifyResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> proceedAfterVerify()
            Resource.Status.ERROR -> {
                val errorMessage: String? = Utils.getErrorMessage(resource.errorModel)
                binding.buttonLayout.visibility = View.VISIBLE
                binding.primaryText.text = errorMessage
                return
            }
            else -> Unit
        }
    }

    /**
     * Handles the result of the deleteAccount call that onCreate makes when no number is known.
     * The first entry of the response data becomes the shared phoneNumber, or "" when the list is
     * null or empty, and it is then shown.
     */
    private fun handleOtpRequestResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val mobilePhoneResponse = resource.data as MobilePhoneResponse?
                phoneNumber = mobilePhoneResponse?.data?.firstOrNull().orEmpty()
                showOtpNumber()
            }
            Resource.Status.ERROR -> {
                val errorMessage: String? = Utils.getErrorMessage(resource.errorModel)
                binding.buttonLayout.visibility = View.VISIBLE
                binding.primaryText.text = errorMessage
                return
            }
            else -> Unit
        }
    }

    /**
     * Both layouts are hidden before the check. footerLayout comes back only when the number fails
     * the check, and buttonLayout comes back only through an ERROR result.
     */
    private fun onSubmitClick(view: View) {
        RegisterScreenFlags.flag
        binding.footerLayout.visibility = View.GONE
        binding.buttonLayout.visibility = View.GONE
        // Undoes the "(0##) ### ####" input mask, so "(053) 212 3456" becomes "0532123456".
        val phone = binding.inputEdit.text.toString()
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
        if (BirthDateUtils.isValidGsmNumber(phone)) {
            phoneViewModel?.resendOtp(phone)
            AnalyticsTracker.trackRegistration(
                RegisterActivity.isRegistrationInProgress(),
                "Mobil N\u00f6mre Dahil Et/G\u00f6nder"
            )
            RegisterParams().mobileNumber = phone
        } else {
            binding.footerLayout.visibility = View.VISIBLE
        }
    }

    private fun onResendClick(view: View) {
        openPhoneEntry()
    }

    /**
     * Leaves the flow: the dialog closes, the host's progress dialog is hidden, and MainActivity
     * is started.
     */
    private fun onSkipClick(view: View) {
        dismiss()
        MyApplication.currentActivity.hideProgressDialog()
        Utils.startActivityWithFlags(MainActivity::class.java, null, false)
    }

    /**
     * Puts the input back into the editable look that onCreate sets up.
     */
    private fun onEditNumberClick(view: View) {
        binding.inputEdit.isEnabled = true
        binding.inputLayout.setBoxBackgroundColor(Color.parseColor("#ffffff"))
        binding.inputEdit.setTextColor(Color.parseColor("#000000"))
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * isRegisterFlow is false, so dismissing the phone entry dialog reopens this dialog type
     * rather than SmsOtpDialog.
     */
    private fun openPhoneEntry() {
        dismiss()
        PhoneEntryDialog.show(
            isRegisterFlow = false,
            phone = phoneNumber
        )
    }

    /**
     * While RegisterScreenFlags.onRegisterScreen is set, a successful result leaves this dialog
     * open and does nothing else. Otherwise the number is read again from the field, with the same
     * stripping as onSubmitClick, rather than from phoneNumber.
     */
    private fun proceedAfterVerify() {
        if (RegisterScreenFlags.onRegisterScreen) return
        dismiss()
        val mobileNumber = binding.inputEdit.text.toString()
            .replace("(", "")
            .replace(")", "")
            .replace(" ", "")
        SmsOtpDialog.show(mobileNumber, callback)
    }

    private fun showOtpNumber() {
        binding.linkText.text = phoneNumber?.applyMask("### ### ## ##")
        binding.inputEdit.setText(
            formatPhone(phoneNumber),
            TextView.BufferType.EDITABLE
        )
    }

    /**
     * Called from show before the dialog is displayed. The stored USER_CREDENTIALS JSON is parsed,
     * isLogin is set to false, and the JSON is written back. If parsing yields null, prefs stay
     * unchanged.
     */
    private fun markLoggedOut() {
        val savedCreds = Gson().fromJson(
            Prefs.getInstance().getString("USER_CREDENTIALS", ""),
            UserSavedCredentials::class.java
        )
        if (savedCreds != null) {
            savedCreds.isLogin = false
            val updatedJson = Gson().toJson(savedCreds)
            Prefs.getInstance().putString("USER_CREDENTIALS", updatedJson)
        }
    }

    /**
     * Every dismiss, including those from openPhoneEntry and proceedAfterVerify, removes both
     * observers and sets RegisterScreenFlags.flag to true.
     */
    override fun dismiss() {
        super.dismiss()
        phoneViewModel?.getResendOtpResult()?.removeObserver(verifyObserver)
        otpViewModel?.observeDeleteAccount()?.removeObserver(otpRequestObserver)
        RegisterScreenFlags.flag = true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // binding must be assigned before observeViewModel runs, because both handlers write to
        // binding views and LiveData can deliver a held value as soon as observe is called on an
        // active owner.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.otpLayout, null, false) as LoginFormBinding2
        setContentView(binding.root)
        binding.setViewModel(this)
        Prefs.getInstance().putBoolean("isOtpPopUpOpened", true)
        binding.inputEdit.addTextChangedListener(MaskTextWatcher("(0##) ### ####"))
        binding.inputEdit.isEnabled = true
        binding.inputLayout.setBoxBackgroundColor(Color.parseColor("#ffffff"))
        binding.inputEdit.setTextColor(Color.parseColor("#000000"))
        binding.contentLayout.visibility = View.GONE
        val hostActivity = MyApplication.currentActivity
        otpViewModel = ViewModelProvider(hostActivity).get(SettingsViewModel::class.java)
        phoneViewModel = ViewModelProvider(hostActivity).get(OtpViewModel::class.java)
        lifecycleOwner = hostActivity
        // Back presses and outside touches do not close the dialog; only closeButton or the flow
        // transitions do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        observeViewModel()
        // A known number is shown at once. Otherwise the number appears after deleteAccount
        // returns, through handleOtpRequestResult.
        if (phoneNumber == null) otpViewModel?.deleteAccount() else showOtpNumber()
        binding.linkText.text = phoneNumber?.applyMask("### ### ## ##")
        AnalyticsTracker.trackRegistration(
            RegisterActivity.isRegistrationInProgress(),
            "OTP"
        )
        // positiveButton submits, negativeButton opens the phone entry dialog, closeButton skips
        // to MainActivity, and tapping titleText unlocks the number for editing.
        binding.positiveButton.setOnClickListener { onSubmitClick(it) }
        binding.negativeButton.setOnClickListener { onResendClick(it) }
        binding.closeButton.setOnClickListener { onSkipClick(it) }
        binding.titleText.setOnClickListener { onEditNumberClick(it) }
    }

    companion object {
        /**
         * These live in the companion, so every OtpDialog shares them and they outlive each
         * instance. show overwrites both, so a call with no arguments, as PhoneEntryDialog.dismiss
         * makes, clears them.
         */
        private var phoneNumber: String? = null
        private var callback: (() -> Unit)? = null

        fun createDialog(): OtpDialog = OtpDialog()

        fun show(phoneNumber: String? = null, callback: (() -> Unit)? = null) {
            setPhoneNumber(phoneNumber)
            setCallback(callback)
            val dialog = createDialog()
            dialog.markLoggedOut()
            dialog.show()
        }

        fun setCallback(value: (() -> Unit)?) { callback = value }
        fun setPhoneNumber(value: String?) { phoneNumber = value }
    }
}
