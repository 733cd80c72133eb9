/*
 * Shows the signed-in member's profile form and lets the user edit it, verify a phone number by
 * SMS code, resend email activation and save. onCreate wires the views and asks the view model for
 * the user detail. Each view-model LiveData result is sent to a static handler in the companion
 * object. These handlers share two pieces of state: the NotificationSettings object, which holds
 * the form values, the saved detail and the hasChanges flag, and the member held by
 * SessionManager. The city and team spinners load only after a detail arrives whose phone is
 * already verified. Field watchers and spinner listeners then recompute hasChanges, and that flag
 * alone decides whether the save button is enabled.
 */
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
import app.extensions.toSpanned
import app.extensions.handleResultWithProgress
import app.extensions.handleSuccessWithProgress
import app.extensions.onSuccess
import app.extensions.onSuccessData
import app.extensions.orDefault
import app.push.SessionManager
import app.ui.binding.AbstractFormBinding
import app.util.InputValidator
import app.util.MaskTextWatcher
import com.milavo.android.appstate.Member
import com.milavo.android.models.UserPreferences
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.CitiesResponse
import com.milavo.android.network.responses.PhotoStatusResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import com.milavo.android.R
import app.hilt.entrypoints.ProfileSetupViewModel
import app.dialog.ContractInfoDialog
import dialog.SmsValidationDialog
import app.settings.NotificationSettings
import java.util.ArrayList

/**
 * Screen-level state is limited to the SMS dialog and two spinner flags. Everything else lives in
 * the view model, NotificationSettings or the SessionManager member.
 */
@AndroidEntryPoint
class UserInformationActivity : Hilt_UserInformationActivity() {
    /**
     * Assigned only in showSmsValidationDialog. onSmsVerified dismisses it, so an OTP success
     * delivered before any dialog was shown would throw UninitializedPropertyAccessException.
     */
    lateinit var smsValidationDialog: SmsValidationDialog
    /**
     * Stays false until the first onItemSelected callback for countrySpinner. While it is false,
     * that callback does not touch hasChanges, and a spinner with id filterSecondSpinner keeps
     * showing the saved city name in its closed view.
     */
    var cityTouched: Boolean = false
    /**
     * Same rule as cityTouched, applied to stateSpinner callbacks and to the spinner with id
     * filterFirstSpinner, which shows the saved team name until touched.
     */
    var teamTouched: Boolean = false

    /**
     * Passed to the popup shown after a successful save. Confirming closes the activity, while
     * cancelling leaves the screen open with nothing else changed.
     */
    class FinishOnConfirm(private val activity: UserInformationActivity) : DialogCallback {
        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() { }
    }

    override val layoutId: Int
        get() = R.layout.activity_user_information

    override fun getViewModelClass(): Class<ProfileSetupViewModel> = ProfileSetupViewModel::class.java

    /**
     * Casts the base class's viewModel on every access. getViewModelClass names
     * ProfileSetupViewModel, which is what this cast expects.
     */
    private inline val vm get() = viewModel as ProfileSetupViewModel

    /**
     * Every view reference in this class goes through this cast binding, including those in the
     * companion handlers via activity.screen.
     */
    private inline val screen get() = binding as AbstractFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out session leaves at once. The early return skips all listener wiring and
        // network fetches below.
        if (!SessionManager.isLoggedIn()) { onBackPressed(); return }
        bindActivityToScreen()
        setupListeners()
        observeViewModel()
        // This mask watcher sits on the same field as the verification watcher added in
        // observeViewModel, so one edit runs both.
        screen.zipLayout.editText?.addTextChangedListener(MaskTextWatcher("### ### ## ##", "0123456789"))
        // Whether the button is visible at all is decided in updateProfileVisibility on each
        // resume, not here.
        screen.primaryButton.setOnClickListener(View.OnClickListener(Companion::openAccountVerification))
    }

    /**
     * Builds an adapter whose item 0 acts as a non-selectable hint. list!! throws if the response
     * produced no names.
     */
    fun setupSpinner(list: ArrayList<String>?, spinner: Spinner, hasSavedName: Boolean) {
        val adapter = object : ArrayAdapter<String>(this, R.layout.spinner_selected_item, list!!) {
            override fun isEnabled(position: Int): Boolean {
                // Disabling position 0 keeps the hint entry from being picked in the dropdown.
                return position != 0;
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view = super.getDropDownView(position, convertView, parent)
                // The cast assumes the root of the dropdown row layout is a TextView. Any other
                // root type would throw ClassCastException here.
                val tv = view as TextView

                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY)
                } else {
                    tv.setTextColor(Color.BLACK)
                }
                return view
            }

            // Controls the closed spinner's text. Until the user touches a spinner, its saved name
            // replaces whatever item is selected; for example, with a saved city "A" and the hint
            // selected, the view still reads "A".
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                // The city branch returns early. The team branch falls through to the same return,
                // so both end up returning the same modified view.
                if (spinner.id == R.id.filterSecondSpinner) {
                    // Until the user picks a city, show the saved city name
                    if (!vm.getUserCityName().isNullOrEmpty() && !cityTouched) {
                        val itemTextView = view as TextView
                        itemTextView.text =
                            vm.getUserCityName()
                        return view
                    }
                }
                if (spinner.id == R.id.filterFirstSpinner) {
                    // Until the user picks a team, show the saved team name
                    if (!vm.getUserTeamName().isNullOrEmpty() && !teamTouched) {
                        val itemTextView = view as TextView
                        itemTextView.text =
                            vm.getUserTeamName()
                    }
                }
                return view

            }
        }
        // Specify the layout to use when the list of choices appears
        val layoutResourceId = R.layout.simple_list_item_multiple_choice_modified
        // The closed view uses spinner_selected_item, while the open list uses this separate row
        // layout.
        adapter.setDropDownViewResource(layoutResourceId)
        spinner.adapter = adapter

    }

    private fun bindActivityToScreen() {
        // Passes null into the shared settings before any detail is loaded. bindUserDetail later
        // applies the real detail to this same object.
        NotificationSettings.applyUserDetail(null)
        // Gives the layout's data binding access to the activity under variable id 0.
        screen.setVariable(0, this)
    }

    private fun setupListeners() {
        val activity = this
        // The button named cancelButton triggers the email activation resend, and confirmButton
        // starts phone verification. Their visibility is switched in bindUserDetail.
        screen.cancelButton.setOnClickListener { view -> onResendSmsClick(activity, view) }
        screen.confirmButton.setOnClickListener { view -> onVerifyPhoneClick(activity, view) }
        screen.submitButton.setOnClickListener { view -> onSaveClick(activity, view) }
        screen.middleContainer.setOnClickListener { view -> onPhotoHintClick(activity, view) }
        // Both radio buttons call the same bindLeaguePass with the clicked view. view!! throws if
        // a null view is ever passed.
        screen.yesRadioButton.setOnClickListener { view -> Companion.onFirstOptionClick(view) }
        screen.noRadioButton.setOnClickListener { view -> onSecondOptionClick(view) }
        screen.agreeCheckBox.setOnCheckedChangeListener { button, isChecked -> Companion.onSharePersonalDataChanged(activity, button, isChecked) }
        // The text of dateInput is stored as NotificationSettings.fullName. This watcher only
        // re-reads hasChanges; it never sets it.
        screen.dateInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // topContainer is visible only while the field is empty. For example, typing one
                // character hides it and deleting it shows it again.
                screen.topContainer.visibility = (if (sequence != null && sequence.length != 0) View.GONE else View.VISIBLE);
                NotificationSettings.fullName = sequence?.toString()
                activity.updateSaveButton();
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        // Pre-fills cityInput with the member's full name. Nothing is set when there is no member
        // or no name.
        SessionManager.getMember()?.getFullName()?.let {
            screen.cityInput.setText(it)
        }
    }

    private fun observeViewModel() {
        // The fetch is started before the observers are attached. A LiveData observer still
        // receives the latest value once the activity is active, so a result that arrives early is
        // not lost.
        vm.fetchUserDetail()
        vm.userInfo.observe(this) { responseResource -> handleSaveResult(this, responseResource) }
        vm.userDetail.observe(this) { userDetailResource -> handleUserDetail(this, userDetailResource) }
        vm.lookup.observe(this) { responseResource -> handleSmsRequest(this, responseResource) }
        vm.otp.observe(this) { responseResource -> handleSmsValidation(this, responseResource) }
        vm.initialData.observe(this) { responseResource -> handleEmailActivation(this, responseResource) }
        setupPhoneTextWatcher()
        // Re-runs the verify-button check after every edit of the phone field.
        screen.zipLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) { updateVerificationUi() }
        })
        // Preferences decide whether the editable fields start enabled; the photo status fills the
        // status card.
        vm.profile.observe(this) { preferencesResource -> handlePreferences(this, preferencesResource) }
        vm.social.observe(this) { photoStatusResource -> handlePhotoStatus(this, photoStatusResource) }
    }

    /**
     * Called from bindUserDetail, and only when the detail shows a verified phone. Each successful
     * response rebuilds its spinner's adapter.
     */
    fun loadReferenceData() {
        vm.fetchTeams()
        vm.cityList.observe(this) { resource -> handleCitiesResource(this, resource) }
        vm.fetchCities()
        vm.teamList.observe(this) { resource -> handleTeamsResource(this, resource) }
    }

    companion object {
        @JvmStatic
        private fun handleCitiesResource(activity: UserInformationActivity, cityListResource: Resource<CitiesResponse>): Unit {
            // Loading and error states are ignored. Only success data reaches bindCities.
            cityListResource.onSuccessData { bindCities(activity, it as CitiesResponse) }
        }

        @JvmStatic
        private fun bindCities(activity: UserInformationActivity, it: CitiesResponse) {
            // Keeps the full response on the view model; only the names go into the spinner.
            activity.vm.cities = it

            activity.screen.addressLayout.hint = activity.getString(R.string.city_access_code)
            // A single space is written into both inputs, so neither is left empty after the hints
            // change.
            activity.screen.addressInput.setText(" ")

            activity.screen.stateLayout.hint = activity.getString(R.string.city_placeholder)
            activity.screen.stateInput.setText(" ")

            // City names go into countrySpinner, and the first entry serves as the disabled hint.
            val names = it.getCityNames()
            val spinner: Spinner = activity.screen.countrySpinner
            activity.setupSpinner(names, spinner, activity.vm.getUserCityName() != null)


        }

        @JvmStatic
        private fun handleTeamsResource(
            activity: UserInformationActivity,
            teamListResource: Resource<TeamsResponse>
        ) {
            // Only success data is used; other states leave the team spinner as it was.
            teamListResource.onSuccessData { bindTeams(activity, it as TeamsResponse) }
        }

        @JvmStatic
        private fun bindTeams(activity: UserInformationActivity, it: TeamsResponse) {
            activity.vm.teamsResponse = it
            val names = it.getTeamNames()
            // Team names go into stateSpinner. onSaveClick later reads the team name back from
            // this spinner.
            val spinner: Spinner = activity.screen.stateSpinner
            activity.setupSpinner(names, spinner, activity.vm.getUserTeamName() != null)
        }

        @JvmStatic
        fun onFirstOptionClick(view: View?) {
            NotificationSettings.bindLeaguePass(view!!)
        }

        @JvmStatic
        fun onSecondOptionClick(view: View?) {
            NotificationSettings.bindLeaguePass(view!!)
        }

        @JvmStatic
        fun onSharePersonalDataChanged(
            activity: UserInformationActivity,
            compoundButton: CompoundButton?,
            isChecked: Boolean
        ) {
            // The checkbox state is stored in NotificationSettings.memberVerified, and the save
            // button is then refreshed from hasChanges.
            NotificationSettings.memberVerified = isChecked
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
            // Both outcomes re-enable the submit button that onSaveClick disabled, so only one
            // save request is in flight at a time.
            responseResource.handleResultWithProgress({ onSaveSuccess(activity, it as SimpleResponse?) }) { onSaveError(activity, it as ServiceErrorModel) }
        }
        @JvmStatic
        fun onSaveSuccess(activity: UserInformationActivity, simpleResponse: SimpleResponse?) {
            SessionManager.getMember()?.address = activity.screen.nameInput.text.toString()
            activity.vm.syncMemberName()
            PopupDisplay.showCallbackPopup(
                activity,
                null,
                simpleResponse?.message,
                activity.getString(R.string.ok),
                R.raw.original,
                FinishOnConfirm(activity)
            )
            activity.screen.submitButton.isEnabled = true
        }
        @JvmStatic
        fun onSaveError(activity: UserInformationActivity, serviceErrorModel: ServiceErrorModel) {
            // Shows the service error, then re-enables saving so the user can retry.
            Utils.showServiceError(serviceErrorModel)
            activity.screen.submitButton.isEnabled = true
        }

        @JvmStatic
        private fun handleUserDetail(
            activity: UserInformationActivity,
            userDetailResource: Resource<UserDetailResponse>
        ) {
            // Only success is handled; the progress display is left to handleSuccessWithProgress.
            userDetailResource.handleSuccessWithProgress { bindUserDetail(userDetailResource, activity, it as UserDetailResponse?) }
        }

        @JvmStatic
        fun bindUserDetail(
            userDetailResource: Resource<UserDetailResponse>,
            activity: UserInformationActivity,
            userDetailResponse: UserDetailResponse?
        ) {
            val address = SessionManager.getMember()?.address
            SessionManager.getMember()?.updateFromUserDetail(userDetailResource.data)
            SessionManager.getMember()?.address = address ?: ""
            if (SessionManager.getMember()?.mobileNumberVerified == true) {
                // The check icon appears only when the phone is verified and approvalStatus is
                // exactly "APPROVED".
                if (SessionManager.getMember()?.approvalStatus == "APPROVED") {
                    activity.screen.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_check_circle, 0);
                }

                // Inside this branch mobileNumberVerified is true, so this evaluates to false and
                // the button is disabled. The button is hidden further down anyway.
                activity.screen.confirmButton.isEnabled = SessionManager.getMember()?.mobileNumberVerified == false
                val accessor = NotificationSettings
                // Fills NotificationSettings from the server detail. The fields below are copied
                // from these values, not directly from the response.
                accessor.applyUserDetail(userDetailResource.data)

                activity.screen.dateInput.setText(accessor.fullName)
                activity.screen.searchInput.setText(accessor.birthDate);
                activity.screen.extraInput.setText(accessor.email);
                activity.screen.zipInput.setText(accessor.mobileNumber);
                activity.screen.phoneInput.setText(accessor.email);
                activity.screen.stateInput.setText(accessor.extraText);
                activity.screen.addressInput.setText(accessor.placeholder);
                activity.screen.nameInput.setText(accessor.accountId);
                activity.screen.yesRadioButton.setSelected(accessor.hasLeaguePass);
                activity.screen.agreeCheckBox.setChecked(accessor.memberVerified);
                activity.screen.noRadioButton.setSelected(!accessor.hasLeaguePass);
                // Forces pending binding updates to run now, before the spinners and listeners are
                // set up.
                activity.screen.executePendingBindings();
                activity.loadReferenceData()
                val accessor2 = NotificationSettings
                // Copies the restored member address into the detail before it is stored. The
                // nameInput watcher compares against this value to decide hasChanges.
                userDetailResource.data?.adress =
                    SessionManager.getMember()?.address



                // Throws if the resource has no data. The spinner listeners attached next read
                // city and team from this stored detail.
                accessor2.userDetail = userDetailResource.data!!;

                activity.setupSpinnerListeners()

                activity.screen.confirmButton.setVisibility(View.GONE);
                activity.screen.footerSubtitle.setVisibility(View.VISIBLE)
                activity.screen.zipLayout.isEnabled = false
            } else {
                activity.screen.confirmButton.setVisibility(View.VISIBLE);
                activity.screen.footerSubtitle.setVisibility(View.GONE)
                activity.screen.zipLayout.isEnabled = true
            }
            // A verified email hides the resend control, shows footerTitle and locks phoneLayout.
            // An unverified email does the reverse.
            if (SessionManager.getMember()?.emailVerified == true) {
                activity.screen.cancelButton.setEnabled(true)
                activity.screen.cancelButton.setVisibility(View.GONE);
                activity.screen.footerTitle.setVisibility(View.VISIBLE)
                activity.screen.phoneLayout.isEnabled = false
            } else {
                activity.screen.cancelButton.setVisibility(View.VISIBLE);
                activity.screen.footerTitle.setVisibility(View.GONE)
                activity.screen.phoneLayout.isEnabled = true
            }

            // The form becomes visible after either branch, including when the phone is unverified
            // and most fields are still empty.
            activity.screen.formContainer.visibility = View.VISIBLE
        }
        @JvmStatic
        private fun handleSmsRequest(activity: UserInformationActivity, responseResource: Resource<SimpleResponse>) {
            // A successful lookup opens the code dialog, and a failure only shows the service
            // error.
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
            // Success completes verification; errors go to onPhotoStatusError, which just shows
            // the service error.
            responseResource.handleResultWithProgress({ onSmsVerified(activity, it as SimpleResponse?) }) { onPhotoStatusError(it as ServiceErrorModel?) }
        }

        @JvmStatic
        fun onSmsVerified(activity: UserInformationActivity, simpleResponse: SimpleResponse?) {
            PopupDisplay.showSimplePopup(activity, null,
                activity.getString(R.string.sms_activation_message))
            SessionManager.getMember()?.mobileNumber = NotificationSettings.mobileNumber.orEmpty()
            SessionManager.getMember()?.mobileNumberVerified = true
            activity.updateVerificationUi()
            activity.vm.fetchUserDetail()
            activity.smsValidationDialog.dismiss()
        }

        @JvmStatic
        fun onPhotoStatusError(serviceErrorModel: ServiceErrorModel?) {
            Utils.showServiceError(serviceErrorModel)
        }

        @JvmStatic
        fun handlePreferences(activity: UserInformationActivity, preferencesResource: Resource<UserPreferences>) {
            // Errors go to showResourceError, which shows the resource's message rather than the
            // error model.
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
                if (!sharePersonalData) {
                    activity.screen.subtitleText.text = activity.getString(R.string.subtitle_personal_data_not_shared).toSpanned()
                    activity.screen.middleContainer.visibility = View.VISIBLE
                }

                SessionManager.getMember()?.also { member ->
                    member.preferences = it
                    member.marketingAllowed = resource.data!!.marketingAllowed
                }
            }
        }

        @JvmStatic
        private fun showResourceError(
                activity: UserInformationActivity,
                resource: Resource<UserPreferences>,
                model: ServiceErrorModel
        ) {
            PopupDisplay.showSimplePopup(activity, null, resource.message)
        }



        @JvmStatic
        private fun handlePhotoStatus(activity: UserInformationActivity, resource: Resource<PhotoStatusResponse>?) {
            // Only success is handled. resource!! throws on a null resource.
            resource!!.onSuccess { applyPhotoStatus(activity, it as PhotoStatusResponse?) }
        }

        @JvmStatic
        fun applyPhotoStatus(
                activity: UserInformationActivity,
                photoStatusResponse: PhotoStatusResponse?
        ) {
            photoStatusResponse?.let {
                // "WAITING" shows the message with success styling and "REJECTED" with error
                // styling. Any other status leaves the card unchanged.
                when (it.status) {
                    "WAITING" -> activity.showError(it.message.orEmpty(), false)
                    "REJECTED" -> activity.showError(it.message.orEmpty(), true)
                }
            }
        }
        @JvmStatic
        fun onResendSmsClick(activity: UserInformationActivity, view: View?) {
            // Starts the email activation request. Its answer arrives through vm.initialData and
            // handleEmailActivation.
            activity.vm.fetchInitialData()
        }

        /**
         * The resend's answer, once it has come: success hides the control, a refusal shows the
         * server's message.
         */
        @JvmStatic
        private fun handleEmailActivation(activity: UserInformationActivity, responseResource: Resource<SimpleResponse>) {
            // Any state other than LOADING that has no error model counts as success. On success
            // the control is hidden, footerTitle and phoneLayout are made inert, and a
            // confirmation popup is shown.
            if (responseResource.status == Resource.Status.LOADING) return
            val errorModel: ServiceErrorModel? = responseResource.errorModel
            if (errorModel == null) {
                activity.screen.cancelButton.visibility = View.GONE
                activity.screen.footerTitle.isEnabled = false
                activity.screen.phoneLayout.isClickable = false
                PopupDisplay.showSimplePopup(activity, null,
                    activity.getString(R.string.verification_email_sent))
                return
            }
            PopupDisplay.showSimplePopup(activity, null, errorModel.message)
        }
        @JvmStatic
        fun onVerifyPhoneClick(activity: UserInformationActivity, view: View?) {
            // Asks the view model for a lookup on the current number. Its success reaches
            // handleSmsRequest, which opens the code dialog.
            activity.vm.fetchLookup(NotificationSettings.mobileNumber)
        }
        @JvmStatic
        fun onSaveClick(activity: UserInformationActivity, view: View?) {
            // Saving stays disabled until handleSaveResult re-enables it.
            activity.screen.submitButton.isEnabled = false
            var s: String
            try {
                // Reads the text the closed spinner currently shows, which may be the saved name
                // put there by getView. If the spinner has no child, or the child is not a
                // TextView, the exception is caught and "" is used.
                s = if ((activity.screen.countrySpinner.getChildAt(0) as TextView).getText() != null) {
                    (activity.screen.countrySpinner.getChildAt(0) as TextView).getText().toString()
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                s = ""
            }
            // The team name from stateSpinner follows the same rule and defaults to "" on any
            // failure.
            var sname = ""

            try {
                if ((activity.screen.stateSpinner.getChildAt(0) as TextView).getText() != null) {
                    sname = (activity.screen.stateSpinner.getChildAt(0) as TextView).getText()
                        .toString()
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            // Sends the dateInput text, the city text and the team text to the view model in that
            // order.
            activity.vm.updateUserInfo(activity.screen.dateInput.getText()?.toString(), s, sname)
        }
        @JvmStatic
        fun onPhotoHintClick(activity: UserInformationActivity, view: View?) {
            // Runs the block passed to ContractInfoDialog.show, which re-enables the fields
            // disabled by applyPreferences and hides the hint container.
            ContractInfoDialog.show {
                activity.setFieldsEnabled(true)
                activity.screen.middleContainer.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility is re-checked on every resume, so a change in approval made on another screen
        // shows up when the user returns.
        updateProfileVisibility()
    }

    /**
     * Sets both enabled and clickable on the two spinners, both radio buttons and nameInput. The
     * other inputs are left as they are.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        screen.stateSpinner.isEnabled = enabled
        screen.stateSpinner.isClickable = enabled
        screen.yesRadioButton.isEnabled = enabled
        screen.yesRadioButton.isClickable = enabled
        screen.noRadioButton.isEnabled = enabled
        screen.noRadioButton.isClickable = enabled
        screen.countrySpinner.isEnabled = enabled
        screen.countrySpinner.isClickable = enabled
        screen.nameInput.isEnabled = enabled
        screen.nameInput.isClickable = enabled
    }

    /**
     * Without a member, the splash screen is opened but the method keeps going. isApproved is then
     * false, so the primary button is shown.
     */
    fun updateProfileVisibility() {
        if (SessionManager.getMember() == null) {
            Utils.openSplash()
        }
        val isApproved = SessionManager.getMember()?.isApproved == true
        if (isApproved) {
            screen.primaryButton.visibility = View.GONE
        } else {
            screen.primaryButton.visibility = View.VISIBLE
        }
    }

    fun updateSaveButton() {
        // hasChanges is written by the spinner listeners and the nameInput watcher. Each write
        // replaces the previous one, so whichever ran last decides the button state.
        screen.submitButton.isEnabled = NotificationSettings.hasChanges
    }

    /**
     * Example runs: a valid number equal to the member's verified number hides the verify button,
     * shows footerSubtitle and leaves the button enabled. A valid but different number shows an
     * enabled button. An invalid number leaves the button visible but disabled.
     */
    fun updateVerificationUi() {
        if (SessionManager.getMember() == null) {
            Utils.openSplash()
            return
        }
        val isVerified: Boolean? = SessionManager.getMember()?.mobileNumberVerified
        val currentPhone: String? = SessionManager.getMember()?.mobileNumber

        val phone: String = NotificationSettings.mobileNumber.orEmpty()

        val isPhoneValid: Boolean = InputValidator.isValidPhone(phone)
        screen.footerSubtitle.visibility = View.GONE
        screen.confirmButton.visibility = View.VISIBLE
        if (isPhoneValid) {
            if (currentPhone == phone && isVerified == true) {
                screen.confirmButton.visibility = View.GONE
                screen.footerSubtitle.visibility = View.VISIBLE
            } else {
                screen.confirmButton.visibility = View.VISIBLE
            }
            screen.confirmButton.isEnabled = true
        } else {
            screen.confirmButton.isEnabled = false
        }
    }

    fun showSmsValidationDialog() {
        // Result 0 submits the entered code through requestOtp, whose answer reaches
        // handleSmsValidation. Any other result requests a new lookup for the same number.
        smsValidationDialog = SmsValidationDialog(this, object : ActivationCallback {
            override fun onResult(result: Int, activationCode: String) {
                when (result) {
                    0 -> {
                        val phone: String = NotificationSettings.mobileNumber.orEmpty()

                        vm.requestOtp(phone, activationCode)
                        return
                    }
                }
                vm.fetchLookup(NotificationSettings.mobileNumber)
            }

        }).apply { showDialog() }
    }

    /**
     * Attached in bindUserDetail after NotificationSettings.userDetail is set, because both
     * listeners read it. For each spinner, the first callback only marks it touched; from the
     * second callback on, hasChanges is recomputed.
     */
    fun setupSpinnerListeners() {
        // Set item selection listener for city spinner
        screen.countrySpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    if (cityTouched) {
                        val accessor = NotificationSettings
                        // hasChanges is true only when a saved city exists and the selected view's
                        // text differs from its name. Choosing the saved city again makes it
                        // false.
                        accessor.hasChanges = (accessor.userDetail.city != null && (view as TextView).text != accessor.userDetail.city.name)
                        updateSaveButton()
                    }
                    cityTouched = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }


        screen.stateSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    if (teamTouched) {
                        val accessor = NotificationSettings
                        val textView = view as TextView
                        // For the team, a non-null text that differs from the saved team name
                        // counts as a change.
                        accessor.hasChanges = (textView.text != null && textView.text != accessor.userDetail.team.name)
                        updateSaveButton()
                    }
                    teamTouched = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Despite its name, this watches nameInput, the field whose text is saved as the member's
     * address.
     */
    fun setupPhoneTextWatcher() {
        screen.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // Each pass replaces every non-overlapping double space with one space, and
                // setText triggers this watcher again. For example, "a   b" becomes "a  b" and
                // then "a b". The cursor is then moved to the end.
                if (sequence.toString().contains("  ")) {
                    val capitalizedSequence: String = sequence.toString()

                    val capitalizer = Regex("  ");
                    val result: String = capitalizer.replace(capitalizedSequence, " ");

                    screen.nameInput.setText(result)
                    screen.nameInput.setSelection(screen.nameInput.text?.length.orDefault())
                    return
                }
            }

            override fun afterTextChanged(editable: Editable) {
                val s = screen.nameInput.text.toString()
                var hasChanges = true
                // Length rules: 0 characters hides the message and is invalid; 1 to 9 shows the
                // minimum message; 10 to 100 is valid; over 100 shows the maximum message.
                val lengthValid = if (s.length == 0) {
                    screen.messageText.visibility = View.GONE
                    false
                } else if (s.length < 10) {
                    screen.messageText.setVisibility(View.VISIBLE);
                    screen.messageText.text = "Min. 10 simvol";
                    false
                } else if (s.length <= 100) {
                    screen.messageText.setVisibility(View.GONE);
                    true
                } else {
                    screen.messageText.setVisibility(View.VISIBLE);
                    screen.messageText.text = "Maks. 100 simvol";
                    false
                }
                val accessor = NotificationSettings
                val address: String? = accessor.userDetail.adress
                // A change counts only when the text is non-empty, differs from the saved address
                // and has a valid length. For example, 12 new characters make hasChanges true,
                // while the unchanged saved address makes it false.
                if (!(!(s as CharSequence).isEmpty() && s != address && lengthValid)) {
                    hasChanges = false
                }
                accessor.hasChanges = (hasChanges)
                updateSaveButton()
            }
        })
    }

    fun showError(message: String, isError: Boolean) {
        val len = message.length;
        // An empty message hides both the card and the status text. isError chooses error styling
        // when true and success styling when false.
        screen.card.setVisibility(if (len > 0) View.VISIBLE else View.GONE);
        screen.statusText.setVisibility(if (len > 0) View.VISIBLE else View.GONE);
        // The text is replaced even when it is empty, so an earlier message does not remain inside
        // the hidden view.
        screen.statusText.text = message;
        if (isError) {
            screen.card.setStrokeColor(ContextCompat.getColor(this, R.color.errorBorder));
            screen.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.errorBackground));
            screen.icon.setImageResource(R.drawable.ic_info_error);
            return;
        } else {
            screen.card.setStrokeColor(ContextCompat.getColor(this, R.color.successBorder));
            screen.card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.successBackground));
            screen.icon.setImageResource(R.drawable.ic_success);
        }
    }
}
