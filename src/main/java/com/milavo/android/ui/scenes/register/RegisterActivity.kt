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
import com.milavo.android.network.base.Resource
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.register.complete.RegisterCompleteActivity
import com.milavo.android.ui.scenes.register.contract.ContractActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.BirthDateUtils
import com.milavo.android.utils.helpers.EventTracker
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.domain.model.SmartBeeRequestModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.remote.model.contract.ContractUiModel
import com.milavo.presentation.util.UiState
import app.contract.viewmodel.ContractViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.RegisterViewBinding
import extensions.fromHtmlCompat
import extensions.setLinkText
import extensions.stripPhoneFormat
import resources.DrawableIds
import resources.IconIds
import app.resources3.LayoutIds
import resources.StringIds
import app.push.SessionManager
import util.DateMaskTextWatcher
import app.util.DateUtils
import app.util.InputValidator
import app.util.MaskTextWatcher
import app.injection.register.RegisterViewModel

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnFocusChangeListener {

    private var uiStateViewModel: ContractViewModel? = null
    var isPasswordVisible = false
    var isPasswordModalVisible = false
    private var isContractAccepted: Boolean = false
    private var contractVersion: String? = null
    private var personalDataContractVersion: String? = null
    private var contractText: String? = null
    private var personalDataContractText: String? = null
    private var birthDate: String? = null
    private var birthDateInput: String? = null
    private val registerParams = RegisterParams()
    private var notificationManager: MNotificationManager? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activityRegister
    }

    override fun getViewModelClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    private fun setupUi() {
        setupLabelsAndLinks()
        initViews()
    }

    private fun setupClickListeners() {
        binding.registerPasswordInfo.setOnClickListener { onPasswordInfoClick() }
        binding.registerSubmitBtn.setOnClickListener { onSubmitClick() }
        binding.loginSignInBtnRegister.setOnClickListener { onBackClick() }
        binding.registerPermissionInfoText.setOnClickListener { onContractLinkClick() }
        binding.registerContractInfoText.setOnClickListener { onContractLinkClick() }
    }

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

    private fun observeViewModel() {
        uiStateViewModel?.loadContract(true)
        uiStateViewModel?.loadContract(false)
        uiStateViewModel?.personalDataContractState?.observe(this) {
            onPersonalContractState(it)
        }
        uiStateViewModel?.userContractState?.observe(this) {
            onContractState(it)
        }
        viewModel.bannerState.observe(this) { state ->
            onBannerState(state)
        }
        viewModel.registerCompleteState.observe(this) { resource ->
            onRegisterComplete(resource)
        }
        viewModel.registerState.observe(this) { resource ->
            onRegisterResource(resource)
        }
    }

    private fun setupLabelsAndLinks() {
        binding.registerContractInfoText.text = getString(StringIds.registerContractInfo).fromHtmlCompat()


        binding.registerPermissionInfoText.text = getString(StringIds.registerPermissionInfo).fromHtmlCompat()

        val rememberText = getString(StringIds.registerContractApproval).fromHtmlCompat()
        val rememberBox = SpannableString(rememberText)
        rememberBox.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    openContractActivity(getString(StringIds.contractTitle), contractText)
                }
            },
            9, 28,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.registerContractCheckbox.setSpannableString(rememberBox)
        binding.registerContractCheckbox.setTextColorLink(Color.parseColor("#ff1200"))


        binding.registerInfoText.text = getString(StringIds.registerInfo).fromHtmlCompat()

        val statusText = getString(StringIds.registerLoginLink).fromHtmlCompat()
        val status = SpannableString(statusText)
        status.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    navigateToLogin()
                }
            }, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLogin.setLinkText(status)
        binding.tvLogin.setLinkTextColor(Color.parseColor("#FF1200"))
        trackEvent("Registration_Page", "Register")
    }

    private fun initViewModel() {
        uiStateViewModel = ViewModelProvider(this)[ContractViewModel::class.java]
        viewModel.onCleared()
    }

    private fun navigateToLogin() {
        finish()
        Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
    }

    private fun submitRegistration() {
        val isFormValid = validateForm(true)

        if (isFormValid && isContractAccepted && binding.firstNameText().length > 1 && binding.lastNameText().length > 1) {
            registerParams.birthDate = binding.registerBirthdateLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.mobileNumber = binding.registerPhoneLayout.tag.toString().stripPhoneFormat()
            registerParams.firstName = binding.registerFirstNameLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.lastName = binding.registerLastNameLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.email = binding.registerEmailLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.password = binding.registerPasswordLayout.editText?.text.toString().trim { it <= ' ' }
            registerParams.userContractVersion = contractVersion
            registerParams.personalDataContractVersion = personalDataContractVersion
            registerParams.communicationPermissionContractVersion = personalDataContractVersion
            registerParams.allowCommunication = true
            registerParams.shareMyPersonalData = true
            registerParams.utm = getUtmParams()
            Prefs.getInstance().putString("otpPhoneNumber", registerParams.mobileNumber)
            Prefs.getInstance().putString("otpPassword", registerParams.password)
            registrationInProgress = true
            viewModel.register(registerParams)
        } else if (isFormValid) {
            binding.registerInputAlertLayout.visibility = View.VISIBLE
            binding.registerInputAlertText.text = getString(StringIds.registerFormInvalid)
        }
    }

    private fun RegisterViewBinding.firstNameText(): String = registerFirstNameInput.text.toString()

    private fun RegisterViewBinding.lastNameText(): String = registerLastNameInput.text.toString()



    private fun onRegisterResource(registerResource: Resource<*>) {
        when (registerResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.ERROR -> {
                hideProgressDialog()
                binding.registerInputAlertLayout.visibility = View.VISIBLE
                binding.loginSignInBtnRegister.visibility = View.VISIBLE
                binding.registerInputAlertText.text = registerResource.errorModel?.message
                trackEvent("Register/Fail_with_Reason_Code", "Register/Fail")
            }

            Resource.Status.SUCCESS -> {
                trackEvent("Register/Congrulation_page", "Register/Congrulation")
                resetAnalyticsSession()
                viewModel.trackRegisterEvent()
                hideProgressDialog()
                notificationManager?.handleNotLoggedIn(this.applicationContext)
                viewModel?.updateProfile()
                SessionManager.getMember()?.setMobileNumber(registerParams.mobileNumber ?: "")
            }

            else -> {
                hideProgressDialog()
            }
        }
    }

    private fun resetAnalyticsSession() {
        EventTracker.getInstance()?.trackAdjustEvent("EVENT_TOKEN_PLACEHOLDER")
        AnalyticsTracker.setCrashlyticsUserKeys()
    }

    private fun onRegisterComplete(resource: Resource<*>) {
        Utils.startActivityWithFlags(
            RegisterCompleteActivity::class.java,
            viewModel.buildRegisterBundle(),
            false
        )
        finish()
    }

    private fun onBannerState(state: UiState<*>) {
        if (state is UiState.Success) {
            val banners = state.data as List<*>
            if (banners.isNotEmpty()) {
                val imageView = binding.ivRegisterBanner
                Utils.loadImage(imageView, (banners.first() as BannerUiModel).bannerUrl)
            }
        }
    }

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

    private fun trackEvent(action: String, label: String) {
        AnalyticsTracker.trackEvent("Registration", action, label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        initViewModel()
        observeViewModel()
        setupUi()
        viewModel.loadBanners("ANDROID_REGISTER")
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            hideModals()
            view.tag = true
        } else {
            validateForm(false)
        }
    }

    private fun updatePasswordRuleIcon(isValid: Boolean, iconView: AppCompatImageView) {
        if (isValid) iconView.setImageResource(IconIds.ruleValid) else iconView.setImageResource(IconIds.ruleInvalid)
    }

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

    private fun onPasswordInfoClick() {
        binding.registerPasswordModalView.visibility = if (!isPasswordModalVisible) View.VISIBLE else View.GONE

        isPasswordModalVisible = !isPasswordModalVisible
    }

    // A field is only validated once it has been focused (its tag is true), unless validation is forced.
    private fun validateForm(decideLater: Boolean): Boolean {
        if (decideLater || binding.registerFirstNameLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidFirstName(binding.registerFirstNameLayout.editText?.text.toString())) {
                if (binding.registerFirstNameInput.text.toString().isEmpty()) {
                    binding.textViewFirstNameError.visibility = View.VISIBLE
                    binding.firstNameErrorText.text =
                        getString(StringIds.firstNameRequired)
                } else if (binding.registerFirstNameInput.text.toString().length == 1) {
                    binding.textViewFirstNameError.visibility = View.VISIBLE
                    binding.firstNameErrorText.text =
                        getString(StringIds.nameTooShort)
                }
            } else {
                binding.textViewFirstNameError.visibility = View.GONE
            }
        } else {
            binding.textViewFirstNameError.visibility = View.GONE
        }

        if (decideLater || binding.registerLastNameLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidLastName(binding.registerLastNameLayout.editText?.text.toString())) {
                if (binding.registerLastNameInput.text.toString().isEmpty()) {
                    binding.textViewLastNameError.visibility = View.VISIBLE
                    binding.lastNameErrorText.text =
                        getString(StringIds.lastNameRequired)
                } else if (binding.registerLastNameInput.text.toString().length == 1) {
                    binding.textViewLastNameError.visibility = View.VISIBLE
                    binding.lastNameErrorText.text =
                        getString(StringIds.nameTooShort)
                }
            } else {
                binding.textViewLastNameError.visibility = View.GONE
            }
        } else {
            binding.textViewLastNameError.visibility = View.GONE
        }

        if (decideLater || binding.registerIdentityNumberLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidIdentityNumber(binding.registerIdentityNumberLayout.editText?.text.toString())) {
                binding.registerIdentityNumberLayout.isErrorEnabled = true
                binding.registerIdentityNumberLayout.error = getString(StringIds.identityNumberInvalid)
            } else {
                binding.registerIdentityNumberLayout.isErrorEnabled = false
            }
        } else {
            binding.registerIdentityNumberLayout.isErrorEnabled = false
        }
        birthDate = binding.registerBirthdateInput.text.toString()

        val isBirthDateFormatInvalid =
            (decideLater || binding.registerBirthdateLayout.editText?.tag as Boolean) &&
                !InputValidator.isValidDate(binding.registerBirthdateLayout.editText?.text.toString(), "dd.MM.yyyy")
        if (isBirthDateFormatInvalid) {
            binding.textViewBirthdateError.visibility = View.VISIBLE
            binding.birthdateErrorText.text =
                getString(StringIds.birthdateInvalid, BirthDateUtils.getAdultBirthDate())
        } else if (!Regex("").matches(birthDate!!)) {
            if (!BirthDateUtils.isAdult(birthDate!!)) {
                binding.textViewBirthdateError.visibility = View.VISIBLE
                binding.birthdateErrorText.text = getString(StringIds.birthdateInvalid, BirthDateUtils.getAdultBirthDate())
            } else {
                binding.textViewBirthdateError.visibility = View.GONE
            }
        }

        val emailText = binding.registerEmailLayout.editText?.text.toString()

        if (decideLater || binding.registerEmailLayout.editText?.tag as Boolean) {
            if (!InputValidator.isValidEmail(binding.registerEmailLayout.editText?.text.toString())) {
                if (emailText.isEmpty()) {
                    binding.textViewEmailError.visibility = View.VISIBLE
                    binding.emailErrorText.text = getString(StringIds.emailInvalid)
                } else {
                    binding.textViewEmailError.visibility = View.VISIBLE
                    binding.emailErrorText.text = getString(StringIds.emailInvalid)
                }
            } else {
                binding.textViewEmailError.visibility = View.GONE
            }
        } else {
            binding.textViewEmailError.visibility = View.GONE
        }

        isContractAccepted = binding.registerContractCheckbox.checked
        val rawPhone = binding.registerPhoneLayout.editText?.text.toString().stripPhoneFormat()
        binding.registerPhoneLayout.tag = rawPhone

        if (decideLater || binding.registerPhoneLayout.editText?.tag as Boolean) {
            if (BirthDateUtils.isValidGsmNumber(rawPhone)) {
                binding.registerPhoneModalView.visibility = View.GONE
            } else {
                binding.registerPhoneModalView.visibility =
                    if (binding.registerPasswordModalView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        val text = binding.registerPasswordLayout.editText?.text.toString()
        if (text.isEmpty()) {
            updatePasswordRuleIcon(false, binding.registerPasswordModalView.ivRule1)
            updatePasswordRuleIcon(false, binding.registerPasswordModalView.ivRule2)
            updatePasswordRuleIcon(false, binding.registerPasswordModalView.ivRule3)
            updatePasswordRuleIcon(false, binding.registerPasswordModalView.ivRule5)
            return false
        }

        val isPasswordValid: Boolean
        if (birthDate?.length == 10) {
            // The password must not contain the birth date
            isPasswordValid = InputValidator.hasMinimumLength(text) &&
                InputValidator.excludesBirthDate(
                    text,
                    DateUtils.reformat(birthDate, "yyyy-MM-dd", "ddMMyyyy")
                ) &&
                InputValidator.hasRequiredCharacters(text) &&
                !InputValidator.hasForbiddenSequence(text)
            updatePasswordRuleIcon(
                InputValidator.excludesBirthDate(
                    text,
                    DateUtils.reformat(birthDate, "yyyy-MM-dd", "ddMMyyyy")
                ),
                binding.registerPasswordModalView.ivRule3
            )
        } else {
            isPasswordValid = InputValidator.hasMinimumLength(text) &&
                InputValidator.hasRequiredCharacters(text) &&
                !InputValidator.hasForbiddenSequence(text)
            updatePasswordRuleIcon(true, binding.registerPasswordModalView.ivRule3)
        }

        updatePasswordRuleIcon(InputValidator.hasMinimumLength(text), binding.registerPasswordModalView.ivRule1)
        updatePasswordRuleIcon(InputValidator.hasRequiredCharacters(text), binding.registerPasswordModalView.ivRule2)
        updatePasswordRuleIcon(!InputValidator.hasForbiddenSequence(text), binding.registerPasswordModalView.ivRule5)

        binding.registerPasswordModalView.visibility = if (!isPasswordValid) View.VISIBLE else View.GONE

        return isPasswordValid
    }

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
        binding.registerPasswordModalView.visibility = View.GONE
        binding.registerPhoneModalView.visibility = View.GONE
    }

    private fun onIdentityFocusChange(v: View, hasFocus: Boolean) {
        binding.registerIdentityNumberModalView.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (hasFocus) {
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    private fun updatePhoneModalVisibility(hasFocus: Boolean) {
        val rawPhone = binding.registerPhoneLayout.editText?.text.toString().stripPhoneFormat()
        if (hasFocus) {
            binding.registerPhoneModalView.visibility =
                if (BirthDateUtils.isValidGsmNumber(rawPhone)) View.GONE else View.VISIBLE
        } else {
            binding.registerPhoneModalView.visibility = View.GONE
        }
    }

    private fun onPasswordFocusChange(v: View, hasFocus: Boolean) {
        binding.registerPasswordModalView.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (hasFocus) {
            binding.registerScrollView.scrollTo(0, v.bottom)
            binding.registerPhoneModalView.visibility = View.GONE
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    private fun onPhoneFocusChange(v: View, hasFocus: Boolean) {
        updatePhoneModalVisibility(hasFocus)
        if (hasFocus) {
            binding.registerScrollView.scrollTo(0, v.bottom)
            binding.registerPasswordModalView.visibility = View.GONE
            v.tag = true
        } else {
            validateForm(false)
        }
    }

    private fun onFirstNameFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            v.tag = true
        } else {
            validateForm(false)
        }
        hideModals()
    }

    private fun setupFirstNameField() {
        binding.registerFirstNameLayout.editText?.tag = false
        binding.registerFirstNameLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onFirstNameFocusChange(v, hasFocus) }
        binding.registerFirstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = binding.registerFirstNameInput
                if (editText.text.toString().contains(" ")) {
                    editText.setText(editText.text.toString().replace(" ",""))
                    editText.setSelection(editText.text.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupLastNameField() {
        binding.registerLastNameLayout.editText?.tag = false
        binding.registerLastNameLayout.editText?.onFocusChangeListener = this
        binding.registerLastNameLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                hideModals()
            }
        })

        binding.registerLastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editText = binding.registerLastNameInput
                if (editText.text.toString().contains(" ")) {
                    editText.setText(editText.text.toString().replace(" ",""))
                    editText.setSelection(editText.text.toString().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupBirthDateField() {
        binding.registerBirthdateLayout.editText?.tag = false
        binding.registerBirthdateLayout.editText?.onFocusChangeListener = this
        binding.registerBirthdateLayout.editText?.addTextChangedListener(DateMaskTextWatcher("##.##.####"))

        binding.registerBirthdateLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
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
        binding.registerEmailLayout.editText?.tag = false
        binding.registerEmailLayout.editText?.onFocusChangeListener = this
        binding.registerEmailLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideModals()
            }
        })
    }

    private fun setupPhoneField() {
        binding.registerPhoneLayout.editText?.tag = false
        binding.registerPhoneLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChange(v, hasFocus) }
        binding.registerPhoneLayout.editText?.addTextChangedListener(
            MaskTextWatcher(
                "(0##) ### ####",
                "0123456789"
            )
        )
    }

    private fun setupPasswordField() {
        binding.registerPasswordLayout.editText?.tag = false
        binding.registerPasswordToggle.setOnClickListener {
            if (!isPasswordVisible) {
                binding.registerPasswordToggle.setImageResource(DrawableIds.passwordShown)
                binding.registerPasswordLayout.editText?.transformationMethod = HideReturnsTransformationMethod()
            } else {
                binding.registerPasswordLayout.editText?.transformationMethod = PasswordTransformationMethod()
                binding.registerPasswordToggle.setImageResource(DrawableIds.passwordHidden)
            }
            binding.registerPasswordLayout.editText?.setSelection(binding.registerPasswordLayout.editText!!.text.length)
            isPasswordVisible = !isPasswordVisible
        }

        binding.registerPasswordLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onPasswordFocusChange(v, hasFocus) }
        binding.registerPasswordLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateForm(false)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setupIdentityField() {
        binding.registerIdentityNumberLayout.editText?.tag = false
        binding.registerIdentityNumberLayout.editText?.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus -> onIdentityFocusChange(v, hasFocus) }
    }

    companion object {
        private var registrationInProgress = false

        fun isRegistrationInProgress(): Boolean {
            return registrationInProgress
        }
    }
}
