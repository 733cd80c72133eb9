/*
 * Runs a reCAPTCHA check for a login form whose credentials arrive in the launching intent.
 * onCreate binds the form view model and wires the hint and title texts to the registration and
 * password-reset screens. It then observes the view model's result, starts a token request and
 * copies the credentials in. Each token is pushed into the view model. A successful result closes
 * the screen, while two specific error codes clear the stored token and request a new one.
 */
package com.milavo.android.ui.scenes.login.recaptcha

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.extensions.handleResultWithProgress
import app.resources3.LayoutIds
import app.resources3.StringIds
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.utils.Utils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.ToolbarFormBinding
import viewmodel.FormViewModel

@AndroidEntryPoint
class ReCaptchaActivity : HiltReCaptchaActivity() {

    override val layoutId: Int get() = LayoutIds.activity_form
    override fun getViewModelClass(): Class<FormViewModel> = FormViewModel::class.java

    /**
     * Unchecked cast, so the layout must inflate to a ToolbarFormBinding or this throws
     * ClassCastException on first use.
     */
    private val formBinding get() = binding as ToolbarFormBinding
    private val formViewModel get() = viewModel as FormViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindDataBinding()
        setupClickListeners()
        setupTermsText()
        observeResult()

        loadCredentials()
    }

    private fun bindDataBinding() {
        formBinding.setViewModel(formViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates into the
        // views.
        binding.lifecycleOwner = this
    }

    /**
     * Missing keys fall back to an empty string or false. The view model flag and the checkbox
     * read the same extra, so they start in agreement.
     */
    private fun loadCredentials() {
        if (intent != null && intent.extras != null) {
            formViewModel.setUsername(intent.extras!!.getString("username", ""))
            formViewModel.setPassword(intent.extras!!.getString("password", ""))
            formViewModel.setRememberMe(intent.extras!!.getBoolean("rememberMe", false))
            formBinding.checkBox.checked = intent.extras!!.getBoolean("rememberMe", false)
        }
    }

    private fun observeResult() {
        // The observer is tied to this activity's lifecycle and is registered before the first
        // token request is launched.
        formViewModel.result.observe(this) { resource -> handleResource(resource) }

        executeRecaptcha()
    }

    private fun setupClickListeners() {
        formBinding.hintText.setOnClickListener(::openRegister)
        formBinding.titleText.setOnClickListener(::openForgotPassword)
    }

    private fun setupTermsText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            formBinding.hintText.text =
                Html.fromHtml(resources.getString(StringIds.txt_ay_hesabiniz_yoxdur_qeydiyyat), Html.FROM_HTML_MODE_COMPACT)
        else
            formBinding.hintText.text =
                Html.fromHtml(resources.getString(StringIds.txt_ay_hesabiniz_yoxdur_qeydiyyat))
    }

    private fun handleResource(resource: Resource<Boolean>) {
        // A null data value counts as false through the comparison, and finishOnSuccess closes the
        // screen on any success regardless of the flag.
        resource.handleResultWithProgress(
            { finishOnSuccess(it == true) },
            { showError(resource) }
        )
    }

    private fun finishOnSuccess(data: Boolean) {
        finish()
    }

    private fun showError(resource: Resource<Boolean>) {
        // The message is shown for every error, before the code decides whether a new token is
        // needed.
        formBinding.errorText.text = Utils.getErrorMessage(resource.errorModel)

        // These error codes require a fresh reCAPTCHA token
        when (resource.errorModel?.code) {
            "misli.102036" -> {
                // Clearing first means the old token cannot be resent if the new request fails or
                // returns an empty token, since an empty token is not stored.
                formViewModel.setReCaptchaId("")
                executeRecaptcha()
            }

            "misli.102037" -> {
                formViewModel.setReCaptchaId("")
                executeRecaptcha()
            }
            else -> {
            }
        }
    }

    fun executeRecaptcha() {
        lifecycleScope.launch(Dispatchers.Default) {
            // With no client available, the coroutine ends silently and leaves the view model
            // unchanged.
            val recaptchaClient = MyApplication.getRecaptchaClient() ?: return@launch

            recaptchaClient.execute(RecaptchaAction.custom("CAPTCHA"))
                .onSuccess { token ->
                    if (token.isNotEmpty()) {
                        Log.e("RecaptchaActivity", "VALIDATION STEP NEEDED")

                        formViewModel.setReCaptchaId(token)
                        formViewModel.setReCaptchaRequired(true)
                    }
                }
                .onFailure { exception ->
                    if (exception is ApiException) {
                        // The numeric status code is turned into its readable name for the log.
                        // Both failure branches clear the stored token.
                        Log.e(
                            "RecaptchaActivity",
                            "Error: ${CommonStatusCodes.getStatusCodeString(exception.statusCode)}"
                        )
                        formViewModel.setReCaptchaId("")
                    } else {
                        Log.e("RecaptchaActivity", "Error: ${exception.message}")
                        formViewModel.setReCaptchaId("")
                    }
                }
        }
    }

    private fun openRegister(view: View) {
        // Finishing before starting the next screen keeps this one off the back stack.
        finish()
        Utils.startActivityWithFlags(RegisterActivity::class.java, null, false)
    }

    private fun openForgotPassword(view: View) {
        finish()
        Utils.startActivityWithFlags(ForgotPasswordActivity::class.java, null, false)
    }
}
