/*
 * Collects a four-digit code to confirm an account freeze, with support for resending the code and
 * a two-minute countdown. The phone number and result callback are static companion fields that
 * must be set before the dialog is created, because onCreate reads the number; showDialog sets
 * both. onCreate inflates the layout, fetches three view models scoped to the current activity,
 * wires the inputs and then observes results. Each result updates the UI, restarts the countdown
 * or, after a successful freeze, clears stored credentials and the session and passes the PIN to
 * the callback. dismiss stops the timer and drops the observers.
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.extensions.toSpanned
import app.extensions.maskFirstChars
import app.freeze.AccountFreezeViewModel
import app.injection.register.OtpViewModel
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.resources3.StringResources
import app.settings.SettingsViewModel
import app.ui.binding.PinEntryBinding2
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.AccountFreezeRequest
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import java.util.concurrent.TimeUnit

open class PinEntryDialog : Dialog(MyApplication.currentActivity, StringIds.stringThirteenth) {

    private var lifecycleOwner: LifecycleOwner? = null
    private var authViewModel: SettingsViewModel? = null
    private var verifyViewModel: OtpViewModel? = null
    private var freezeViewModel: AccountFreezeViewModel? = null

    private lateinit var binding: PinEntryBinding2
    private var enteredPin: String? = null
    /**
     * Number of countdown expiries allowed; the fifth expiry closes the dialog.
     */
    private var resendCount = 5

    override fun dismiss() {
        super.dismiss()
        // Stopping the timer and the observers here keeps a closed dialog from receiving ticks or
        // result updates.
        countdownTimer.cancel()
        removeObservers()
    }

    // Each time the countdown runs out one attempt is used up; the dialog closes when none are left.
    private val countdownTimer = object : CountDownTimer(2 * 60 * 1000L, 1000L) {
        override fun onFinish() {
            resendCount--
            showError(context.getString(LayoutIds.layoutGamma))
            if (resendCount == 0) {
                this@PinEntryDialog.dismiss()
            }
            // Only a successful resend restarts the timer, so after an expiry the user must
            // request a new code.
            cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            updateTimerText(millisUntilFinished)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        // Must follow setupLayout, which sets lifecycleOwner through initViewModels; if the order
        // is reversed, observation is skipped.
        observeViewModels()
    }

    private fun setupLayout() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.pinEntryLayout, null, false) as PinEntryBinding2
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        initViewModels()
        // Without a number, the delete-account request is sent and its result is handled by
        // handleVerifyResult.
        if (phoneNumber == null) {
            authViewModel?.deleteAccount()
        } else {
            showPhoneNumber()
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only at exactly four characters, and enteredPin keeps the
                // last complete value even if the text is later shortened.
                binding.okButton.isEnabled = s?.length == 4
                if (s?.length == 4) {
                    enteredPin = s.toString()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.okButton.setOnClickListener { onSubmitClicked(it) }
        // The cancel button triggers a resend rather than a close; the close button is the one
        // that dismisses.
        binding.cancelButton.setOnClickListener { onResendClicked(it) }
        binding.closeButton.setOnClickListener { onCancelClicked(it) }
    }

    private fun observeViewModels() {
        val owner = lifecycleOwner ?: return
        authViewModel?.observeDeleteAccount()?.observe(owner) {
            handleVerifyResult(it)
        }
        verifyViewModel?.getResendOtpResult()?.observe(owner) {
            handleResendResult(it)
        }
        freezeViewModel?.result?.observe(owner) {
            handleFreezeResult(it)
        }
    }

    private fun initViewModels() {
        val activity = MyApplication.currentActivity
        authViewModel = ViewModelProvider(activity).get(SettingsViewModel::class.java)
        verifyViewModel = ViewModelProvider(activity).get(OtpViewModel::class.java)
        freezeViewModel = ViewModelProvider(activity).get(AccountFreezeViewModel::class.java)
        lifecycleOwner = activity
    }

    private fun removeObservers() {
        val owner = lifecycleOwner ?: return
        // removeObservers clears every observer this owner has on these sources, including any
        // registered outside this dialog.
        verifyViewModel?.getResendOtpResult()?.removeObservers(owner)
        authViewModel?.observeDeleteAccount()?.removeObservers(owner)
        freezeViewModel?.result?.removeObservers(owner)
    }

    private fun showPhoneNumber() {
        binding.hintView.text = context.getString(LayoutIds.phoneMessage, phoneNumber?.maskFirstChars())
    }

    private fun updateTimerText(millis: Long) {
        binding.captionView.text = context.getString(LayoutIds.countdownText).run {
            // Takes minutes within the hour and seconds within the minute: 95000 ms gives 1 minute
            // (1 - 0) and 35 seconds (95 - 60) for the format string.
            String.format(this,
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            )
        }.run { toSpanned() }
    }

    private fun showError(message: String) {
        binding.pinEntry.setTextColor(ContextCompat.getColor(context, StringResources.stringRes26))
        binding.cancelButton.setTextColor(ContextCompat.getColor(context, StringResources.stringRes52))
        binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, DrawableResources.pinBackgroundError))
        // Both buttons are re-enabled on error, so the user can retry or resend whatever the input
        // length.
        binding.okButton.isEnabled = true
        binding.cancelButton.isEnabled = true
        binding.buttonsLayout.visibility = View.VISIBLE
        binding.messageView.text = message
    }

    private fun resetInput() {
        // Clearing the text also fires the watcher, which disables OK again.
        binding.pinEntry.text?.clear()
        binding.pinEntry.setPinBackground(ContextCompat.getDrawable(context, DrawableResources.pinBackgroundNormal))
        binding.okButton.text = context.getString(LayoutIds.okLabel)
        binding.okButton.isEnabled = false
        binding.cancelButton.isEnabled = false
        binding.buttonsLayout.visibility = View.GONE
    }

    private fun onSubmitClicked(view: View) {
        // The request takes the date, period and selection from the shared activity-scoped view
        // model at click time, plus the last four-digit entry.
        val vm = freezeViewModel ?: return
        AccountFreezeRequest(
            enteredPin,
            vm.selectedDate,
            vm.freezePeriod.name,
            vm.selectionState.name
        ).let { vm.freezeAccount(it) }
    }

    private fun onResendClicked(view: View) {
        resetInput()
        verifyViewModel?.resendOtp(phoneNumber)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun handleVerifyResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> showPhoneNumber()
            Resource.Status.ERROR -> showError(Utils.getErrorMessage(result.errorModel))
            else -> {}
        }
    }

    private fun handleResendResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Each successful resend restarts the full two-minute countdown.
                countdownTimer.start()
                resetInput()
            }
            Resource.Status.ERROR -> showError(Utils.getErrorMessage(result.errorModel))
            else -> {}
        }
    }

    private fun handleFreezeResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Stored credentials and the session are cleared before the callback runs, so the
                // callback sees a logged-out state.
                Prefs.getInstance().remove("USER_CREDENTIALS")
                MyApplication.clearSession()
                finishWithPin(enteredPin)
            }
            Resource.Status.ERROR -> showError(Utils.getErrorMessage(result.errorModel))
            else -> {}
        }
    }

    private fun finishWithPin(pin: String?) {
        // The dialog is dismissed, which removes the observers, before the PIN is handed to the
        // callback.
        dismiss()
        resultCallback?.invoke(pin)
    }

    companion object {
        /**
         * These fields are static, so their values carry over between dialogs until they are
         * overwritten.
         */
        private var phoneNumber: String? = null
        private var resultCallback: ((String?) -> Unit)? = null

        fun createDialog() = PinEntryDialog()

        fun showDialog(phone: String?, callback: ((String?) -> Unit)?) {
            setPhoneNumber(phone)
            setResultCallback(callback)
            createDialog().show()
        }

        fun setResultCallback(callback: ((String?) -> Unit)?) {
            resultCallback = callback
        }

        fun setPhoneNumber(phone: String?) {
            phoneNumber = phone
        }
    }
}
