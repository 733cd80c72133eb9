/*
 * Runs the login screen: the user enters a username and password, and the view model is asked to
 * validate the input and log in. During creation, an optional biometric prompt is built, the
 * binding is tied to the view model, three LiveData results are observed, and requestLogout is
 * called. The result of that logout request arrives in handleSavedCredentials, which can prefill
 * the form and start biometric login. A successful login is tracked, notifications are loaded and
 * the activity finishes. Some error codes send the user to the reCAPTCHA or refresh-password
 * screens, and any other error is shown in the form's error area.
 */
package com.milavo.android.ui.scenes.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity
import com.milavo.android.ui.scenes.login.recaptcha.ReCaptchaActivity
import com.milavo.android.ui.scenes.login.refreshpassword.RefreshPasswordActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.domain.model.UserSavedCredentials
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormScreenBinding
import callbacks.DialogCallback
import app.extensions.getStatusLevel
import app.extensions.valueOrDefault
import java.util.concurrent.Executor
import javax.inject.Inject
import app.resources3.DrawableResources
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.resources3.StringResources
import app.push.SessionManager
import app.login2.LoginViewModel

/**
 * Hilt injects this activity, which fills notificationManager. The base class supplies binding,
 * viewModel, the progress dialog and hasRequestCode.
 */
@AndroidEntryPoint
class LoginActivity : GeneratedBaseLoginActivity()  {


    /**
     * The base class inflates this layout through layoutId.
     */
    private val layoutResId: Int = ResourceIdsPrimary.login_layout



    /**
     * executor and promptInfo are set only when setupBiometric gets past its config check. They
     * are read only through biometricPrompt?.authenticate, and that call does not evaluate
     * promptInfo while biometricPrompt is null.
     */
    private lateinit var executor: Executor
    private var biometricPrompt: BiometricPrompt? = null
    private lateinit var promptInfo: BiometricPrompt.PromptInfo


    /**
     * Tracks whether the password is shown as plain text. Each toggle flips it after updating the
     * icon and the transformation.
     */
    private var passwordVisible: Boolean = false

    private val tag = "LoginActivity"

    /**
     * Casts the base binding. This works only while layoutId inflates a FormScreenBinding.
     */
    val formBinding: FormScreenBinding
        get() = binding as FormScreenBinding

    /**
     * Casts the base view model to the class returned by getViewModelClass.
     */
    private val loginViewModel: LoginViewModel
        get() = viewModel as LoginViewModel

    override val layoutId: Int
        get() = layoutResId

    override fun getViewModelClass() = LoginViewModel::class.java



    /**
     * Listeners and the watcher are attached after the view model is bound. The submit button
     * starts disabled until the watcher sees valid input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBiometric()
        bindViewModel()
        observeViewModel()
        setupListeners()

        formBinding.submitButton.isEnabled=false
        // Both inputs share one watcher, so an edit to either field re-evaluates the button using
        // both fields.
        formBinding.emailInput.addTextChangedListener(inputWatcher)
        formBinding.passwordInput.addTextChangedListener(inputWatcher)
    }

    private val inputWatcher = object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Any keystroke hides the error area that handleLoginStatus fills, so a stale error does
        // not stay next to edited input.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            formBinding.formContainer.visibility = View.INVISIBLE
        }

        // Login is allowed only with both fields filled and a password of 8 to 20 characters
        override fun afterTextChanged(s: Editable) {
            // For example, with a non-empty email, a 7-character password leaves the button
            // disabled, 8 or 20 characters enable it, and 21 disables it again.
            if(formBinding.emailInput.text.toString().isEmpty() || formBinding.passwordInput.text.toString().isEmpty()){
                formBinding.submitButton.isEnabled = false
                return
            }

            formBinding.submitButton.isEnabled = true

            if(formBinding.passwordInput.text.toString().length < 8 || formBinding.passwordInput.text.toString().length > 20){
                formBinding.submitButton.isEnabled = false
            }

        }

    }


    /**
     * If the remote config flag is off, biometricPrompt stays null and every later authenticate
     * call does nothing.
     */
    private fun setupBiometric() {
        if(!(AppConfigHelper.common.isBioLoginEnabled.valueOrDefault())){
            return
        }

        // Callbacks run on the main thread, so they can touch views and the view model directly.
        executor = ContextCompat.getMainExecutor(this)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(tag, "Auth error $errorCode $errString")
                // Only the "no biometrics enrolled" error leads to the settings screen. Every
                // other error is just logged.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    // The enrollment screen depends on the OS level: API 30+ asks for
                    // strong-biometric enrollment, API 28–29 opens fingerprint enrollment, and
                    // older versions open the general security settings.
                    val enrollIntent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                            putExtra(
                                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                BIOMETRIC_STRONG
                            )
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                    } else {
                        Intent(Settings.ACTION_SECURITY_SETTINGS)
                    }
                    // Once the user returns from settings, enrollLauncher prompts again unless the
                    // result is RESULT_CANCELED.
                    enrollLauncher.launch(enrollIntent)
                }

            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(tag, "Auth failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Logs in with the username and password already in the view model, usually
                // prefilled from saved credentials.
                loginViewModel.validateAndLogin()
                Log.d(tag, "Auth succeeded!!")
            }
        }
        // Registering the prompt against this activity binds it to the activity's lifecycle.
        biometricPrompt = BiometricPrompt(this, executor, callback)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(StringResources.biometrics_dialog_title))
            .setSubtitle(getString(StringResources.biometrics_dialog_description))
            .setNegativeButtonText(getString(StringResources.button_cancel))
            .build()
    }


    /**
     * Runs only after saved credentials with remember-me have been loaded into the form, and only
     * when both the config flag and the view model's rememberMe are true.
     */
    private fun checkBiometricLogin() {
        if (AppConfigHelper.common.isBioLoginEnabled.valueOrDefault() && loginViewModel.rememberMe){
            val biometriAuthEnabled = Prefs.getInstance().getBoolean("BIOMETRIC_AUTH_ENABLED", false)
            val canAuthenticate = BiometricManager.from(this).canAuthenticate(
                BIOMETRIC_STRONG
            )
            // Authenticates at once only if the user opted in earlier and the device has strong
            // biometrics available. Otherwise it may offer the opt-in popup.
            if (biometriAuthEnabled && canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                biometricPrompt?.authenticate(promptInfo)
            } else {
                // The counter is read before it is incremented. Stored values 0, 3 and 6 show the
                // popup while 1, 2, 4 and 5 do not, so the first, fourth and seventh visits
                // without biometrics see it.
                val userLoginCount = Prefs.getInstance().getInt("USER_LOGIN_COUNT", 0)
                Prefs.getInstance().putInt("USER_LOGIN_COUNT", userLoginCount + 1)
                Log.d(tag, "userLoginCount $userLoginCount")
                // Biometric sign-in is offered on every third login
                if (userLoginCount % 3 == 0) {
                    PopupDisplay.showCallbackPopup(
                        this,
                        getString(StringResources.warning_homePage_openBioLogin),
                        getString(StringResources.biometrics_login_message),
                        getString(StringResources.biometrics_active),
                        DrawableResources.ic_biometric_popup,
                        object : DialogCallback {
                            override fun onConfirm() {
                                // Only the ready and not-enrolled levels act here. Any other level
                                // falls through, but the opt-in flag below is still set to true.
                                when (getStatusLevel(this@LoginActivity)) {
                                    BiometricManager.BIOMETRIC_SUCCESS -> {
                                        biometricPrompt?.authenticate(promptInfo)
                                    }

                                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                                        val enrollIntent: Intent =
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                                                    putExtra(
                                                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                                        BIOMETRIC_STRONG
                                                    )
                                                }
                                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                                            } else {
                                                Intent(Settings.ACTION_SECURITY_SETTINGS)
                                            }
                                        enrollLauncher.launch(enrollIntent)
                                    }

                                }
                                // Opting in is stored even when enrollment is still pending. Later
                                // calls then go straight to the strong-biometric check.
                                Prefs.getInstance().putBoolean("BIOMETRIC_AUTH_ENABLED", true)
                                AnalyticsTracker.trackEvent(
                                    "HomePage",
                                    "Biometrik_giris",
                                    "Bali"
                                )
                            }

                            override fun onCancel() {

                                // Declining stores false, so future visits keep counting towards
                                // the next popup.
                                Prefs.getInstance().putBoolean("BIOMETRIC_AUTH_ENABLED", false)
                                AnalyticsTracker.trackEvent(
                                    "HomePage",
                                    "Biometrik_giris",
                                    "Daha_sonra"
                                )
                            }
                        }
                    )
                }
            }

        }
    }

    /**
     * Assigning lifecycleOwner lets data binding observe the view model's LiveData in the layout.
     */
    private fun bindViewModel() {
        (binding as FormScreenBinding).viewModel = viewModel as LoginViewModel
        (binding as FormScreenBinding).lifecycleOwner = this
    }


    /**
     * Observers are registered before requestLogout, so the credential result that request
     * produces reaches handleSavedCredentials.
     */
    private fun observeViewModel() {
        loginViewModel.validationResult.observe(this, Observer { validateInputFields(it) })
        loginViewModel.loginResult.observe(this, Observer { handleLoginStatus(it) })
        loginViewModel.logoutResult.observe(this, Observer { handleSavedCredentials(it) })
        loginViewModel.requestLogout()
    }


    private fun setupListeners() {
        // A tap on the label flips the box by hand and copies the new state into the view model.
        // Unchecking also clears stored credentials.
        formBinding.rememberCheckBox.setLabelClickListener {
            formBinding.rememberCheckBox.checked = !formBinding.rememberCheckBox.checked
            loginViewModel.rememberMe = formBinding.rememberCheckBox.checked

            if(!formBinding.rememberCheckBox.checked){
                loginViewModel.clearSavedCredentials()
            }
        }

        // Keeps the view model in step when the box itself is toggled, with the same clearing
        // rule.
        formBinding.rememberCheckBox.setOnCheckedListener {
            loginViewModel.rememberMe = formBinding.rememberCheckBox.checked
            if(!formBinding.rememberCheckBox.checked){
                loginViewModel.clearSavedCredentials()
            }
        }

        // Each handler is bound to the control named here, whatever the control's own name
        // suggests.
        formBinding.submitButton.setOnClickListener { onLoginClick(it) }
        formBinding.forgotButton.setOnClickListener { onRegisterClick(it) }
        formBinding.backButton.setOnClickListener { onTogglePasswordVisibility(it) }
        formBinding.titleText.setOnClickListener {
            onForgotPasswordClick(it)
        }
    }

    /**
     * Closes this screen before launching the next, so going back does not return to the login
     * form.
     */
    private fun onForgotPasswordClick(view: View) {
        finish()
        GoogleAnalyticsTracker.instance?.sendCustomHit("user", "sifremi-unuttum", "click")
        Utils.startActivityWithFlags(ForgotPasswordActivity::class.java, null, false)
    }

    private fun onLoginClick(view: View) {
        loginViewModel.validateAndLogin()
    }

    private fun onRegisterClick(view: View) {
        finish()
        Utils.startActivityWithFlags(RegisterActivity::class.java, null, false)
    }

    /**
     * HideReturnsTransformationMethod shows the characters, and PasswordTransformationMethod masks
     * them again.
     */
    private fun onTogglePasswordVisibility(view: View) {

        if (!passwordVisible) {
            formBinding.backButton.setImageResource(ResourceIdsSecondary.ic_password_shown)
            formBinding.passwordLayout.editText?.transformationMethod = HideReturnsTransformationMethod()

        } else {
            formBinding.passwordLayout.editText?.transformationMethod = PasswordTransformationMethod()
            formBinding.backButton.setImageResource(ResourceIdsSecondary.ic_password_hidden)
        }

        // Moves the cursor back to the end of the text after the transformation is swapped.
        formBinding.passwordLayout.editText?.text?.let {
            formBinding.passwordLayout.editText?.setSelection(it.length)
        }

        passwordVisible = !passwordVisible
    }




    /**
     * Checks both fields against their current text. Each check sets or clears its own layout
     * error.
     */
    private fun validateInputFields(resource: Resource<*>) = with(resource) {
        validateUsername()
        validatePassword()
    }

    /**
     * Receives the result of requestLogout, whose data is read as the stored UserSavedCredentials,
     * or null.
     */
    private fun handleSavedCredentials(statusResource: Resource<*>) {
        when (statusResource.status) {
            Resource.Status.LOADING -> showProgressDialog()

            Resource.Status.SUCCESS -> {
                formBinding.formContainer.visibility = View.INVISIBLE
                // savedCredentials is a mutable field, so it cannot be smart-cast after the null
                // check. The reads below therefore use !!.
                savedCredentials = statusResource.data as UserSavedCredentials?
                if (savedCredentials?.isRememberMe == true) {
                    // Setting the text fires inputWatcher, so the submit button reflects the
                    // prefilled values before checkBiometricLogin runs.
                    formBinding.emailInput.setText(savedCredentials!!.username)
                    formBinding.passwordInput.setText(savedCredentials!!.password)
                    formBinding.rememberCheckBox.checked = savedCredentials!!.isRememberMe
                    checkBiometricLogin()
                }
                // Reached whether or not credentials were prefilled. Other statuses also hide the
                // dialog opened on LOADING.
                hideProgressDialog()
            }

            else -> hideProgressDialog()
        }
    }

    /**
     * Maps each login result status to a UI step. LOADING shows the dialog, SUCCESS leaves the
     * screen, and anything else either reroutes or shows an error.
     */
    private fun handleLoginStatus(statusResource: Resource<*>) {

        when (statusResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> {
                hideProgressDialog()
                formBinding.formContainer.visibility = View.INVISIBLE
                trackLoginSuccess()
                loginViewModel.loadNotifications()
                hideProgressDialog()
                loginViewModel.trackLoginEvent()
                // RESULT_OK is returned only when the caller is waiting for a result, as
                // finishWithResult shows.
                finishWithResult(RESULT_OK)

            }

            else -> {
                hideProgressDialog()

                statusResource.errorModel?.let {
                    // These two codes pass the typed username, password and remember-me flag to
                    // ReCaptchaActivity and close this screen. The return inside apply exits
                    // handleLoginStatus itself.
                    if (it.code == "misli.102036" || it.code == "misli.102037") {
                        Bundle().apply {
                            putString("username", loginViewModel.username)
                            putString("password", loginViewModel.password)
                            putBoolean("rememberMe", loginViewModel.rememberMe)
                            Utils.startActivityWithFlags(ReCaptchaActivity::class.java, this, false)
                            finish()
                        }
                        return
                    }

                    // These three codes pass the temp token, username and remember-me flag to
                    // RefreshPasswordActivity. The message gets its {maskedMobileNumber}
                    // placeholder replaced, with an empty string when the number is null. This
                    // screen stays open.
                    if (it.code == "misli.102039" || it.code == "misli.102043" || it.code == "misli.102040") {
                        Bundle().apply {
                            putString("tempToken", it.tempToken)
                            putString("userName", loginViewModel.username)
                            putBoolean("isRememberMe", loginViewModel.rememberMe)
                            putString("maskedMobileNumberMessage", it.message?.replace("{maskedMobileNumber}", it.maskedMobileNumber.orEmpty()))
                            Utils.startActivityWithFlags(RefreshPasswordActivity::class.java, this, false)
                        }
                        return
                    }
                }

                // Any other error, including one without an errorModel, is turned into a message
                // by Utils and shown in the error area that typing hides again.
                val errorMessage = Utils.getErrorMessage(statusResource.errorModel)
                formBinding.formContainer.visibility = View.VISIBLE
                formBinding.errorText.text = errorMessage
            }
        }
    }


    private fun validateUsername() {
        with(formBinding.emailInput.text) {
            // A null Editable falls through and clears the error. Only an empty, non-null text
            // sets it.
            if (this != null && isEmpty()) {
                formBinding.emailLayout.error = getString(StringResources.username_is_empty_error)
                return
            }
            formBinding.emailLayout.error = null
        }
    }

    private fun validatePassword() {
        with(formBinding.passwordInput.text) {
            if (this != null && isEmpty()) {
                formBinding.passwordLayout.error = getString(StringResources.password_is_empty_error)
                return
            }
            formBinding.passwordLayout.error = null
        }
    }




    /**
     * Sends the success event to each analytics channel. The register date is null when
     * SessionManager has no member.
     */
    private fun trackLoginSuccess() {
        GoogleAnalyticsTracker.instance?.trackAdjustEvent("wsdjvg")
        GoogleAnalyticsTracker.instance?.sendCustomHit("user", "login", "click")
        AnalyticsTracker.setCrashlyticsUserKeys()
        AnalyticsTracker.logSimpleEvent("login")
        AnalyticsTracker.sendEvent(
            "gaEvent", Bundle().apply {
                putString("eventCategory", "User Interaction")
                putString("eventAction", "Login")
                putString("eventLabel", "Login Success")
                putInt("Value", 0)
                putBoolean("noninteraction", false)
                putString("cd_registerDate", SessionManager.getMember()?.getRegisterDateText())
            }
        )
    }



    /**
     * Passes the application context rather than the activity, since the activity finishes right
     * after this call.
     */
    private fun finishWithResult(resultCode: Int) {
        notificationManager?.handleNotLoggedIn(applicationContext)
        // The result is set only when the base class records that this screen was started for a
        // result.
        if (hasRequestCode) {
            setResult(resultCode, Intent())
        }
        finish()
    }



    /**
     * The launcher is created in a property initializer, which runs before the activity starts.
     * That matters because registerForActivityResult has to be called before the STARTED state.
     */
    private val enrollLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        // Prompt again unless enrollment was cancelled
        if (result.resultCode != RESULT_CANCELED) {
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    /**
     * Holds the last credentials from handleSavedCredentials, or null if none were returned.
     */
    @JvmField
    var savedCredentials: UserSavedCredentials? = null

    /**
     * Hilt fills this field before onCreate, and it is used only when the activity finishes after
     * a successful login.
     */
    @JvmField
    @Inject
    var notificationManager: MNotificationManager? = null

}
