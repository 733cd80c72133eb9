package com.milavo.android.ui.scenes.profile.settings.notification

import android.os.Bundle
import com.milavo.android.R
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.ui.base.BaseActivity
import com.milavo.android.ui.views.SettingsIconSwitchView
import com.milavo.android.utils.helpers.ObsalioHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsBinding
import app.settings.NotificationSettings
import app.settings.SettingsViewModel

/**
 * Screen of per-event notification switches. Each toggle records a tracking event, usually updates
 * the Obsalio user, then asks the view model to save.
 */
@AndroidEntryPoint
class NotificationPrefActivity : Hilt_NotificationPrefActivity() {

    override fun getLayoutId(): Int = R.layout.activity_notification_pref

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    /**
     * Getter, not a stored field: getBinding is called on every access.
     */
    private val binding get() = getBinding<SettingsBinding>()

    private val obsalioUser = ObsalioHelper.MyObsalioUser()

    /**
     * setupBinding runs first so the model is assigned and the bottom lines are hidden before any
     * observed result fills the switches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        observeSettings()
        observeUpdateState()
    }

    private fun setupBinding() {
        binding.model = viewModel
        binding.lifecycleOwner = this
        hideBottomLines()
    }

    private fun observeSettings() = viewModel.observeBlockedUsers().observe(this) {
        handlePreferencesResource(it)
    }

    /**
     * LOADING shows the progress dialog; SUCCESS and ERROR both hide it. A SUCCESS with null data
     * leaves the switches as they were. The cast throws if data is not a NotificationPrefResponse.
     */
    private fun handlePreferencesResource(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> {
                hideProgressDialog()
                responseResource.data?.let {
                    showPreferences(it as NotificationPrefResponse)
                }
                hideProgressDialog()
            }
            Resource.Status.ERROR -> hideProgressDialog()
        }
    }

    private fun observeUpdateState() =
        viewModel.observeNotificationPref().observe(this) {
            handleUpdateResource(it)
        }

    /**
     * Every status other than LOADING only hides the dialog; no message is shown here.
     */
    private fun handleUpdateResource(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> hideProgressDialog()
            else -> hideProgressDialog()
        }
    }

    fun savePreferences() {
        viewModel.updateNotificationPrefs()
    }

    /**
     * Switch values come from the response first, then listeners are attached. Each listener reads
     * its switch's checked state at the moment it fires.
     */
    fun showPreferences(response: NotificationPrefResponse) {
        NotificationSettings.trackNotificationPrefs(response)
        binding.switchSix.checked = response.nightNotification
        binding.switchFour.checked = response.matchResult
        binding.switchFive.checked = response.newGoal
        binding.switchNine.checked = response.yellowCard
        binding.switchSeven.checked = response.redCard
        binding.switchTwo.checked = response.cornerKicks
        binding.switchEight.checked = response.wonCoupon
        binding.switchThree.checked = response.general
        binding.switchOne.checked = response.social

        // Handlers follow one order: track, update the Obsalio user, then save. switchEight has no
        // Obsalio setter, so it only tracks and saves.
        binding.switchSix.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackNightNotification(binding.switchSix.checked)
                obsalioUser.setNight(binding.switchSix.checked)
                savePreferences()
            }
        })

        binding.switchFour.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackMatchResult(binding.switchFour.checked)
                obsalioUser.setMatch(binding.switchFour.checked)
                savePreferences()
            }
        })

        binding.switchFive.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackNewGoal(binding.switchFive.checked)
                obsalioUser.setGoal(binding.switchFive.checked)
                savePreferences()
            }
        })

        binding.switchNine.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackYellowCard(binding.switchNine.checked)
                obsalioUser.setYellowCard(binding.switchNine.checked)
                savePreferences()
            }
        })

        binding.switchSeven.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackRedCard(binding.switchSeven.checked)
                obsalioUser.setRedCard(binding.switchSeven.checked)
                savePreferences()
            }
        })

        binding.switchTwo.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackCornerKicks(binding.switchTwo.checked)
                obsalioUser.setCornerKicks(binding.switchTwo.checked)
                savePreferences()
            }
        })

        binding.switchEight.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackWonCoupon(binding.switchEight.checked)
                savePreferences()
            }
        })

        binding.switchThree.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackGeneral(binding.switchThree.checked)
                obsalioUser.setGeneral(binding.switchThree.checked)
                savePreferences()
            }
        })

        binding.switchOne.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.trackSocial(binding.switchOne.checked)
                obsalioUser.setSocial(binding.switchOne.checked)
                savePreferences()
            }

        })
        // Flushes pending data-binding work so the bound views reflect the new values right away
        // instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Only these five switches lose their bottom line; switchFour, switchFive, switchNine and
     * switchTwo keep theirs.
     */
    fun hideBottomLines() {
        binding.switchSeven.setIsBottomLineVisible(false)
        binding.switchEight.setIsBottomLineVisible(false)
        binding.switchOne.setIsBottomLineVisible(false)
        binding.switchSix.setIsBottomLineVisible(false)
        binding.switchThree.setIsBottomLineVisible(false)
    }
}
