package com.milavo.android.ui.scenes.profile.settings.userinfo

import callbacks.ActivationCallback
import callbacks.DialogCallback
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import extensions.fromHtmlCompat
import extensions.handleResultWithProgress
import extensions.handleSuccessWithProgress
import extensions.onSuccess
import extensions.onSuccessData
import extensions.orDefault
import extensions.orEmpty
import extensions.valueOrDefault
import app.push.SessionManager
import databinding.MainHeaderBinding
import app.util.InputValidator
import app.util.MaskTextWatcher
import com.milavo.android.appstate.Member
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.base.Resource
import com.milavo.android.network.base.ServiceErrorModel
import com.milavo.android.network.responses.CitiesResponse
import com.milavo.android.network.responses.PhotoStatusResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import resources.R
import app.hilt.entrypoints.ProfileSetupViewModel
import app.dialog.ContractInfoDialog
import dialog.SmsValidationDialog
import app.settings.NotificationSettings
import java.util.ArrayList

@AndroidEntryPoint
class UserInformationActivity : Hilt_UserInformationActivity() {
    lateinit var smsValidationDialog: SmsValidationDialog
    var cityTouched: Boolean = false
    var teamTouched: Boolean = false

    /**
     * Confirming the popup closes the screen, while cancelling leaves it open.
     */
    class FinishOnConfirm(private val activity: UserInformationActivity) : DialogCallback {
        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() { }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_information
    }

    override fun getViewModelClass(): Class<*> = ProfileSetupViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a session the screen is left before any binding or observer is set up.
        if (!SessionManager.isLoggedIn()) { onBackPressed(); return }
        initBinding4()
        setupListeners()
        observeViewModel()
        // The mask has ten # slots grouped 3-3-2-2, and the second argument limits input to
        // digits.
        binding.zipLayout.editText?.addTextChangedListener(MaskTextWatcher("### ### ## ##", "0123456789"))
        binding.primaryButton.setOnClickListener(View.OnClickListener(Companion::openAccountVerification))
    }

    fun setupSpinner(list: ArrayList<String?>?, b: Spinner, z: Boolean) {
        // list must not be null. Position 0 acts as a hint row: it cannot be selected and is drawn
        // gray in the dropdown.
        val adapter = object : ArrayAdapter<String?>(this, R.layout.spinner_selected_item, list!!) {
            override fun isEnabled(i: Int): Boolean {
                return i != 0;
            }

            override fun getDropDownView(
                i: Int,
                bb: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(i, bb, parent)
                val tv = view as TextView

                if (i == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY)
                } else {
                    tv.setTextColor(Color.BLACK)
                }
                return view
            }

            override fun getView(i: Int, bb: View?, parent: ViewGroup): View {
                val view = super.getView(i, bb, parent)
                if (b.id == R.id.teamSpinner) {
                    // Until the user picks a city, show the saved city name
                    if (viewModel.getCityName()!!.length > 0 && !cityTouched) {
                        val itemTextView = view as TextView
                        itemTextView.text =
                            viewModel.getCityName()
                        return view
                    }
                }
                if (b.id == R.id.stateSpinner) {
                    // Until the user picks a team, show the saved team name
                    if (viewModel.getUserTeamName()!!.length > 0 && !teamTouched) {
                        val itemTextView = view as TextView
                        itemTextView.text =
                            viewModel.getUserTeamName()
                    }
                }
                return view

            }
        }
        // Specify the layout to use when the list of choices appears
        val layoutResourceId = R.layout.simple_list_item_multiple_choice_modified
        adapter.setDropDownViewResource(layoutResourceId)
        b.adapter = adapter

    }

    private fun initBinding4() {
        NotificationSettings.accessor.applyUserDetail(null)
        binding.onFormChanged(this)
    }

    private fun setupListeners() {
        val activity = this
        binding.cancelButton.setOnClickListener { view -> onResendSmsClick(activity, view) }
        binding.confirmButton.setOnClickListener { view -> onVerifyPhoneClick(activity, view) }
        binding.submitButton.setOnClickListener { view -> onSaveClick(activity, view) }
        binding.middleContainer.setOnClickListener { view -> onPhotoHintClick(activity, view) }
        binding.radioOff.setOnClickListener { view -> Companion.onFirstOptionClick(view) }
        binding.radioOn.setOnClickListener { view -> onSecondOptionClick(view) }
        binding.agreeCheckBox.setOnCheckedChangeListener { button, z -> Companion.onSharePersonalDataChanged(activity, button, z) }
        binding.dateInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                // topContainer is visible only while dateInput is empty.
                binding.topContainer.visibility = (if (sequence != null && sequence.length != 0) View.GONE else View.VISIBLE);
                NotificationSettings.accessor.setUsername(sequence?.toString())
                activity.updateSaveButton();
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        SessionManager.currentMember()?.fullName?.let {
            binding.cityInput.setText(it)
        }
    }

    private fun observeViewModel() {
        viewModel.loadReferenceData()
        viewModel.initialLiveData.observe(this) { responseResource -> handleSaveResult(this, responseResource) }
        viewModel.userInfoLiveData.observe(this) { userDetailResource -> handleUserDetail(this, userDetailResource) }
        viewModel.otpLiveData.observe(this) { responseResource -> handleSmsRequest(this, responseResource) }
        viewModel.profileLiveData.observe(this) { responseResource -> handleSmsValidation(this, responseResource) }
        setupPhoneTextWatcher()
        binding.zipLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) { updateVerificationUi() }
        })
        viewModel.lookupLiveData.observe(this) { preferencesResource -> handlePreferences(this, preferencesResource) }
        viewModel.socialLiveData.observe(this) { photoStatusResource -> handlePhotoStatus(this, photoStatusResource) }
    }

    /**
     * Requests the initial data and the city list, and observes the city and team lists, which
     * fill the spinners.
     */
    fun loadReferenceData() {
        viewModel.fetchInitialData()
        viewModel.citiesLiveData.observe(this) { resource -> handleCitiesResource(this, resource) }
        viewModel.fetchCities()
        viewModel.teamsLiveData.observe(this) { resource -> handleTeamsResource(this, resource) }
    }

    companion object {
        @JvmStatic
        private fun handleCitiesResource(activity: UserInformationActivity, cityListResource: Resource<CitiesResponse>): Unit {
            cityListResource.onSuccessData { bindCities(activity, it as CitiesResponse) }
        }

        @JvmStatic
        private fun bindCities(activity: UserInformationActivity, it: CitiesResponse) {
            // The response is stored in the view model before the spinner is built from its names.
            activity.viewModel.setCitiesResponse(it)

            activity.binding.addressLayout.hint = activity.getString(R.string.city_access_code)
            activity.binding.addressInput.setText(" ")

            activity.binding.stateLayout.hint = activity.getString(R.string.city_placeholder)
            activity.binding.stateInput.setText(" ")

            val names = it.getCityNames()
            val spinner: Spinner = activity.binding.countrySpinner
            activity.setupSpinner(names, spinner, activity.viewModel.getCityName() != null)


        }

        @JvmStatic
        private fun handleTeamsResource(
            activity: UserInformationActivity,
            teamListResource: Resource<TeamsResponse>
        ) {
            teamListResource.onSuccessData { bindTeams(activity, it as TeamsResponse) }
        }

        @JvmStatic
        private fun bindTeams(activity: UserInformationActivity, it: TeamsResponse) {
            // The response is stored in the view model before the state spinner is built from its
            // names.
            activity.viewModel.setTeamsResponse(it)
            val names = it.getTeamNames()
            val spinner: Spinner = activity.binding.stateSpinner
            activity.setupSpinner(names, spinner, activity.viewModel.getUserTeamName() != null)
        }

        @JvmStatic
        fun onFirstOptionClick(view: View?) {
            NotificationSettings.accessor.bindLeaguePass(view!!)
        }

        @JvmStatic
        fun onSecondOptionClick(view: View?) {
            NotificationSettings.accessor.bindLeaguePass(view!!)
        }

        @JvmStatic
        fun onSharePersonalDataChanged(
            activity: UserInformationActivity,
            compoundButton: CompoundButton?,
            z: Boolean
        ) {
            NotificationSettings.accessor.setSharePersonalData(z)
            activity.updateSaveButton()
        }

        @JvmStatic
        fun openAccountVerification(view: View?) {
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }

        @JvmStatic
        private fun handleSaveResult(
            activity: UserInformationActivity,
            responseResource: Resource<SimpleResponse>
        ) {
            responseResource.handleResultWithProgress({ onSaveSuccess(activity, it as SimpleResponse?) }) { onSaveError(activity, it as ServiceErrorModel) }
        }
        @JvmStatic
        fun onSaveSuccess(activity: UserInformationActivity, simpleResponse: SimpleResponse?) {
            // On success the text of nameInput is stored as the member's address before the popup
            // is shown.
            SessionManager.currentMember()?.setAddress(activity.binding.nameInput.text.toString())
            activity.viewModel.syncMemberName()
            PopupDisplay.helper.showInfoPopup(
                activity,
                null,
                simpleResponse?.message,
                activity.getString(R.string.ok),
                R.raw.original,
                FinishOnConfirm(activity)
            )
            activity.binding.submitButton.isEnabled = true
        }
        @JvmStatic
        fun onSaveError(activity: UserInformationActivity, serviceErrorModel: ServiceErrorModel) {
            Utils.showServiceError(serviceErrorModel)
            activity.binding.submitButton.isEnabled = true
        }

        @JvmStatic
        private fun handleUserDetail(
            activity: UserInformationActivity,
            userDetailResource: Resource<UserDetailResponse>
        ) {
            userDetailResource.handleSuccessWithProgress { bindUserDetail(userDetailResource, activity, it as UserDetailResponse?) }
        }

        @JvmStatic
        fun bindUserDetail(
            userDetailResource: Resource<UserDetailResponse>,
            activity: UserInformationActivity,
            userDetailResponse: UserDetailResponse?
        ) {
            // Keeps the member's address from before the refresh and puts it back afterwards, so
            // updateFromUserDetail cannot change it. A null address is stored as an empty string.
            val address = SessionManager.currentMember()?.address
            SessionManager.currentMember()?.updateFromUserDetail(userDetailResource.data)
            SessionManager.currentMember()?.address = address ?: ""
            // Only a verified mobile number leads to binding every field, loading reference data
            // and adding the spinner listeners. Otherwise only the phone verification controls
            // change.
            if (SessionManager.currentMember()?.isMobileNumberVerified == true) {
                if (SessionManager.currentMember()?.approvalStatus == "APPROVED") {
                    activity.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_circle, 0);
                }

                activity.binding.confirmButton.isEnabled = SessionManager.currentMember()?.isMobileNumberVerified == false
                val accessor = NotificationSettings.accessor
                accessor.applyUserDetail(userDetailResource.data)

                activity.binding.dateInput.setText(accessor.fullName)
                activity.binding.searchInput.setText(accessor.birthDate);
                activity.binding.extraInput.setText(accessor.email3);
                activity.binding.zipInput.setText(accessor.mobileNumber3);
                activity.binding.phoneInput.setText(accessor.email3);
                activity.binding.stateInput.setText(accessor.extraText);
                activity.binding.addressInput.setText(accessor.placeholder);
                activity.binding.nameInput.setText(accessor.accountId);
                activity.binding.radioOff.setSelected(accessor.hasLeaguePass3);
                activity.binding.agreeCheckBox.setChecked(accessor.memberVerified);
                activity.binding.radioOn.setSelected(!accessor.hasLeaguePass3);
                // Pushes the pending binding values to the views now, before the reference data
                // and spinner listeners are set up.
                activity.binding.executePendingBindings();
                activity.loadReferenceData()
                val accessor2 = NotificationSettings.accessor
                userDetailResource.data?.setAdress(
                    SessionManager.currentMember()?.address
                )


                // Throws if the response has no data.
                accessor2.setUserDetail(userDetailResource.data!!);

                // The listeners are added only after the fields have their stored values, so the
                // first selection events come from the initial state.
                activity.setupSpinnerListeners()

                activity.binding.confirmButton.setVisibility(View.GONE);
                activity.binding.footerSubtitle.setVisibility(View.VISIBLE)
                activity.binding.zipLayout.isEnabled = false
            } else {
                activity.binding.confirmButton.setVisibility(View.VISIBLE);
                activity.binding.footerSubtitle.setVisibility(View.GONE)
                activity.binding.zipLayout.isEnabled = true
            }
            // A verified email hides the resend control, shows its footer and locks the email
            // field. An unverified email does the opposite.
            if (SessionManager.currentMember()?.isEmailVerified == true) {
                activity.binding.cancelButton.setEnabled(true)
                activity.binding.cancelButton.setVisibility(View.GONE);
                activity.binding.footerTitle.setVisibility(View.VISIBLE)
                activity.binding.phoneLayout.isEnabled = false
            } else {
                activity.binding.cancelButton.setVisibility(View.VISIBLE);
                activity.binding.footerTitle.setVisibility(View.GONE)
                activity.binding.phoneLayout.isEnabled = true
            }

            activity.binding.formContainer.visibility = View.VISIBLE
        }
        @JvmStatic
        private fun handleSmsRequest(activity: UserInformationActivity, responseResource: Resource<SimpleResponse>) {
            responseResource.handleResultWithProgress({ onSmsRequested(activity, it as SimpleResponse?) }) { onSmsRequestError(it as ServiceErrorModel?) }
        }

        @JvmStatic
        fun onSmsRequested(activity: UserInformationActivity, simpleResponse: SimpleResponse?) {
            activity.showSmsValidationDialog()
        }

        @JvmStatic
        fun onSmsRequestError(serviceErrorModel: ServiceErrorModel?) {
            Utils.showServiceError(serviceErrorModel);
        }

        @JvmStatic
        private fun handleSmsValidation(activity: UserInformationActivity, responseResource: Resource<SimpleResponse>) {
            responseResource.handleResultWithProgress({ onSmsVerified(activity, it as SimpleResponse?) }) { onPhotoStatusError(it as ServiceErrorModel?) }
        }

        @JvmStatic
        fun onSmsVerified(activity: UserInformationActivity, simpleResponse: SimpleResponse?) {
            PopupDisplay.helper.showInfoPopup(activity, null,
                activity.getString(R.string.sms_activation_message))
            // Once the code is accepted, the number held by the accessor becomes the member's
            // verified number.
            SessionManager.currentMember()?.setMobileNumber(NotificationSettings.accessor.mobileNumber)
            SessionManager.currentMember()?.setMobileNumberVerified(true)
            activity.updateVerificationUi()
            activity.viewModel.loadReferenceData()
            // smsValidationDialog is lateinit, so showSmsValidationDialog must have run first, or
            // this throws UninitializedPropertyAccessException.
            activity.smsValidationDialog.dismiss()
        }

        @JvmStatic
        fun onPhotoStatusError(serviceErrorModel: ServiceErrorModel?) {
            Utils.showServiceError(serviceErrorModel)
        }

        @JvmStatic
        fun handlePreferences(activity: UserInformationActivity, preferencesResource: Resource<UserPreferences>) {
            preferencesResource.handleResultWithProgress({ applyPreferences(activity, preferencesResource, it as UserPreferences?) }) { showResourceError(activity, preferencesResource, it as ServiceErrorModel) }
        }

        @JvmStatic
        private fun applyPreferences(
                activity: UserInformationActivity,
                resource: Resource<UserPreferences>,
                preferences: UserPreferences?
        ) {
            preferences?.let {
                val sharePersonalData = it.sharePersonalData.orDefault()
                activity.setFieldsEnabled(sharePersonalData)
                // When personal data is not shared, the editable fields stay disabled and the hint
                // container is shown. onPhotoHintClick undoes both.
                if (!sharePersonalData) {
                    activity.binding.subtitleText.text = activity.getString(R.string.subtitle_personal_data_not_shared).fromHtmlCompat()
                    activity.binding.middleContainer.visibility = View.VISIBLE
                }

                SessionManager.currentMember()?.also { member ->
                    member.setPreferences(it)
                    // Throws if the resource carries no data.
                    member.setMarketingAllowed(resource.data!!.marketingAllowed)
                }
            }
        }

        @JvmStatic
        private fun showResourceError(
                activity: UserInformationActivity,
                resource: Resource<UserPreferences>,
                model: ServiceErrorModel
        ) {
            PopupDisplay.helper.showInfoPopup(activity, null, resource.message)
        }



        @JvmStatic
        private fun handlePhotoStatus(activity: UserInformationActivity, resource: Resource<PhotoStatusResponse>?) {
            resource!!.onSuccess { applyPhotoStatus(activity, it as PhotoStatusResponse?) }
        }

        @JvmStatic
        fun applyPhotoStatus(
                activity: UserInformationActivity,
                photoStatusResponse: PhotoStatusResponse?
        ) {
            photoStatusResponse?.let {
                // Only WAITING and REJECTED change the card: WAITING uses success styling and
                // REJECTED uses error styling. Any other status leaves it as it is.
                when (it.getStatus()) {
                    "WAITING" -> activity.showError(it.getMessage().orEmpty(), false)
                    "REJECTED" -> activity.showError(it.getMessage().orEmpty(), true)
                }
            }
        }
        @JvmStatic
        fun onResendSmsClick(activity: UserInformationActivity, view: View?) {
            activity.viewModel.requestEmailVerification()
            val errorModel: ServiceErrorModel? = activity.viewModel.emailVerificationLiveData.value?.errorModel
            if (errorModel == null) {
                activity.binding.cancelButton.visibility = View.GONE
                activity.binding.footerTitle.isEnabled = false
                activity.binding.phoneLayout.isClickable = false
                PopupDisplay.helper.showInfoPopup(activity, null,
                    activity.getString(R.string.verification_email_sent))
                return
            }
            PopupDisplay.helper.showInfoPopup(activity, null, errorModel.message)
        }
        @JvmStatic
        fun onVerifyPhoneClick(activity: UserInformationActivity, view: View?) {
            activity.viewModel.requestOtp(NotificationSettings.accessor.mobileNumber)
        }
        @JvmStatic
        fun onSaveClick(activity: UserInformationActivity, view: View?) {
            // Blocks a second submit while the update is running. onSaveSuccess and onSaveError
            // both turn the button back on.
            activity.binding.submitButton.isEnabled = false
            var s: String
            try {
                // Reads the text of the view the spinner is currently showing. If the spinner has
                // no child yet, or that child is not a TextView, the cast throws and the city
                // falls back to "".
                s = if ((activity.binding.countrySpinner.getChildAt(0) as TextView).getText() != null) {
                    (activity.binding.countrySpinner.getChildAt(0) as TextView).getText().toString()
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                s = ""
            }
            var sname = ""

            // sname stays "" when the state spinner's first child can't be read as a TextView.
            try {
                if ((activity.binding.stateSpinner.getChildAt(0) as TextView).getText() != null) {
                    sname = (activity.binding.stateSpinner.getChildAt(0) as TextView).getText()
                        .toString()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            activity.viewModel.updateUserInfo(activity.binding.dateInput.getText()?.toString(), s, sname)
        }
        @JvmStatic
        fun onPhotoHintClick(activity: UserInformationActivity, view: View?) {
            ContractInfoDialog.show {
                activity.setFieldsEnabled(true)
                activity.binding.middleContainer.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateProfileVisibility()
    }

    fun setFieldsEnabled(z: Boolean) {
        binding.stateSpinner.isEnabled = z
        binding.stateSpinner.isClickable = z
        binding.radioOff.isEnabled = z
        binding.radioOff.isClickable = z
        binding.radioOn.isEnabled = z
        binding.radioOn.isClickable = z
        binding.countrySpinner.isEnabled = z
        binding.countrySpinner.isClickable = z
        binding.nameInput.isEnabled = z
        binding.nameInput.isClickable = z
    }

    fun updateProfileVisibility() {
        if (SessionManager.currentMember() == null) {
            Utils.openSplash()
        }
        // The verification button is hidden only for an approved member. A missing member counts
        // as not approved.
        val isApproved = SessionManager.currentMember()?.isApproved == true
        if (isApproved) {
            binding.primaryButton.visibility = View.GONE
        } else {
            binding.primaryButton.visibility = View.VISIBLE
        }
    }

    fun updateSaveButton() {
        // The save button follows the accessor's change flag. It is enabled only while hasChanges
        // reports true.
        binding.submitButton.isEnabled = NotificationSettings.accessor.hasChanges()
    }

    fun updateVerificationUi() {
        // Without a member nothing below can be compared, so it stops after opening the splash.
        if (SessionManager.currentMember() == null) {
            Utils.openSplash()
            return
        }
        val isVerified: Boolean? = SessionManager.currentMember()?.isMobileNumberVerified
        val currentPhone: String? = SessionManager.currentMember()?.mobileNumber

        val phone: String = NotificationSettings.accessor.mobileNumber

        val isPhoneValid: Boolean = InputValidator.isValidPhone(phone)
        binding.footerSubtitle.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        if (isPhoneValid) {
            // The confirm button stays hidden only when the typed phone equals the stored one and
            // that number is verified. An invalid phone keeps the button disabled.
            if (currentPhone == phone && isVerified == true) {
                binding.confirmButton.visibility = View.GONE
                binding.footerSubtitle.visibility = View.VISIBLE
            } else {
                binding.confirmButton.visibility = View.VISIBLE
            }
            binding.confirmButton.isEnabled = true
        } else {
            binding.confirmButton.isEnabled = false
        }
    }

    fun showSmsValidationDialog() {
        smsValidationDialog = SmsValidationDialog(this, object : ActivationCallback {
            override fun onResult(result: Int, activationCode: String) {
                // Result 0 submits the entered code. Any other result asks for a new OTP for the
                // same number.
                when (result) {
                    0 -> {
                        val phone: String = NotificationSettings.accessor.mobileNumber

                        viewModel.confirmActivation(phone, activationCode)
                        return
                    }
                }
                viewModel.requestOtp(NotificationSettings.accessor.mobileNumber)
            }

        }).apply { showDialog() }
    }

    fun setupSpinnerListeners() {
        // Set item selection listener for city spinner
        binding.countrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    // The first selection event on each spinner only sets the touched flag and
                    // does not count as an edit. Later selections compare the shown text with the
                    // stored city name.
                    if (cityTouched) {
                        val accessor = NotificationSettings.accessor
                        accessor.setHasChanges(accessor.userDetail.city != null && (view as TextView).text != accessor.userDetail.city.name)
                        updateSaveButton()
                    }
                    cityTouched = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }


        binding.stateSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    if (teamTouched) {
                        val accessor = NotificationSettings.accessor
                        val textView = view as TextView
                        // Marks a change when the shown team text differs from the stored team
                        // name.
                        accessor.setHasChanges(textView.text != null && textView.text != accessor.userDetail.team.name)
                        updateSaveButton()
                    }
                    teamTouched = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setupPhoneTextWatcher() {
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Collapses each pair of spaces into one and writes the text back. setText fires
                // this watcher again, so longer runs shrink step by step: three spaces become two,
                // then one. The cursor is then moved to the end of the new text.
                if (sequence.toString().contains("  ")) {
                    val capitalizedSequence: String = sequence.toString()

                    val capitalizer = Regex("  ");
                    val result: String = capitalizer.replace(capitalizedSequence, " ");

                    binding.nameInput.setText(result)
                    binding.nameInput.setSelection(binding.nameInput.text?.length.valueOrDefault())
                    return
                }
            }

            override fun afterTextChanged(editable: Editable) {
                val s = binding.nameInput.text.toString()
                var z2 = true
                // Length rules for the address: 0 hides the message and is invalid, 1–9 shows the
                // minimum warning, 10–100 inclusive is valid, and over 100 shows the maximum
                // warning.
                val z = if (s.length == 0) {
                    binding.messageText.visibility = View.GONE
                    false
                } else if (s.length < 10) {
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.text = "Min. 10 simvol";
                    false
                } else if (s.length <= 100) {
                    binding.messageText.setVisibility(View.GONE);
                    true
                } else {
                    binding.messageText.setVisibility(View.VISIBLE);
                    binding.messageText.text = "Maks. 100 simvol";
                    false
                }
                val accessor = NotificationSettings.accessor
                val address: String? = accessor.userDetail.adress
                // hasChanges is true only when the text is non-empty, differs from the stored
                // address and has a valid length; any other input clears it.
                if (!(!(s as CharSequence).isEmpty() && s != address && z)) {
                    z2 = false
                }
                accessor.setHasChanges(z2)
                updateSaveButton()
            }
        })
    }

    fun showError(str: String, z: Boolean) {
        val len = str.length;
        // An empty message hides both the card and the status text. z chooses error styling when
        // true and success styling when false.
        binding.card.setVisibility(if (len > 0) View.VISIBLE else View.GONE);
        binding.statusText.setVisibility(if (len > 0) View.VISIBLE else View.GONE);
        binding.statusText.text = str;
        if (z) {
            binding.card.setStrokeColor(ContextCompat.getColor(this, R.color.errorBorder));
            binding.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.errorBackground));
            binding.icon.setImageResource(R.drawable.ic_info_error);
            return;
        } else {
            binding.card.setStrokeColor(ContextCompat.getColor(this, R.color.successBorder));
            binding.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.successBackground));
            binding.icon.setImageResource(R.drawable.ic_success);
        }
    }
}
