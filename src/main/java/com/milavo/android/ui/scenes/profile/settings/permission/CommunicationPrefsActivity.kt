/*
 * Shows three consent switches for SMS, email and call-centre contact and saves changes through
 * SettingsViewModel. onCreate binds the view model and subscribes to two streams. A successful
 * UserPreferences result from observeLanguage refreshes the signed-in member held by
 * SessionManager and fills the switches. observeUserPreferences reports the outcome of a save.
 * Each switch listener copies its state into NotificationSettings and then calls
 * loadUserPreferences, and an error on either stream closes the progress dialog and shows a popup
 * with the resource message.
 */
package com.milavo.android.ui.scenes.profile.settings.permission

import android.os.Bundle
import com.milavo.android.R
import com.milavo.android.models.UserPreferences
import com.milavo.domain.util.Resource
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsFilterBinding
import app.push.SessionManager
import app.settings.NotificationSettings
import app.settings.SettingsViewModel

@AndroidEntryPoint
class CommunicationPrefsActivity : Hilt_CommunicationPrefsActivity() {

    override val layoutId: Int get() = R.layout.activity_communication_prefs

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    private val prefsBinding get() = binding as SettingsFilterBinding

    private val settingsViewModel get() = viewModel as SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        observeSettings()
        observeUpdateState()
    }

    private fun setupBinding() {
        prefsBinding.setModel(settingsViewModel)
        prefsBinding.lifecycleOwner = this
    }

    private fun observeSettings() =
        settingsViewModel.observeLanguage().observe(this) {
            handlePreferencesResource(it as Resource<*>)
        }

    /**
     * A SUCCESS with null data only hides the dialog, so the member's cached preferences and the
     * switches stay as they were.
     */
    private fun handlePreferencesResource(preferencesResource: Resource<*>) {
        when (preferencesResource.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }
            Resource.Status.SUCCESS -> {
                hideProgressDialog()
                preferencesResource.data?.let {
                    // Keep the signed-in member's cached preferences in sync
                    if (SessionManager.getMember() != null) {
                        SessionManager.getMember()?.preferences = it as UserPreferences
                    }
                    showPreferences(it as UserPreferences)
                }
            }
            Resource.Status.ERROR -> {
                hideProgressDialog()
                // The popup is shown with no title, only the message carried by the resource.
                PopupDisplay.showSimplePopup(this, null, preferencesResource.message)
            }
            else -> Unit
        }
    }

    private fun observeUpdateState() =
        settingsViewModel.observeUserPreferences().observe(this) {
            handleUpdateResource(it as Resource<*>)
        }

    /**
     * This tracks the save request. Only ERROR shows a popup, and every other status apart from
     * LOADING just hides the dialog.
     */
    private fun handleUpdateResource(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> hideProgressDialog()
            Resource.Status.ERROR -> {
                hideProgressDialog()
                PopupDisplay.showSimplePopup(this, null, responseResource.message)
            }
            else -> hideProgressDialog()
        }
    }

    /**
     * Every toggle handler ends here after writing its field into NotificationSettings, and the
     * view model call made is loadUserPreferences.
     */
    private fun savePreferences() {
        settingsViewModel.loadUserPreferences()
    }

    /**
     * NotificationSettings is updated from the same object before the switches are set. A null
     * flag shows as unchecked, so smsAllowed = null leaves thirdSwitch off.
     */
    fun showPreferences(preferences: UserPreferences) {
        NotificationSettings.applyUserPreferences(preferences)
        prefsBinding.thirdSwitch.checked = preferences.smsAllowed ?: false
        prefsBinding.secondSwitch.checked = preferences.emailAllowed ?: false
        prefsBinding.firstSwitch.checked = preferences.callCenterAllowed ?: false

        prefsBinding.thirdSwitch.setOnCheckedChangeListener {
            onSmsToggled()
        }
        prefsBinding.secondSwitch.setOnCheckedChangeListener {
            onEmailToggled()
        }
        prefsBinding.firstSwitch.setOnCheckedChangeListener {
            onCallCenterToggled()
        }

        prefsBinding.executePendingBindings()
    }

    /**
     * The switch is read after the change, so the new state is stored before the save is
     * requested. For example, turning thirdSwitch off stores smsAllowed = false.
     */
    private fun onSmsToggled() {
        NotificationSettings.smsAllowed = prefsBinding.thirdSwitch.checked
        savePreferences()
    }

    private fun onEmailToggled() {
        NotificationSettings.emailAllowed = prefsBinding.secondSwitch.checked
        savePreferences()
    }

    private fun onCallCenterToggled() {
        NotificationSettings.callCenterAllowed = prefsBinding.firstSwitch.checked
        savePreferences()
    }
}
