/*
 * Shows a dialog for entering a four-digit code, with a five-minute countdown and a way to request
 * a new code. The companion stores a masked phone and a success callback before show. onCreate
 * inflates the layout and takes SettingsViewModel and ChangePasswordViewModel from the current
 * activity. It then either requests a code through deleteAccount when no phone was given, or shows
 * the masked number. Submitting sets otpVerified and calls verifyOtp, and the cancel button asks
 * for a new code through submitChangePassword. All observers use the activity as owner, so dismiss
 * must detach them explicitly.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.extensions.toSpanned
import app.extensions.maskFirstChars
import app.extensions.valueOrDefault
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.LayoutResources
import app.resources3.StringIds
import app.resources3.StringResources
import app.settings.SettingsViewModel
import app.ui.binding.PinEntryBinding2
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.utils.Utils
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel
import java.util.concurrent.TimeUnit

class PinDialog :
    Dialog(MyApplication.currentActivity, StringIds.dialogTheme) {

    /**
     * Assigned in setupView, so reading it before onCreate has run throws the lateinit access
     * exception.
     */
    private lateinit var binding: PinEntryBinding2

    /**
     * Holds the last four-character entry. It changes only when the text is exactly four
     * characters long, so shorter edits keep the previous value.
     */
    private var pin: String? = null
    /**
     * Decremented only when the countdown finishes. The dialog closes itself when it reaches zero.
     */
    private var attemptsLeft = 5

    private var viewModel: SettingsViewModel? = null
    private var pinViewModel: ChangePasswordViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Kept as fields so removeObservers can detach exactly these instances, leaving other
     * observers of the same LiveData attached.
     */
    private val verifiedObserver = Observer<Resource<*>> { handleVerified(it) }
    private val resendObserver = Observer<Resource<*>> { handleResendResult(it) }

    companion object {
        // Shared by every dialog instance, set before the dialog is shown
        private var maskedPhone: String? = null

        private var onSuccess: (() -> Unit)? = null

        fun newInstance(): PinDialog = PinDialog()

        /**
         * maskFirstChars runs only for a non-null phone. A null phone leaves maskedPhone null,
         * which makes setupView request a code instead of showing the hint.
         */
        fun show(phone: String?, onSuccess: (() -> Unit)?) {
            setMaskedPhone(phone?.maskFirstChars())
            setOnSuccess(onSuccess)
            newInstance().show()
        }

        fun setOnSuccess(onSuccess: (() -> Unit)?) {
            this.onSuccess = onSuccess
        }

        fun setMaskedPhone(maskedPhone: String?) {
            this.maskedPhone = maskedPhone
        }
    }

    /**
     * removeObservers(owner) strips every activity-owned observer from the deleteAccount LiveData.
     * The verify and change results lose only the two instances held in this dialog's fields.
     */
    private fun removeObservers() {
        lifecycleOwner?.let { owner ->
            viewModel
                ?.observeDeleteAccount()
                ?.removeObservers(owner)
        }
        pinViewModel?.getVerifyResult()?.removeObserver(verifiedObserver)
        pinViewModel?.getChangeResult()?.removeObserver(resendObserver)
    }

    private fun showMaskedPhone() {
        binding.hintView.text =
            context.getString(LayoutIds.dm_code_pattern, maskedPhone)
    }

    /**
     * Splits the remaining milliseconds into minutes within the hour and seconds within the
     * minute. For 125000 ms, toMinutes gives 2 and toSeconds gives 125. Subtracting 0 whole hours
     * leaves 2 minutes, and subtracting 120 seconds leaves 5. Both are then formatted into the
     * error_code_sent_time pattern.
     */
    private fun showTimeLeft(time: Long) {
        val timeString = context.getString(LayoutIds.error_code_sent_time)
        var minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        var seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        minutes -= TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time))
        seconds -= TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        val caption = String.format(timeString, minutes, seconds)
        binding.captionView.text = caption.toSpanned()
    }

    /**
     * Switches the entry to the error colour and background and enables the cancel button. It also
     * reveals the buttons layout, so the user can ask for a new code.
     */
    private fun showError(message: String) {
        binding.pinEntry.setTextColor(ContextCompat.getColor(context, StringResources.colorError))
        binding.cancelButton.setTextColor(ContextCompat.getColor(context, StringResources.colorPrimary))
        binding.pinEntry.setPinBackground(
            ContextCompat.getDrawable(context, DrawableResources.dialog_pin_entry_background_error),
        )
        binding.cancelButton.isEnabled = true
        binding.buttonsLayout.visibility = View.VISIBLE
        binding.messageView.text = message
    }

    /**
     * The deleteAccount observers and this dialog's verified and resend observers are removed
     * from the activity, whose own change-result observer stays. resetPinInput needs binding, so
     * this relies on onCreate having run.
     */
    override fun dismiss() {
        // After the window closes, cancelling the timer stops onTick from writing to the caption.
        // Clearing otpVerified keeps a late verification error from being shown.
        super.dismiss()
        countDownTimer.cancel()
        removeObservers()
        resetPinInput()
        pinViewModel?.otpVerified = false
    }

    /**
     * Dismisses before invoking the callback, so the callback runs after the observers are
     * detached and the input is reset.
     */
    private fun finishWithSuccess() {
        dismiss()
        onSuccess?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupView must come first because it assigns the view models and lifecycleOwner that
        // observeViewModels reads. With them still null, no observer would be attached.
        setupView()
        observeViewModels()
    }

    private fun setupView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResources.pin_entry,
            null,
            false,
        )
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initViewModels()
        // With no phone passed to show, a code is requested through deleteAccount. Its result
        // reaches handleCodeSent once observeViewModels attaches. With a phone, the hint is shown
        // straight away.
        if (maskedPhone == null) {
            viewModel?.deleteAccount()
        } else {
            showMaskedPhone()
        }
        setupListeners()
        // The countdown starts with the view, counting down 300000 ms (five minutes) in 1000 ms
        // ticks.
        countDownTimer.start()
    }

    private fun setupListeners() {
        binding.pinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                // OK is enabled only at exactly four characters. Typing a fifth character or
                // deleting one disables it again.
                binding.okButton.isEnabled = (text?.length == 4)
                if (text?.length == 4) {
                    pin = (text.toString())
                }
            }
        })
        binding.okButton.setOnClickListener {
            onSubmitClick(it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.closeButton.setOnClickListener {
            onDismissClick(it)
        }
    }

    /**
     * otpVerified is set before verifyOtp, so an error result for this request passes the check in
     * handleVerified.
     */
    private fun onSubmitClick(view: View) {
        pinViewModel?.otpVerified = true
        pinViewModel?.verifyOtp(pin)
    }

    private fun onCancelClick(view: View) {
        dismiss()
        // Closing first also resets the input and clears otpVerified, so a later verification error
        // is not shown.
        pinViewModel?.submitChangePassword()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun initViewModels() {
        val activity = MyApplication.currentActivity
        viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        pinViewModel = ViewModelProvider(activity)[ChangePasswordViewModel::class.java]
        // The owner is the activity, not the dialog, so observers survive a dismissal unless
        // removeObservers detaches them.
        lifecycleOwner = activity
    }

    /**
     * Created with the instance, before onCreate, and reused. A cancel followed by start counts
     * from 300000 ms again.
     */
    private val countDownTimer =
        object : CountDownTimer(300000L, 1000L) {
            override fun onTick(time: Long) {
                showTimeLeft(time)
            }

            override fun onFinish() {
                // Each expiry costs one attempt and shows the error_confirm_password message.
                // Starting from 5, the fifth expiry brings attemptsLeft to 0 and closes the
                // dialog.
                attemptsLeft--
                val errorMessage = context.getString(LayoutIds.error_confirm_password)
                showError(errorMessage)
                if (attemptsLeft == 0) {
                    dismiss()
                }
                cancel()
            }
        }

    private fun observeViewModels() {
        lifecycleOwner?.let { owner ->
            viewModel
                ?.observeDeleteAccount()
                ?.observe(owner) { handleCodeSent(it) }
            pinViewModel
                ?.getVerifyResult()
                ?.observe(owner, verifiedObserver)
            pinViewModel
                ?.getChangeResult()
                ?.observe(owner, resendObserver)
        }
    }

    /**
     * Only SUCCESS and ERROR change the view. Other statuses, such as loading, are ignored.
     */
    private fun handleCodeSent(status: Resource<*>) {
        when (status.status) {
            Resource.Status.SUCCESS -> {
                showMaskedPhone()
            }

            Resource.Status.ERROR -> {
                showError(Utils.getErrorMessage(status.errorModel))
            }

            else -> {}
        }
    }

    private fun handleVerified(status: Resource<*>) {
        when (status.status) {
            Resource.Status.SUCCESS -> {
                finishWithSuccess()
            }

            Resource.Status.ERROR -> {
                // Errors show only while otpVerified is true. onSubmitClick sets it and dismiss
                // clears it, so an error arriving after dismissal stays hidden.
                if (pinViewModel?.otpVerified.valueOrDefault()) {
                    showError(Utils.getErrorMessage(status.errorModel))
                }
            }

            else -> {}
        }
    }

    /**
     * Only a successful change result reacts: the entry is cleared, the buttons are hidden and the
     * countdown restarts from five minutes. Any other status leaves the dialog unchanged.
     */
    private fun handleResendResult(status: Resource<*>) {
        when (status.status) {
            Resource.Status.SUCCESS -> {
                resetPinInput()
                countDownTimer.cancel()
                countDownTimer.start()
            }

            else -> {}
        }
    }

    /**
     * Reverses showError by restoring the normal colour and background, emptying the entry, and
     * disabling OK and cancel. It also relabels OK with the keep_subscribe string and hides the
     * buttons layout.
     */
    private fun resetPinInput() {
        binding.pinEntry.setTextColor(ContextCompat.getColor(context, StringResources.colorWhite))
        binding.pinEntry.text?.clear()
        binding.pinEntry.setPinBackground(
            ContextCompat.getDrawable(context, DrawableResources.dialog_pin_entry_background_normal),
        )
        binding.okButton.text = context.getString(LayoutIds.keep_subscribe)
        binding.okButton.isEnabled = false
        binding.cancelButton.isEnabled = false
        binding.buttonsLayout.visibility = View.GONE
    }
}
