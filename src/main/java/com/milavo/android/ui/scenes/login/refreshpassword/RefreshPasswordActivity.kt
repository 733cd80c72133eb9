/*
 * Runs a two-step screen: a four-digit PIN is checked through the view model, then two password
 * fields feed the view model's values for a password change. onCreate builds the views, starts the
 * countdown, subscribes to the view model's LiveData and copies intent extras into view model
 * properties. Text watchers push each keystroke into the view model, so it always holds the
 * current field contents. A successful PIN check swaps keypad rows and stops the countdown. A
 * successful password change shows a popup whose buttons open MainActivity, and failures show
 * their message on the screen of the step that failed.
 */
package com.milavo.android.ui.scenes.login.refreshpassword

import callbacks.DialogCallback
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.extensions.handleResultWithProgress
import app.extensions.toSpanned
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.resources3.StringResources
import app.ui.binding.PinEntryBinding
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import presentation.password.RefreshPasswordViewModel
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class RefreshPasswordActivity: HiltRefreshPasswordActivity() {

    /**
     * Read and flipped only by toggleNewPasswordVisibility; false means phoneInput currently masks
     * its text.
     */
    private var isNewPasswordVisible = false
    /**
     * Same role as isNewPasswordVisible, but for passwordInput via
     * toggleConfirmPasswordVisibility.
     */
    private var isConfirmPasswordVisible = false

    // Five minutes to enter the PIN; on expiry an error is shown and the screen is left.
    private val resendTimer = object : CountDownTimer(300000, 1000) {
        // Called about once per second for the 1000 ms interval, so the countdown text refreshes
        // each second.
        override fun onTick(millisUntilFinished: Long) {
            updateCountdownText(millisUntilFinished)
        }
        override fun onFinish() {
            showPinError(getString(LayoutIds.timeoutMessage))
            onBackPressed()
        }
    }

    override val layoutId: Int get() = ResourceIdsPrimary.activityRefreshPassword
    override fun getViewModelClass(): Class<out BaseViewModel> = RefreshPasswordViewModel::class.java

    /**
     * Relies on getViewModelClass returning RefreshPasswordViewModel; any other class would make
     * this cast throw on first use.
     */
    private val vm get() = viewModel as RefreshPasswordViewModel

    /**
     * Because of type erasure a wrong T only fails when a member is touched; every caller here
     * asks for PinEntryBinding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getBinding(): T = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()

        // These run after setupViews and observeViewModel; a missing extra becomes an empty
        // string, and the boolean falls back through valueOrDefault.
        vm.password = intent.extras?.getString("tempToken").orEmpty()
        vm.otpCode = intent.extras?.getString("userName").orEmpty()
        vm.rememberMe = intent.extras?.getBoolean("isRememberMe").valueOrDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the timer could still fire onFinish and call showPinError and onBackPressed
        // after the activity is gone.
        resendTimer.cancel()
    }

    /**
     * Setting the lifecycle owner lets LiveData used by the layout's binding expressions update
     * the views; the countdown starts here, as the screen is created.
     */
    private fun setupViews() = getBinding<PinEntryBinding>().run {
        lifecycleOwner = this@RefreshPasswordActivity
        setViewModel(this@RefreshPasswordActivity.vm)
        resendTimer.start()

        // Both buttons only leave the screen.
        showButton.setOnClickListener { onBackPressed() }
        hideButton.setOnClickListener { onBackPressed() }

        setupPinInput()
        setupPasswordFields()
    }

    /**
     * Observers are tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    private fun observeViewModel() = vm.run {
        checkResult.observe(this@RefreshPasswordActivity) { handleResetResult(it) }
        refreshResult.observe(this@RefreshPasswordActivity) { handlePasswordChangeResult(it) }
        errorMessage.observe(this@RefreshPasswordActivity) { showPasswordError(it) }
    }

    // Step 1: PIN check result
    private fun handleResetResult(result: Resource<SimpleResponse>) = result.handleResultWithProgress(
        callBackSuccess = ::onResetSuccess,
        callBackError = { onResetError(it) }
    )

    /**
     * Moves from the PIN step to the password step by hiding row three and showing row four;
     * cancelling the timer keeps expiry from closing the screen after the PIN was accepted.
     */
    private fun onResetSuccess(data: SimpleResponse?) = getBinding<PinEntryBinding>().run {
        keypadRowThree.visibility = View.GONE
        keypadRowFour.visibility = View.VISIBLE
        resendTimer.cancel()
    }

    private fun onResetError(error: ServiceErrorModel?) {
        showPinError(error?.message.orEmpty())
    }

    // Step 2: password change result
    private fun handlePasswordChangeResult(result: Resource<Any>) = result.handleResultWithProgress(
        callBackSuccess = { onPasswordChangeSuccess(it == true) },
        callBackError = { onPasswordChangeError(it) }
    )

    /**
     * Hides the error row, then enables popups before showing the success popup.
     */
    private fun onPasswordChangeSuccess(data: Boolean) = getBinding<PinEntryBinding>().run {
        keypadRowTwo.visibility = View.GONE

        PopupDisplay.setPopupsEnabled(true)
        PopupDisplay.showTypedPopup(
            context = this@RefreshPasswordActivity,
            title = getString(LayoutIds.passwordChangedTitle),
            subtitle = getString(LayoutIds.passwordChangedMessage),
            iconSrc = DrawableResources.passwordChangedIcon,
            listener = NavigateToMainCallback(),
        )
    }

    /**
     * Step-two failure: shows the error row with the server message, or an empty string when the
     * error or its message is null.
     */
    private fun onPasswordChangeError(error: ServiceErrorModel?) = getBinding<PinEntryBinding>().run {
        keypadRowTwo.visibility = View.VISIBLE
        errorText.text = error?.message.orEmpty()
    }

    /**
     * Used for both server PIN errors and timeout. It recolors the PIN field and disables
     * primaryButton until PinTextWatcher counts four characters again, then puts the message in
     * titleText.
     */
    private fun showPinError(message: String?) = getBinding<PinEntryBinding>().run {
        pinEntry.setTextColor(ContextCompat.getColor(this@RefreshPasswordActivity, StringResources.stringRes26))
        pinEntry.setPinBackground(ContextCompat.getDrawable(this@RefreshPasswordActivity, DrawableResources.pinErrorBackground))
        primaryButton.isEnabled = false
        keypadRowOne.visibility = View.VISIBLE
        titleText.text = message
    }

    /**
     * Fed by errorMessage; it uses the same row and text view as onPasswordChangeError but passes
     * the message through unchanged, null included.
     */
    private fun showPasswordError(message: String?) = getBinding<PinEntryBinding>().run {
        keypadRowTwo.visibility = View.VISIBLE
        errorText.text = message
    }

    private fun setupPinInput() = getBinding<PinEntryBinding>().run {
        subtitleText.text = intent.extras?.getString("maskedMobileNumberMessage")

        // The check's outcome comes back through checkResult to handleResetResult.
        primaryButton.setOnClickListener { this@RefreshPasswordActivity.vm.requestRefreshCheck() }
        pinEntry.addTextChangedListener(PinTextWatcher(this, this@RefreshPasswordActivity))
    }

    // Enables the PIN button and passes the code on once four digits are entered.
    private class PinTextWatcher(
        private val binding: PinEntryBinding,
        private val activity: RefreshPasswordActivity
    ) : TextWatcher {
        /**
         * Typing "123" leaves the button disabled; a fourth digit enables it and stores "1234".
         * Deleting a digit disables it again but leaves the last four-character value in the view
         * model.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.primaryButton.isEnabled = s?.length == 4
            if(s?.length == 4) {
                activity.vm.username = s.toString()
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * submitButton starts disabled and is re-evaluated by updateSubmitButton on every change in
     * either field.
     */
    private fun setupPasswordFields() = getBinding<PinEntryBinding>().run {
        submitButton.isEnabled = false
        phoneInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // onTextChanged runs after the text has changed, so s is the field's full current
                // text.
                this@RefreshPasswordActivity.vm.newPassword = s.toString()
                updateSubmitButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@RefreshPasswordActivity.vm.confirmPassword = s.toString()
                updateSubmitButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // clearButton toggles the confirm field and backButton toggles the new-password field.
        clearButton.setOnClickListener { toggleConfirmPasswordVisibility() }
        backButton.setOnClickListener { toggleNewPasswordVisibility() }
    }

    private fun updateCountdownText(millis: Long) = getBinding<PinEntryBinding>().run {
        // Example: 263000 ms gives 4 minutes minus 0 hours' worth, so 4; seconds are 263 - 240 =
        // 23, and both are formatted with countdownFormat.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        val timerText = String.format(getString(LayoutIds.countdownFormat), minutes, seconds)
        linkText.text = timerText.toSpanned()
    }

    private fun updateSubmitButton() = getBinding<PinEntryBinding>().run {
        // Any keystroke in either field hides the error row, so an earlier error disappears as the
        // user edits.
        keypadRowTwo.visibility = View.GONE

        // Only the lengths are checked and the values are not compared; lengths of 8 and 7 keep
        // the button disabled, and 8 and 8 enable it.
        submitButton.isEnabled =
            phoneInput.text.toString().length >= 8 && passwordInput.text.toString().length >= 8
    }

    /**
     * When masked it shows the text and swaps the icon, and the other way round when shown. It
     * then moves the cursor to the end of the text, with orDefault covering null text.
     */
    private fun toggleNewPasswordVisibility() = getBinding<PinEntryBinding>().run {
        if (!isNewPasswordVisible) {
            backButton.setImageResource(ResourceIdsSecondary.iconPasswordShown)
            phoneInput.transformationMethod = HideReturnsTransformationMethod()
        } else {
            backButton.setImageResource(ResourceIdsSecondary.iconPasswordHidden)
            phoneInput.transformationMethod = PasswordTransformationMethod()
        }
        phoneInput.setSelection(phoneInput.text?.length.orDefault())
        isNewPasswordVisible = !isNewPasswordVisible
    }

    private fun toggleConfirmPasswordVisibility() = getBinding<PinEntryBinding>().run {
        if (!isConfirmPasswordVisible) {
            clearButton.setImageResource(ResourceIdsSecondary.iconPasswordShown)
            passwordInput.transformationMethod = HideReturnsTransformationMethod()
        } else {
            clearButton.setImageResource(ResourceIdsSecondary.iconPasswordHidden)
            passwordInput.transformationMethod = PasswordTransformationMethod()
        }
        passwordInput.setSelection(passwordInput.text?.length.orDefault())
        isConfirmPasswordVisible = !isConfirmPasswordVisible
    }

    /**
     * Confirm and cancel make the same call, so closing the popup either way opens MainActivity.
     */
    private class NavigateToMainCallback: DialogCallback {
        override fun onConfirm() {
            Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        }
        override fun onCancel() {
            Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        }
    }
}
