package com.milavo.android.ui.scenes.login.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import com.milavo.android.MyApplication
import com.milavo.android.network.base.Resource
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogCallback
import password.ResetPasswordViewModel
import resources.DrawableRes
import resources.LayoutRes
import resources.StringRes

@AndroidEntryPoint
class ResetPasswordActivity : HiltResetPasswordActivity() {

    override fun getLayoutId(): Int = LayoutRes.activity_reset_password


    /**
     * false means masked, as in the hide branch of the toggles below.
     */
    private var newPasswordVisible = false
    private var repeatPasswordVisible = false

    private fun bindListeners() {

        binding.viewModel = viewModel
        binding.lifecycleOwner = this


        // TCKN
        binding.newPasswordTcknInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text of this field is stored in viewModel.phone.
                viewModel.phone = s.toString()
                updateSubmitButton()
            }
        })

        // PASSWORD
        binding.newPasswordNewInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.password = s.toString()
                updateSubmitButton()
            }
        })

        // REPEAT PASSWORD
        binding.newPasswordNewInput2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.confirmPassword = s.toString()
                updateSubmitButton()
            }
        })

        binding.firstButton.setOnClickListener {
            toggleNewPasswordVisibility()
        }

        binding.secondButton.setOnClickListener {
            toggleRepeatPasswordVisibility()
        }
    }

    private fun observeViewModel() {

        viewModel.resetResult.observe(this) { handleResetResult(it) }
        viewModel.sendCodeResult.observe(this) { handleVerificationResult(it) }
    }

    private fun handleVerificationResult(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.SUCCESS -> {

                Log.d("ResetPassActivity", "Response" +responseResource)
            }

            Resource.Status.ERROR -> {
                // If the send-code request fails, the user goes back to forgot-password and this
                // screen closes. SUCCESS only logs.
                Utils.startActivityWithFlags(ForgotPasswordActivity::class.java,null, false)
                finish()
            }

            else -> {

            }
        }
    }



    override fun getViewModelClass(): Class<*> = ResetPasswordViewModel::class.java

    /**
     * Only LOADING shows the progress dialog. Every other status hides it.
     */
    private fun handleResetResult(result: Resource<*>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }

            Resource.Status.SUCCESS -> {
                // The screen closes only when this popup is dismissed, through FinishListener, not
                // when the request succeeds.
                PopupDisplay.showTyped(
                    MyApplication.getCurrentContext(),
                    null,
                    message = getString(StringRes.reset_password_success_message),
                    summaryMessage = getString(StringRes.reset_password_success_summary),
                    messageKind = DrawableRes.ic_popup_success,
                    dismissListener = FinishListener(this)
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
     * It finishes the activity on dismiss. Cancel does nothing, so a cancelled popup leaves the
     * screen open.
     */
    private class FinishListener(
        private val activity: ResetPasswordActivity
    ) : DialogCallback {

        override fun onDismiss() {
            activity.finish()
        }

        override fun onCancel() {
        }
    }


    /**
     * Called from every text watcher. It reads the fields directly rather than the values copied
     * into the view model.
     */
    private fun updateSubmitButton() {

        // Submit needs a non-empty first field and both password fields of at least 8 characters.
        // For example, "abcdefgh" and "abcdefg" keep it disabled because the second has only 7.
        binding.submitButton.isEnabled = binding.newPasswordTcknInput.text.toString().isNotEmpty()
                && binding.newPasswordNewInput.text.toString().length >= 8
                && binding.newPasswordNewInput2.text.toString().length >= 8
    }

    private fun toggleNewPasswordVisibility() {
        if (newPasswordVisible) {
            // hide
            binding.firstButton.setImageResource(DrawableRes.ic_password_hidden)
            binding.newPasswordNewInput.transformationMethod = PasswordTransformationMethod()
        } else {
            // show
            binding.firstButton.setImageResource(DrawableRes.ic_password_visible)
            binding.newPasswordNewInput.transformationMethod = HideReturnsTransformationMethod()
        }

        // Changing the transformation method can move the cursor, so this puts it back at the end.
        // A null text gives position 0.
        binding.newPasswordNewInput.setSelection(binding.newPasswordNewInput.text?.length ?: 0)
        // The flag flips after the UI change, so true always means the field currently shows plain
        // text.
        newPasswordVisible = !newPasswordVisible
    }

    private fun toggleRepeatPasswordVisibility() {
        if (repeatPasswordVisible) {
            // hide
            binding.secondButton.setImageResource(DrawableRes.ic_password_hidden)
            binding.newPasswordNewInput2.transformationMethod = PasswordTransformationMethod()
        } else {
            // show
            binding.secondButton.setImageResource(DrawableRes.ic_password_visible)
            binding.newPasswordNewInput2.transformationMethod = HideReturnsTransformationMethod()
        }

        binding.newPasswordNewInput2.setSelection(binding.newPasswordNewInput2.text?.length ?: 0)

        repeatPasswordVisible = !repeatPasswordVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindListeners()
        observeViewModel()

        // The reset code comes from the "code" extra. If it is missing or empty, the user is sent
        // back to the forgot-password screen and setup stops here, so requestCode never runs
        // without a code.
        val code = intent.extras?.getString("code", "") ?: ""
        if (code.isNullOrEmpty()){
            finish()
            Utils.startActivityWithFlags(ForgotPasswordActivity::class.java,null, false)
            return
        }

        viewModel.code = code
        viewModel.requestCode()
    }
}
