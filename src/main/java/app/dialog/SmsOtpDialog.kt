/*
 * Shows a dialog that cannot be cancelled, where the user enters a 4-digit SMS code and has it
 * checked through OtpViewModel; on success it clears the OTP preferences, closes, and runs a
 * success callback. Companion state holds the phone number and callback across instances, so show
 * sets both before the dialog is built, and onCreate reads them. onCreate takes both view models
 * from the current activity and attaches observers to their results. When no phone was given, it
 * loads one through deleteAccount; otherwise it shows the stored phone. A two-minute
 * CountDownTimer drives timerExpired, and the confirm button's text acts as the mode for the next
 * tap.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.extensions.formatPhoneNumber
import app.extensions.toSpanned
import app.injection.register.OtpViewModel
import app.settings.SettingsViewModel
import app.ui.binding.PinEntryBindingBase
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.MobilePhoneResponse
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.RegisterScreenFlags
import com.milavo.domain.model.UserSavedCredentials
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/**
 * The dialog is built on whichever activity is current when it is constructed. The same activity
 * later supplies the view models and lifecycle owner, so observers outlive the dialog unless
 * dismiss removes them.
 */
class SmsOtpDialog : Dialog(MyApplication.currentActivity, R.style.TransparentDialogTheme) {

    private lateinit var binding: PinEntryBindingBase
    private var authViewModel: OtpViewModel? = null
    private var otpViewModel: SettingsViewModel? = null
    /**
     * Updated only when the entry reaches pinLength. The confirm handler also checks that length,
     * so the value sent is always the entry's current 4-digit text.
     */
    private var otpCode: String? = null
    /**
     * False while the timer ticks and true after onFinish. It decides whether a title tap resends
     * a code and which colour the title gets in error states.
     */
    private var timerExpired = false
    /**
     * Stays false until the first confirm tap with a full code, so the verify observer ignores an
     * error the LiveData already holds when it is first observed.
     */
    private var verificationAttempted = false
    private var lifecycleOwner: LifecycleOwner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_sms_otp, null, false)
        setContentView(binding.root)
        binding.setViewModel(this)

        // ViewModelProvider with the activity as scope returns the activity's instances, so this
        // dialog shares their results with other screens of that activity.
        val scope = MyApplication.currentActivity
        this.otpViewModel = ViewModelProvider(scope).get(SettingsViewModel::class.java)
        this.authViewModel = ViewModelProvider(scope).get(OtpViewModel::class.java)
        this.lifecycleOwner = scope

        binding.helpButton.setOnClickListener {
            this.dismiss()
            MyApplication.currentActivity.hideProgressDialog()
            Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        }

        // This flag is only set back to false by a successful verification.
        Prefs.getInstance().putBoolean("isOtpPopUpOpened", true)
        // Back and outside taps are blocked, so the dialog closes only through the help button,
        // the subtitle, or a successful verify.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        otpViewModel?.clearDeleteAccount()
        observeViewModels()
        // phoneNumber is a companion field, and null means show was called without a phone. The
        // delete-account observer may then fill it in.
        if (phoneNumber == null) {
            otpViewModel?.deleteAccount()
        } else {
            showPhoneNumber()
        }

        // When the flag is true, the timer does not start here; it starts later when the resend
        // observer sees SUCCESS.
        if (!RegisterScreenFlags.flag) {
            countDownTimer.start()
        }
        binding.timerText.visibility = View.VISIBLE
        binding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, "123" leaves otpCode as it was, while "1234" stores it.
                if (s != null && s.length == pinLength) {
                    otpCode = s.toString()
                }
            }
        })

        binding.confirmButton.setOnClickListener {
            // Shorter entries skip this block and fall through to the error styling below.
            if (binding.pinEntry.text.toString().length == pinLength) {
                // Phone number without formatting characters
                // Strips brackets and spaces, e.g. "(12) 345 67" becomes "1234567". It stays null
                // when phoneNumber is null.
                val replace = phoneNumber?.replace("(", "")?.replace(")", "")?.replace(" ", "")

                verificationAttempted = true

                val buttonText = binding.confirmButton.text
                // The button's visible text selects the action, and it is compared against
                // localized strings. After a verify error the text becomes R.string.ok, which
                // lands in the else branch.
                when {
                    buttonText == context.getString(R.string.confirm) -> {
                        authViewModel?.verifyOtp(replace, otpCode)
                        AnalyticsTracker.trackRegistration(
                            RegisterActivity.isRegistrationInProgress(),
                            "Mobil N\u00f6mre Kod Dahil Et/Tasdiqle"
                        )
                    }
                    buttonText == context.getString(R.string.gonder) -> {
                        // The send observer reacts to this: SUCCESS calls resetPinEntry, which
                        // restarts the timer, and ERROR calls showPinError.
                        authViewModel?.sendOtp(replace)
                        AnalyticsTracker.trackRegistration(
                            RegisterActivity.isRegistrationInProgress(),
                            "Mobil N\u00f6mre Kod Dahil Et/Tasdiqle"
                        )
                    }
                    else -> {
                        // Reached, for example, after a verify error set the text to ok. The entry
                        // still holds 4 digits, so this tap clears it and returns to confirm mode.
                        binding.pinEntry.text?.clear()
                        binding.confirmButton.text = context.getString(R.string.confirm)
                    }
                }
                // Skips the empty-entry error styling that follows.
                return@setOnClickListener
            }

            // Runs when the entry has 0 to 3 digits.
            binding.pinEntry.setTextColor(ContextCompat.getColor(context, R.color.pin_error))
            binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, R.drawable.bg_pin_error))
            binding.messageText.text = "Kod daxil edilm\u0259di. 5 \u015fans\u0131n\u0131z var."
            binding.messageText.visibility = View.VISIBLE
            binding.timerText.visibility = if (timerExpired) View.GONE else View.VISIBLE

            if (timerExpired) {
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.resend_enabled))
            } else {
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_default))
            }
        }

        binding.titleText.setOnClickListener {
            // A title tap does nothing while the timer is still running.
            if (timerExpired) {
                resetPinEntry()
                authViewModel?.resendOtp(phoneNumber)
                AnalyticsTracker.trackRegistration(
                    RegisterActivity.isRegistrationInProgress(),
                    "Mobil N\u00f6mre Kod Dahil Et/Yeniden G\u00f6nderin"
                )
            }
        }

        binding.subtitleText.setOnClickListener {
            dismiss()
            // Set before OtpDialog.show, so a later SmsOtpDialog does not start its timer in
            // onCreate.
            RegisterScreenFlags.flag = true
            OtpDialog.show(null, successCallback)
        }
    }

    /**
     * Called from a title tap and on send SUCCESS. CountDownTimer.start restarts the full two
     * minutes even while a countdown is running.
     */
    private fun resetPinEntry() {
        countDownTimer.start()
        binding.pinEntry.text?.clear()
        binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, R.drawable.bg_pin_default))
        binding.confirmButton.text = context.getString(R.string.confirm)
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_default))
        binding.messageText.visibility = View.GONE
        binding.timerText.visibility = View.VISIBLE
    }

    /**
     * Two minutes with 1-second ticks, so onTick runs about 120 times before onFinish.
     */
    private val countDownTimer = object : CountDownTimer(TimeUnit.MINUTES.toMillis(2), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            updateTimerText(millisUntilFinished)
            timerExpired = false
        }

        override fun onFinish() {
            // resetPinState switches the button to gonder, so the next confirm tap with 4 digits
            // requests a new code instead of verifying.
            resetPinState()
            timerExpired = true
        }
    }

    companion object {
        /**
         * Static and overwritten on every show, so only the most recent caller's callback runs.
         */
        private var successCallback: (() -> Unit)? = null

        // Number of digits in the OTP code
        private const val pinLength = 4

        /**
         * Static. Besides setStoredPhone, the delete-account observer can also replace it.
         */
        private var phoneNumber: String? = null

        fun newInstance(): SmsOtpDialog {
            return SmsOtpDialog()
        }

        /**
         * The phone and callback must be set before the instance is created, because onCreate
         * reads phoneNumber when Dialog.show first creates the dialog.
         */
        fun show(phone: String? = null, callback: (() -> Unit)? = null) {
            setStoredPhone(phone)
            setSuccessCallback(callback)
            val dialog = newInstance()
            dialog.clearSavedCredentials()
            dialog.show()
        }

        fun setSuccessCallback(callback: (() -> Unit)?) {
            successCallback = callback
        }

        fun setStoredPhone(phone: String?) {
            phoneNumber = phone
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops onFinish from restyling views after the dialog has closed.
        countDownTimer.cancel()
        removeObservers()
    }

    private fun dismissAndCallback() {
        dismiss()
        // Runs after dismiss, so the callback sees this dialog already closed and its timer
        // stopped.
        successCallback?.invoke()
        removeObservers()
    }

    private fun updateTimerText(timeLeftInMillis: Long) {
        // Example: 95,000 ms gives minutes 1 − 0 = 1 and seconds 95 − 60 = 35, so the format
        // receives (1, 35). The hours term is always 0 within two minutes.
        val displayText = String.format(
            context.getString(R.string.timer_format),
            TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)),
            TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis))
        )
        binding.timerText.text = displayText.toSpanned()
    }

    private fun showPinError() {
        binding.pinEntry.setTextColor(ContextCompat.getColor(context, R.color.pin_error))
        binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, R.drawable.bg_pin_error))
        // Sets gonder so the next full-code tap sends a new code. The verify-error observer then
        // replaces this text with ok.
        binding.confirmButton.text = context.getString(R.string.gonder)
        binding.messageText.visibility = View.VISIBLE
        binding.messageText.setText(R.string.register_resant_sms)
        binding.timerText.visibility = if (timerExpired) View.GONE else View.VISIBLE

        if (timerExpired) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.resend_enabled))
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_default))
        }
    }

    private fun showPhoneNumber() {
        // Reads the companion phoneNumber, so it shows any number the delete-account observer
        // stored.
        binding.footerText.text = HtmlCompat.fromHtml(
            context.getString(R.string.footer_masked_message, phoneNumber.formatPhoneNumber()),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun observeViewModels() {
        // Observers are tied to the activity's lifecycle rather than the dialog's, which is why
        // dismiss has to remove them.
        lifecycleOwner?.let { lifecycleOwner ->
            authViewModel?.getVerifyOtpResult()?.observe(lifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            Prefs.getInstance().putBoolean("isOtpPopUpOpened", false)
                            // The OTP phone and password keys are overwritten with empty strings
                            // rather than removed.
                            Prefs.getInstance().putString("otpPhoneNumber", "")
                            Prefs.getInstance().putString("otpPassword", "")
                            dismissAndCallback()
                        }

                        // Errors are ignored until the user has confirmed once; see
                        // verificationAttempted.
                        Resource.Status.ERROR -> if (verificationAttempted) {
                            val errorMsg = Utils.getErrorMessage(resource.errorModel)
                            showPinError()
                            binding.messageText.text = errorMsg
                            // Because the text is ok, the next full-code tap takes the else
                            // branch, which clears the entry.
                            binding.confirmButton.text = context.getString(R.string.ok)
                            binding.confirmButton.isEnabled = true

                            AnalyticsTracker.trackEvent(
                                "Registration",
                                "Register/Fail_with_Reason_Code",
                                "Register/Fail"
                            )
                        }

                        else -> {}
                    }
                }
            })

            authViewModel?.getSendOtpResult()?.observe(lifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>) {
                    when (resource.status) {
                        Resource.Status.ERROR -> showPinError()
                        Resource.Status.SUCCESS -> resetPinEntry()
                        else -> {}
                    }
                }
            })

            otpViewModel?.observeDeleteAccount()?.observe(lifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Only with the flag set does it resend to the first number in the
                            // response; otherwise it just refreshes the footer. For example, data
                            // ["(12) 345 67"] stores that string and calls resendOtp with it.
                            if (RegisterScreenFlags.flag) {
                                val response = resource.data as MobilePhoneResponse?
                                if (response != null && response.data != null && response.data!!.isNotEmpty()) {
                                    phoneNumber = response.data!![0]
                                    authViewModel?.resendOtp(response.data!![0])
                                }
                            }
                            showPhoneNumber()
                        }

                        Resource.Status.ERROR -> showPinError()
                        else -> {}
                    }
                }
            })

            authViewModel?.getResendOtpResult()?.observe(lifecycleOwner, object : Observer<Resource<*>> {
                override fun onChanged(resource: Resource<*>) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // When the flag is true, this is the only place the timer starts.
                            countDownTimer.start()
                            binding.timerText.visibility = View.VISIBLE
                        }

                        Resource.Status.ERROR -> {
                            val errorMsg = Utils.getErrorMessage(resource.errorModel)
                            binding.messageText.visibility = View.VISIBLE
                            binding.messageText.text = errorMsg
                            // The timer text is hidden so the error message stands alone.
                            binding.timerText.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    private fun removeObservers() {
        // removeObservers(owner) drops every observer of that owner on these results,
        // including ones not added by this dialog.
        lifecycleOwner?.let {
            // Called from dismiss and again from dismissAndCallback; a second removal on the same
            // owner has nothing left to remove.
            authViewModel?.getVerifyOtpResult()?.removeObservers(it)
            authViewModel?.getSendOtpResult()?.removeObservers(it)
            authViewModel?.getResendOtpResult()?.removeObservers(it)
            otpViewModel?.observeDeleteAccount()?.removeObservers(it)
        }
    }

    /**
     * Called from onFinish. The resend colour on the title marks it as tappable now that
     * timerExpired is about to become true.
     */
    private fun resetPinState() {
        binding.timerText.visibility = View.GONE
        binding.messageText.visibility = View.GONE
        binding.confirmButton.text = context.getString(R.string.gonder)
        binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, R.drawable.bg_pin_default))
        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.resend_enabled))
        binding.pinEntry.setTextColor(ContextCompat.getColor(context, R.color.text_default))
    }

    private fun clearSavedCredentials() {
        val savedJson = Prefs.getInstance().getString("USER_CREDENTIALS", "")
        // For an empty string, Gson returns null, so with no stored credentials nothing is written
        // back.
        val savedCredentials = Gson().fromJson(savedJson, UserSavedCredentials::class.java)

        if (savedCredentials != null) {
            // Only isLogin changes; all other fields are serialized back unchanged.
            savedCredentials.isLogin = false
            val updatedJson = Gson().toJson(savedCredentials)
            Prefs.getInstance().putString("USER_CREDENTIALS", updatedJson)
        }
    }
}
