/*
 * Runs the second step of a password reset, where the user enters a phone value, a new password
 * and its repeat, each copied into ResetPasswordViewModel as it changes. onCreate needs a
 * non-empty "code" extra: without one it goes back to ForgotPasswordActivity, and with one it
 * stores the code and calls requestCode. Two LiveData streams drive the rest. A sendCodeResult
 * error returns the user to the forgot-password screen. resetResult shows and hides the progress
 * dialog and, on success, shows a popup whose confirm closes this screen. The layout gets the view
 * model through setViewModel.
 */
package com.milavo.android.ui.scenes.login.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import callbacks.DialogCallback
import app.password.ResetPasswordViewModel
import app.ui.binding.ActionBarBinding3
import com.milavo.presentation.base.BaseViewModel
import app.resources3.DrawableResources as DrawableRes
import app.resources3.LayoutIds as LayoutRes
import app.resources3.StringResources as StringRes

@AndroidEntryPoint
class ResetPasswordActivity : HiltResetPasswordActivity() {

    override val layoutId: Int get() = LayoutRes.activity_reset_password

    /**
     * Both getters cast on every access, so a binding or view model of any other type throws
     * ClassCastException at first use.
     */
    private val formBinding get() = binding as ActionBarBinding3
    private val vm get() = viewModel as ResetPasswordViewModel


    /**
     * These flags track whether each password field shows plain text; each toggle reads its flag,
     * changes the field, then flips the flag.
     */
    private var newPasswordVisible = false
    private var repeatPasswordVisible = false

    /**
     * Each watcher copies the whole current text into the view model on every edit and then
     * rechecks the submit button, so the view model always holds the latest input.
     */
    private fun bindListeners() {

        formBinding.setViewModel(vm)
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this


        // TCKN
        formBinding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.phone = s.toString()
                updateSubmitButton()
            }
        })

        // PASSWORD
        formBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.password = s.toString()
                updateSubmitButton()
            }
        })

        // REPEAT PASSWORD
        formBinding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.confirmPassword = s.toString()
                updateSubmitButton()
            }
        })

        formBinding.firstButton.setOnClickListener {
            toggleNewPasswordVisibility()
        }

        formBinding.secondButton.setOnClickListener {
            toggleRepeatPasswordVisibility()
        }
    }

    private fun observeViewModel() {

        // Both observers are tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        vm.resetResult.observe(this) { handleResetResult(it) }
        vm.sendCodeResult.observe(this) { handleVerificationResult(it) }
    }

    /**
     * A SUCCESS status is only logged, and an ERROR sends the user back to ForgotPasswordActivity
     * and closes this screen. LOADING and any other status are ignored.
     */
    private fun handleVerificationResult(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.SUCCESS -> {

                Log.d("ResetPassActivity", "Response" +responseResource)
            }

            Resource.Status.ERROR -> {
                Utils.startActivityWithFlags(ForgotPasswordActivity::class.java,null, false)
                finish()
            }

            else -> {

            }
        }
    }



    override fun getViewModelClass(): Class<out BaseViewModel> = ResetPasswordViewModel::class.java

    /**
     * LOADING shows the progress dialog and every other status hides it, so a failed or unknown
     * result never leaves the dialog on screen.
     */
    private fun handleResetResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                // The popup is attached to MyApplication.currentActivity. Confirming it finishes
                // this activity through FinishListener; cancelling does nothing and leaves the
                // form open.
                PopupDisplay.showTypedPopup(
                    MyApplication.currentActivity,
                    title = getString(StringRes.reset_password_success_message),
                    subtitle = getString(StringRes.reset_password_success_summary),
                    iconSrc = DrawableRes.ic_popup_success,
                    listener = FinishListener(this)
                )
                hideProgressDialog()
            }

            Resource.Status.ERROR -> {
                hideProgressDialog()
                Utils.showServiceError(result.errorModel)
            }

            else -> {
                hideProgressDialog()
            }
        }
    }

    /**
     * A named callback holding this activity, so the popup's confirm can finish the reset screen.
     */
    private class FinishListener(
        private val activity: ResetPasswordActivity
    ) : DialogCallback {

        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() {
        }
    }


    /**
     * Reads the view texts, not the view model fields. Example: phone "5", password "abcdefgh" (8
     * chars) and repeat "abc" (3) leaves the button disabled. The two passwords are not compared
     * here.
     */
    private fun updateSubmitButton() {

        formBinding.submitButton.isEnabled = formBinding.noteInput.text.toString().isNotEmpty()
                && formBinding.searchInput.text.toString().length >= 8
                && formBinding.amountInput.text.toString().length >= 8
    }

    /**
     * PasswordTransformationMethod masks the text and HideReturnsTransformationMethod shows it.
     * Changing the method moves the cursor, so the selection is put back at the end, or at 0 when
     * the text is null.
     */
    private fun toggleNewPasswordVisibility() {
        if (newPasswordVisible) {
            // hide
            formBinding.firstButton.setImageResource(DrawableRes.ic_password_hidden)
            formBinding.searchInput.transformationMethod = PasswordTransformationMethod()
        } else {
            // show
            formBinding.firstButton.setImageResource(DrawableRes.ic_password_visible)
            formBinding.searchInput.transformationMethod = HideReturnsTransformationMethod()
        }

        formBinding.searchInput.setSelection(formBinding.searchInput.text?.length ?: 0)
        newPasswordVisible = !newPasswordVisible
    }

    /**
     * Same toggle as for the new password, applied to the repeat field, its button and its own
     * flag.
     */
    private fun toggleRepeatPasswordVisibility() {
        if (repeatPasswordVisible) {
            // hide
            formBinding.secondButton.setImageResource(DrawableRes.ic_password_hidden)
            formBinding.amountInput.transformationMethod = PasswordTransformationMethod()
        } else {
            // show
            formBinding.secondButton.setImageResource(DrawableRes.ic_password_visible)
            formBinding.amountInput.transformationMethod = HideReturnsTransformationMethod()
        }

        formBinding.amountInput.setSelection(formBinding.amountInput.text?.length ?: 0)

        repeatPasswordVisible = !repeatPasswordVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindListeners()
        observeViewModel()

        // getString with a default gives "" when the key is missing, and the elvis operator covers
        // a missing extras bundle, so code is never null.
        val code = intent.extras?.getString("code", "") ?: ""
        if (code.isNullOrEmpty()){
            finish()
            Utils.startActivityWithFlags(ForgotPasswordActivity::class.java,null, false)
            return
        }

        // The code is stored before requestCode runs, so it is already set when the request
        // starts.
        vm.code = code
        vm.requestCode()
    }
}
