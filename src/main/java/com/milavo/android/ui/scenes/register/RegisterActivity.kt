/*
 * Drives the registration screen: it collects name, birth date, e-mail, phone, identity number and
 * password, validates them as the user moves between fields, and submits a RegisterParams once the
 * form and the contract checkbox pass. Each input's editText tag starts as false and turns true on
 * first focus, so validateForm(false) flags only fields already visited, while validateForm(true)
 * from the submit button checks all of them. Two view models feed the screen. ContractViewModel
 * supplies the contract versions and texts used in links and in the request. RegisterViewModel
 * supplies banners, the registration result and the completion event that opens
 * RegisterCompleteActivity. onCreate must create the view models and observers before setupUi,
 * because the setup functions install the tags that validateForm casts to Boolean.
 */
package com.milavo.android.ui.scenes.register

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.milavo.android.models.RegisterParams
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.register.complete.RegisterCompleteActivity
import com.milavo.android.ui.scenes.register.contract.ContractActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.BirthDateUtils
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.domain.model.SmartBeeRequestModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.remote.model.contract.ContractUiModel
import com.milavo.presentation.util.UiState
import app.contract.viewmodel.ContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormBindingBase
import app.extensions.toSpanned
import app.extensions.setLinkText
import app.extensions.removePhoneFormatting
import app.resources3.DrawableResources as DrawableIds
import app.resources3.DrawableResources as IconIds
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.push.SessionManager
import app.util.DateMaskTextWatcher
import app.util.DateUtils
import app.util.InputValidator
import app.util.MaskTextWatcher
import app.injection.register.RegisterViewModel
import javax.inject.Inject

/**
 * Hilt injects notificationManager here; binding, viewModel and the progress dialog helpers used
 * below are inherited from the superclass.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnFocusChangeListener {

    /**
     * Created in initViewModel; every call through it is null-safe, so anything done with it
     * before initViewModel runs silently does nothing.
     */
    private var uiStateViewModel: ContractViewModel? = null
    /**
     * Whether the password is shown as plain text; flipped by the eye icon in setupPasswordField.
     */
    var isPasswordVisible = false
    /**
     * Flipped only by onPasswordInfoClick.
     */
    var isPasswordModalVisible = false
    /**
     * Copied from the rememberBox checkbox on every validateForm call; submitRegistration requires
     * it to be true.
     */
    private var isContractAccepted: Boolean = false
    /**
     * Version of the contract delivered on liveChatState; sent as userContractVersion.
     */
    private var contractVersion: String? = null
    /**
     * Version delivered on contractState; sent as both personalDataContractVersion and
     * communicationPermissionContractVersion.
     */
    private var personalDataContractVersion: String? = null
    /**
     * Opened by the clickable span in rememberBox; while no success state has arrived it is null,
     * and ContractActivity then receives a null "text" extra.
     */
    private var contractText: String? = null
    /**
     * Opened from footerText and messageText.
     */
    private var personalDataContractText: String? = null
    /**
     * Last birth date text read by validateForm; it stays null until validateForm first runs, and
     * the birth date watcher uses that as a guard.
     */
    private var birthDate: String? = null
    private var birthDateInput: String? = null
    /**
     * One instance reused across attempts; every field set in submitRegistration is overwritten on
     * each submit.
     */
    private val registerParams = RegisterParams()
    /**
     * Field-injected by Hilt; nullable, so the success path calls it with ?.
     */
    @Inject
    @JvmField
    var notificationManager: MNotificationManager? = null

    /**
     * Casts the inherited binding; a binding of another type would throw ClassCastException on
     * first access.
     */
    private val viewBinding: FormBindingBase
        get() = binding as FormBindingBase

    /**
     * Same cast for the inherited view model, whose class is named by getViewModelClass.
     */
    private val registerViewModel: RegisterViewModel
        get() = viewModel as RegisterViewModel

    override val layoutId: Int
        get() = LayoutIds.activityRegister

    /**
     * Must stay RegisterViewModel so that the cast in registerViewModel holds.
     */
    override fun getViewModelClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    /**
     * Labels first, then field wiring; both must finish before any focus or text event can reach
     * validateForm.
     */
    private fun setupUi() {
        setupLabelsAndLinks()
        initViews()
    }

    /**
     * footerText and messageText both open the personal data contract; loginButton, revealed after
     * a failed registration, returns to login.
     */
    private fun setupClickListeners() {
        viewBinding.passwordHint.setOnClickListener { onPasswordInfoClick() }
        viewBinding.submitButton.setOnClickListener { onSubmitClick() }
        viewBinding.loginButton.setOnClickListener { onBackClick() }
        viewBinding.footerText.setOnClickListener { onContractLinkClick() }
        viewBinding.messageText.setOnClickListener { onContractLinkClick() }
    }

    /**
     * Each setup*Field call sets its editText tag to false; validateForm reads these tags with as
     * Boolean, so a field left without this setup would make validateForm throw.
     */
    private fun initViews() {
        setupClickListeners()
        setupFirstNameField()
        setupLastNameField()
        setupBirthDateField()
        setupEmailField()
        setupPhoneField()
        setupPasswordField()
        setupIdentityField()
    }

    /**
     * contractState feeds the personal data contract and liveChatState feeds the user contract;
     * both only store values on success. Registration results arrive on registerState, while
     * navigation waits for registerCompleteState.
     */
    private fun observeViewModel() {
        uiStateViewModel?.setLoadingFlag(true)
        uiStateViewModel?.setLoadingFlag(false)
        uiStateViewModel?.contractState?.observe(this) {
            onPersonalContractState(it)
        }
        uiStateViewModel?.liveChatState?.observe(this) {
            onContractState(it)
        }
        registerViewModel.bannerState.observe(this) { state ->
            onBannerState(state)
        }
        registerViewModel.registerCompleteState.observe(this) { resource ->
            onRegisterComplete(resource)
        }
        registerViewModel.registerState.observe(this) { resource ->
            onRegisterResource(resource)
        }
    }

    /**
     * Turns string resources into spanned text and adds clickable spans over fixed character
     * ranges, so those ranges must stay in step with the wording of the strings.
     */
    private fun setupLabelsAndLinks() {
        viewBinding.messageText.text = getString(StringIds.registerContractInfo).toSpanned()


        viewBinding.footerText.text = getString(StringIds.registerPermissionInfo).toSpanned()

        val rememberText = getString(StringIds.registerContractApproval).toSpanned()
        val rememberBox = SpannableString(rememberText)
        // The span covers characters 9 until 28 of the approval text and opens the user contract
        // (contractText), not the personal data one.
        rememberBox.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openContractActivity(getString(StringIds.contractTitle), contractText)
                }
            },
            9, 28,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.rememberBox.setSpannableString(rememberBox)
        // Colour for link text inside the checkbox label.
        viewBinding.rememberBox.setTextColorLink(Color.parseColor("#ff1200"))


        viewBinding.titleText.text = getString(StringIds.registerInfo).toSpanned()

        val statusText = getString(StringIds.registerLoginLink).toSpanned()
        val status = SpannableString(statusText)
        // Characters 22 until 30 of the login prompt become a link back to LoginActivity.
        status.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    navigateToLogin()
                }
            }, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.forgotText.setLinkText(status)
        viewBinding.forgotText.setLinkTextColor(Color.parseColor("#FF1200"))
        // Logged each time the labels are built, which is once per onCreate.
        trackEvent("Registration_Page", "Register")
    }

    /**
     * Must run before observeViewModel, which subscribes through uiStateViewModel only if it is
     * already set.
     */
    private fun initViewModel() {
        uiStateViewModel = ViewModelProvider(this)[ContractViewModel::class.java]
        registerViewModel.onCleared()
    }

    /**
     * Finishes this screen before starting LoginActivity, so back navigation does not return to
     * registration.
     */
    private fun navigateToLogin() {
        finish()
        Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
    }

    /**
     * Passing true ignores the visited tags and validates every field; the call also refreshes
     * isContractAccepted and the phone tag read below.
     */
    private fun submitRegistration() {
        val isFormValid = validateForm(true)

        // Names need at least two characters here even when validateForm accepted them. If the
        // fields are valid but the checkbox is unchecked or a name is one character long, only the
        // generic error in sectionFive is shown.
        if (isFormValid && isContractAccepted && viewBinding.firstNameText().length > 1 && viewBinding.lastNameText().length > 1) {
            // trim { it <= ' ' } strips spaces and control characters from both ends.
            registerParams.birthDate = viewBinding.codeLayout.editText?.text.toString().trim { it <= ' ' }
            // Reads the layout's tag, which validateForm set just above to the phone text after
            // removePhoneFormatting; it is passed through removePhoneFormatting once more.
            registerParams.mobileNumber = viewBinding.phoneInputLayout.tag.toString().removePhoneFormatting()
            registerParams.firstName = viewBinding.nameLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.lastName = viewBinding.confirmLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.email = viewBinding.emailLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.password = viewBinding.passwordLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.userContractVersion = contractVersion
            registerParams.personalDataContractVersion = personalDataContractVersion
            registerParams.communicationPermissionContractVersion = personalDataContractVersion
            // Both consent flags are sent as true whatever else is on the form.
            registerParams.allowCommunication = true
            registerParams.shareMyPersonalData = true
            // UTM values are read from Prefs at submit time.
            registerParams.utm = getUtmParams()
            Prefs.getInstance().putString("otpPhoneNumber", registerParams.mobileNumber)
            Prefs.getInstance().putString("otpPassword", registerParams.password)
            // Static flag exposed through isRegistrationInProgress, set just before the request
            // starts.
            registrationInProgress = true
            registerViewModel.register(registerParams)
        } else if (isFormValid) {
            viewBinding.sectionFive.visibility = View.VISIBLE
            viewBinding.errorText.text = getString(StringIds.registerFormInvalid)
        }
    }

    /**
     * Reads the inner input views directly, while submitRegistration reads values through the
     * layouts' editText.
     */
    private fun FormBindingBase.firstNameText(): String = nameInput.text.toString()

    private fun FormBindingBase.lastNameText(): String = confirmInput.text.toString()



    /**
     * LOADING shows progress. ERROR shows the server message in sectionFive and reveals
     * loginButton. SUCCESS records analytics, updates the profile and the member's phone, but does
     * not navigate, since onRegisterComplete does that. Any other status only hides the dialog.
     */
    private fun onRegisterResource(registerResource: Resource<*>) {
        when (registerResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.ERROR -> {
                hideProgressDialog()
                viewBinding.sectionFive.visibility = View.VISIBLE
                viewBinding.loginButton.visibility = View.VISIBLE
                // A null errorModel leaves the error text empty.
                viewBinding.errorText.text = registerResource.errorModel?.message
                trackEvent("Register/Fail_with_Reason_Code", "Register/Fail")
            }

            Resource.Status.SUCCESS -> {
                trackEvent("Register/Congrulation_page", "Register/Congrulation")
                resetAnalyticsSession()
                registerViewModel.trackRegisterEvent()
                hideProgressDialog()
                notificationManager?.handleNotLoggedIn(this.applicationContext)
                registerViewModel?.updateProfile()
                // Falls back to "" when mobileNumber is null; when there is no current member,
                // nothing is set.
                SessionManager.getMember()?.mobileNumber = registerParams.mobileNumber ?: ""
            }

            else -> {
                hideProgressDialog()
            }
        }
    }

    /**
     * Sends a tracking event and sets crash-reporting user keys after a successful registration.
     */
    private fun resetAnalyticsSession() {
        GoogleAnalyticsTracker.instance?.trackAdjustEvent("EVENT_TOKEN_PLACEHOLDER")
        AnalyticsTracker.setCrashlyticsUserKeys()
    }

    /**
     * Any emission navigates, whatever the resource's status, and finishes this screen so that it
     * leaves the back stack.
     */
    private fun onRegisterComplete(resource: Resource<*>) {
        Utils.startActivityWithFlags(
            RegisterCompleteActivity::class.java,
            registerViewModel.buildRegisterBundle(),
            false
        )
        finish()
    }

    /**
     * Only the first banner is used, and an empty list leaves the logo unchanged; the casts assume
     * a List of BannerUiModel and throw otherwise.
     */
    private fun onBannerState(state: UiState<*>) {
        if (state is UiState.Success) {
            val banners = state.data as List<*>
            if (banners.isNotEmpty()) {
                val imageView = viewBinding.logoImage
                Utils.loadImage(imageView, (banners.first() as BannerUiModel).bannerUrl)
            }
        }
    }

    /**
     * Non-success states keep the previously stored values.
     */
    private fun onContractState(state: UiState<*>) {
        if (state is UiState.Success) {
            val uiModel = state.data as ContractUiModel
            contractVersion = uiModel.version
            contractText = uiModel.contract
        }
    }

    private fun onPersonalContractState(state: UiState<*>) {
        if (state is UiState.Success) {
            val uiModel = state.data as ContractUiModel
            personalDataContractVersion = uiModel.version
            personalDataContractText = uiModel.contract
        }
    }

    /**
     * All events share the "Registration" category.
     */
    private fun trackEvent(action: String, label: String) {
        AnalyticsTracker.trackEvent("Registration", action, label)
    }

    /**
     * Order matters: the binding gets its view model and lifecycle owner, uiStateViewModel is
     * created before observers attach, setupUi then installs the field tags, and banners are
     * requested last with the "ANDROID_REGISTER" key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.setViewModel(registerViewModel)
        binding.setLifecycleOwner(this)
        initViewModel()
        observeViewModel()
        setupUi()
        registerViewModel.loadBanners("ANDROID_REGISTER")
    }

    /**
     * Shared listener for the last name, birth date and e-mail fields. Gaining focus hides both
     * panels and marks the field as visited; losing focus re-validates only visited fields.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            hideModals()
            view.tag = true
        } else {
            validateForm(false)
        }
    }

    /**
     * Swaps a password rule icon between the valid and invalid drawables.
     */
    private fun updatePasswordRuleIcon(isValid: Boolean, iconView: AppCompatImageView) {
        if (isValid) iconView.setImageResource(IconIds.ruleValid) else iconView.setImageResource(IconIds.ruleInvalid)
    }

    /**
     * ContractActivity receives the title and the contract text as the "title" and "text" extras;
     * a null text is passed through as is.
     */
    private fun openContractActivity(title: String, subTitle: String?) {
        val args = Bundle()
        args.putString("title", title)
        args.putString("text", subTitle)
        Utils.startActivityWithFlags(
            ContractActivity::class.java,
            args,
            false
        )
    }

    private fun onContractLinkClick() {
        openContractActivity(getString(StringIds.contractTitle), personalDataContractText)
    }

    private fun onBackClick() {
        navigateToLogin()
    }

    private fun onSubmitClick() {
        submitRegistration()
    }

    /**
     * Shows or hides the password rules panel depending on isPasswordModalVisible, then flips that
     * flag.
     */
    private fun onPasswordInfoClick() {
        viewBinding.passwordModal.visibility = if (!isPasswordModalVisible) View.VISIBLE else View.GONE

        isPasswordModalVisible = !isPasswordModalVisible
    }

    // A field is only validated once it has been focused (its tag is true), unless validation is forced.
    private fun validateForm(decideLater: Boolean): Boolean {
        // With decideLater false, as on focus loss, a field is checked only if its tag is true.
        // For the first name, an empty value shows firstNameRequired and a single character shows
        // nameTooShort; other invalid values leave sectionOne as it was.
        if (decideLater || viewBinding.nameLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidFirstName(viewBinding.nameLayout.editText?.text.toString())) {
                if (viewBinding.nameInput.text.toString().isEmpty()) {
                    viewBinding.sectionOne.visibility = View.VISIBLE
                    viewBinding.subtitleText.text =
                        getString(StringIds.firstNameRequired)
                } else if (viewBinding.nameInput.text.toString().length == 1) {
                    viewBinding.sectionOne.visibility = View.VISIBLE
                    viewBinding.subtitleText.text =
                        getString(StringIds.nameTooShort)
                }
            } else {
                viewBinding.sectionOne.visibility = View.GONE
            }
        } else {
            viewBinding.sectionOne.visibility = View.GONE
        }

        // The last name follows the same rules, writing to sectionTwo and captionText.
        if (decideLater || viewBinding.confirmLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidLastName(viewBinding.confirmLayout.editText?.text.toString())) {
                if (viewBinding.confirmInput.text.toString().isEmpty()) {
                    viewBinding.sectionTwo.visibility = View.VISIBLE
                    viewBinding.captionText.text =
                        getString(StringIds.lastNameRequired)
                } else if (viewBinding.confirmInput.text.toString().length == 1) {
                    viewBinding.sectionTwo.visibility = View.VISIBLE
                    viewBinding.captionText.text =
                        getString(StringIds.nameTooShort)
                }
            } else {
                viewBinding.sectionTwo.visibility = View.GONE
            }
        } else {
            viewBinding.sectionTwo.visibility = View.GONE
        }

        // The identity number uses the layout's built-in error text instead of a separate section.
        if (decideLater || viewBinding.identityLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidIdentityNumber(viewBinding.identityLayout.editText?.text.toString())) {
                viewBinding.identityLayout.isErrorEnabled = true
                viewBinding.identityLayout.error = getString(StringIds.identityNumberInvalid)
            } else {
                viewBinding.identityLayout.isErrorEnabled = false
            }
        } else {
            viewBinding.identityLayout.isErrorEnabled = false
        }
        // Read from codeInput on every call, so it is never null here, which the !! below relies
        // on.
        birthDate = viewBinding.codeInput.text.toString()

        // The format is checked in dd.MM.yyyy, only for a visited field or when forced.
        val isBirthDateFormatInvalid =
            (decideLater || viewBinding.codeLayout.editText?.tag as Boolean) &&
                !InputValidator.isValidDate(viewBinding.codeLayout.editText?.text.toString(), "dd.MM.yyyy")
        if (isBirthDateFormatInvalid) {
            viewBinding.sectionThree.visibility = View.VISIBLE
            viewBinding.helperText.text =
                getString(StringIds.birthdateInvalid, BirthDateUtils.getAdultBirthDate())
        } else if (!Regex("").matches(birthDate!!)) {
            if (!BirthDateUtils.isAdult(birthDate!!)) {
                viewBinding.sectionThree.visibility = View.VISIBLE
                viewBinding.helperText.text = getString(StringIds.birthdateInvalid, BirthDateUtils.getAdultBirthDate())
            } else {
                viewBinding.sectionThree.visibility = View.GONE
            }
        }

        // Both branches show emailInvalid, so an empty e-mail and a malformed one look the same.
        val emailText = viewBinding.emailLayout.editText?.text.toString()

        if (decideLater || viewBinding.emailLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidEmail(viewBinding.emailLayout.editText?.text.toString())) {
                if (emailText.isEmpty()) {
                    viewBinding.sectionFour.visibility = View.VISIBLE
                    viewBinding.emailHint.text = getString(StringIds.emailInvalid)
                } else {
                    viewBinding.sectionFour.visibility = View.VISIBLE
                    viewBinding.emailHint.text = getString(StringIds.emailInvalid)
                }
            } else {
                viewBinding.sectionFour.visibility = View.GONE
            }
        } else {
            viewBinding.sectionFour.visibility = View.GONE
        }

        // The checkbox state is captured here, so submitRegistration sees its value as of its own
        // validation call.
        isContractAccepted = viewBinding.rememberBox.checked
        val rawPhone = viewBinding.phoneInputLayout.editText?.text.toString().removePhoneFormatting()
        // The unformatted phone goes on the layout's tag, not on the editText's tag, which holds
        // the visited flag; submitRegistration reads it from there.
        viewBinding.phoneInputLayout.tag = rawPhone

        // The phone panel never overlaps the password panel, because it stays hidden while
        // passwordModal is visible; for an unvisited phone field, phoneModal is left untouched.
        if (decideLater || viewBinding.phoneInputLayout.editText?.tag as Boolean) {
            if (BirthDateUtils.isValidGsmNumber(rawPhone)) {
                viewBinding.phoneModal.visibility = View.GONE
            } else {
                viewBinding.phoneModal.visibility =
                    if (viewBinding.passwordModal.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        val text = viewBinding.passwordLayout.editText?.text.toString()
        // An empty password marks rules 1, 2, 3 and 5 invalid and returns false at once, skipping
        // the combined check and the password panel update below.
        if (text.isEmpty()) {
            updatePasswordRuleIcon(false, viewBinding.passwordModal.ivRule1)
            updatePasswordRuleIcon(false, viewBinding.passwordModal.ivRule2)
            updatePasswordRuleIcon(false, viewBinding.passwordModal.ivRule3)
            updatePasswordRuleIcon(false, viewBinding.passwordModal.ivRule5)
            return false
        }

        val isPasswordValid: Boolean
        // Length 10 means a complete dd.MM.yyyy date. For example, "05.03.1990" is reformatted to
        // "05031990" and the password must not contain it. Shorter dates skip this rule, and rule
        // 3 is shown as met.
        if (birthDate?.length == 10) {
            // The password must not contain the birth date
            isPasswordValid = InputValidator.hasMinimumLength(text) &&
                InputValidator.excludesDate(
                    text,
                    DateUtils.reformat(birthDate!!, "dd.MM.yyyy", "ddMMyyyy")
                ) &&
                InputValidator.hasRequiredCharacters(text) &&
                !InputValidator.containsForbiddenPattern(text)
            updatePasswordRuleIcon(
                InputValidator.excludesDate(
                    text,
                    DateUtils.reformat(birthDate!!, "dd.MM.yyyy", "ddMMyyyy")
                ),
                viewBinding.passwordModal.ivRule3
            )
        } else {
            isPasswordValid = InputValidator.hasMinimumLength(text) &&
                InputValidator.hasRequiredCharacters(text) &&
                !InputValidator.containsForbiddenPattern(text)
            updatePasswordRuleIcon(true, viewBinding.passwordModal.ivRule3)
        }

        // Rule icons 1, 2 and 5 are refreshed for every non-empty password, whatever the birth
        // date.
        updatePasswordRuleIcon(InputValidator.hasMinimumLength(text), viewBinding.passwordModal.ivRule1)
        updatePasswordRuleIcon(InputValidator.hasRequiredCharacters(text), viewBinding.passwordModal.ivRule2)
        updatePasswordRuleIcon(!InputValidator.containsForbiddenPattern(text), viewBinding.passwordModal.ivRule5)

        // The password panel opens whenever any password rule fails, even after the field has lost
        // focus.
        viewBinding.passwordModal.visibility = if (!isPasswordValid) View.VISIBLE else View.GONE

        // The returned value ignores the visited tags. It is true only if the password, e-mail,
        // identity number, phone and birth date all pass; the names and the contract are checked
        // in submitRegistration.
        val birthDateText = birthDate ?: ""
        return isPasswordValid &&
            InputValidator.isValidEmail(emailText) &&
            InputValidator.isValidIdentityNumber(viewBinding.identityLayout.editText?.text.toString()) &&
            BirthDateUtils.isValidGsmNumber(rawPhone) &&
            InputValidator.isValidDate(birthDateText, "dd.MM.yyyy") &&
            BirthDateUtils.isAdult(birthDateText)
    }

    /**
     * Each UTM key absent from Prefs becomes null in the model.
     */
    private fun getUtmParams(): SmartBeeRequestModel {
        return SmartBeeRequestModel(
            Prefs.getInstance().getString("utm_source", null),
            Prefs.getInstance().getString("utm_campaign", null),
            Prefs.getInstance().getString("utm_medium", null),
            Prefs.getInstance().getString("utm_content", null),
            Prefs.getInstance().getString("utm_term", null)
        )
    }

    private fun hideModals() {
        viewBinding.passwordModal.visibility = View.GONE
        viewBinding.phoneModal.visibility = View.GONE
    }

    /**
     * The identity hint view is visible only while the field has focus.
     */
    private fun onIdentityFocusChange(v: View, hasFocus: Boolean) {
        viewBinding.identityView.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (hasFocus) {
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    /**
     * While focused, the phone panel shows only if the digits are not a valid GSM number; losing
     * focus always hides it.
     */
    private fun updatePhoneModalVisibility(hasFocus: Boolean) {
        val rawPhone = viewBinding.phoneInputLayout.editText?.text.toString().removePhoneFormatting()
        if (hasFocus) {
            viewBinding.phoneModal.visibility =
                if (BirthDateUtils.isValidGsmNumber(rawPhone)) View.GONE else View.VISIBLE
        } else {
            viewBinding.phoneModal.visibility = View.GONE
        }
    }

    /**
     * Focusing scrolls the field into view, opens the rules panel and closes the phone panel;
     * losing focus validates, which reopens the panel if the password breaks a rule.
     */
    private fun onPasswordFocusChange(v: View, hasFocus: Boolean) {
        viewBinding.passwordModal.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (hasFocus) {
            viewBinding.scrollView.scrollTo(0, v.bottom)
            viewBinding.phoneModal.visibility = View.GONE
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    /**
     * Same pattern as the password field, with the two panels swapped.
     */
    private fun onPhoneFocusChange(v: View, hasFocus: Boolean) {
        updatePhoneModalVisibility(hasFocus)
        if (hasFocus) {
            viewBinding.scrollView.scrollTo(0, v.bottom)
            viewBinding.passwordModal.visibility = View.GONE
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    /**
     * Both panels are hidden on gaining and on losing focus.
     */
    private fun onFirstNameFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.tag = true
        } else {
            validateForm(false)
        }
        hideModals()
    }

    private fun setupFirstNameField() {
        viewBinding.nameLayout.editText?.tag = false
        viewBinding.nameLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFirstNameFocusChange(v, hasFocus) }
        // Removing spaces inside onTextChanged calls setText, which fires this watcher again; the
        // second pass finds no space and stops. The cursor then moves to the end, so typing "Ann
        // a" leaves "Anna" with the cursor after the last letter.
        viewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = viewBinding.nameInput
                if (editText.text.toString().contains(" ")) {
                    editText.setText(editText.text.toString().replace(" ",""))
                    editText.setSelection(editText.text.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupLastNameField() {
        viewBinding.confirmLayout.editText?.tag = false
        // Uses the activity's shared onFocusChange.
        viewBinding.confirmLayout.editText?.onFocusChangeListener = this
        // Any edit closes both panels.
        viewBinding.confirmLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                hideModals()
            }
        })

        // Strips spaces exactly as the first name watcher does.
        viewBinding.confirmInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = viewBinding.confirmInput
                if (editText.text.toString().contains(" ")) {
                    editText.setText(editText.text.toString().replace(" ",""))
                    editText.setSelection(editText.text.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupBirthDateField() {
        viewBinding.codeLayout.editText?.tag = false
        viewBinding.codeLayout.editText?.onFocusChangeListener = this
        // Applies the "##.##.####" mask to the birth date input.
        viewBinding.codeLayout.editText?.addTextChangedListener(DateMaskTextWatcher("##.##.####"))

        viewBinding.codeLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Re-validates only for a complete 10-character date that differs from the one
            // validateForm last read. For example, "01.02.200" does nothing, while "01.02.2000"
            // triggers validation. It returns early while birthDate is null, that is, before
            // validateForm has run once.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                birthDateInput = s.toString().trim { it <= ' ' }
                if (birthDate == null || birthDateInput.isNullOrEmpty()) return
                if (birthDateInput != birthDate && birthDateInput?.length == 10) {
                    birthDate = birthDateInput
                    validateForm(false)
                }
            }

            override fun afterTextChanged(s: Editable) {
                hideModals()
            }
        })
    }

    private fun setupEmailField() {
        viewBinding.emailLayout.editText?.tag = false
        viewBinding.emailLayout.editText?.onFocusChangeListener = this
        viewBinding.emailLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideModals()
            }
        })
    }

    /**
     * Formats input with the "(0##) ### ####" mask; validateForm and submitRegistration strip this
     * formatting again before checking or sending the number.
     */
    private fun setupPhoneField() {
        viewBinding.phoneInputLayout.editText?.tag = false
        viewBinding.phoneInputLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChange(v, hasFocus) }
        viewBinding.phoneInputLayout.editText?.addTextChangedListener(
            MaskTextWatcher(
                "(0##) ### ####",
                "0123456789"
            )
        )
    }

    private fun setupPasswordField() {
        viewBinding.passwordLayout.editText?.tag = false
        // Switches between plain and hidden text, then moves the cursor to the end; the !! assumes
        // the layout has an editText.
        viewBinding.arrowImage.setOnClickListener {
            if (!isPasswordVisible) {
                viewBinding.arrowImage.setImageResource(DrawableIds.passwordShown)
                viewBinding.passwordLayout.editText?.transformationMethod = HideReturnsTransformationMethod()
            } else {
                viewBinding.passwordLayout.editText?.transformationMethod = PasswordTransformationMethod()
                viewBinding.arrowImage.setImageResource(DrawableIds.passwordHidden)
            }
            viewBinding.passwordLayout.editText?.setSelection(viewBinding.passwordLayout.editText!!.text.length)
            isPasswordVisible = !isPasswordVisible
        }

        viewBinding.passwordLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPasswordFocusChange(v, hasFocus) }
        // Every keystroke re-runs validateForm(false), so the rule icons update live.
        viewBinding.passwordLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateForm(false)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setupIdentityField() {
        // The identity field uses its own focus handler, which also toggles identityView.
        viewBinding.identityLayout.editText?.tag = false
        viewBinding.identityLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onIdentityFocusChange(v, hasFocus) }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances; in this class only
         * submitRegistration sets it.
         */
        private var registrationInProgress = false

        fun isRegistrationInProgress(): Boolean {
            return registrationInProgress
        }
    }
}
