package com.milavo.android.ui.scenes.profile.settings.permission

import android.os.Bundle
import com.milavo.android.R
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.base.Resource
import com.milavo.android.ui.base.BaseActivity
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsFilterBinding
import app.push.SessionManager
import app.settings.NotificationSettings
import app.settings.SettingsViewModel

/**
 * Screen for SMS, email and call-center contact consent switches, filled from the observed
 * preferences resource.
 */
@AndroidEntryPoint
class CommunicationPrefsActivity : Hilt_CommunicationPrefsActivity() {

    override fun getLayoutId(): Int = R.layout.activity_communication_prefs

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    private val binding get() = getBinding<SettingsFilterBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        observeSettings()
        observeUpdateState()
    }

    private fun setupBinding() {
        binding.model = viewModel
        binding.lifecycleOwner = this
    }

    private fun observeSettings() =
        viewModel.observeLanguage().observe(this) {
            handlePreferencesResource(it)
        }

    private fun handlePreferencesResource(preferencesResource: Resource<*>) {
        when (preferencesResource.status) {
            Resource.Status.LOADING -> {
                showProgressDialog()
            }
            // The cast throws if data is not a UserPreferences. A SUCCESS with null data neither
            // touches the cached member nor changes the switches.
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
            // The resource's message is shown in an info popup.
            Resource.Status.ERROR -> {
                PopupDisplay.helper.showInfoPopupDefaults(this, null, preferencesResource.message)
            }
        }
    }

    private fun observeUpdateState() =
        viewModel.observeUserPreferences().observe(this) {
            handleUpdateResource(it)
        }

    /**
     * Update errors hide the progress dialog and then show the message. The else branch hides the
     * dialog for any other status.
     */
    private fun handleUpdateResource(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> hideProgressDialog()
            Resource.Status.ERROR -> {
                hideProgressDialog()
                PopupDisplay.helper.showInfoPopupDefaults(this, null, responseResource.message)
            }
            else -> hideProgressDialog()
        }
    }

    private fun savePreferences() {
        viewModel.loadUserPreferences()
    }

    fun showPreferences(preferences: UserPreferences) {
        NotificationSettings.trackUserPreferences(preferences)
        // A null value from the server counts as off.
        binding.thirdSwitch.checked = preferences.smsAllowed ?: false
        binding.secondSwitch.checked = preferences.emailAllowed ?: false
        binding.firstSwitch.checked = preferences.callCenterAllowed ?: false

        // Each handler tracks its switch's current checked state and then saves.
        binding.thirdSwitch.setOnCheckedChangeListener {
            onSmsToggled()
        }
        binding.secondSwitch.setOnCheckedChangeListener {
            onEmailToggled()
        }
        binding.firstSwitch.setOnCheckedChangeListener {
            onCallCenterToggled()
        }

        // Flushes pending bindings so the switch values apply immediately.
        binding.executePendingBindings()
    }

    private fun onSmsToggled() {
        NotificationSettings.trackSmsToggled(binding.thirdSwitch.checked)
        savePreferences()
    }

    private fun onEmailToggled() {
        NotificationSettings.trackEmailToggled(binding.secondSwitch.checked)
        savePreferences()
    }

    private fun onCallCenterToggled() {
        NotificationSettings.trackCallCenterToggled(binding.firstSwitch.checked)
        savePreferences()
    }
}
