/*
 * Shows a screen of notification switches, fills them from a NotificationPrefResponse and saves
 * changes through SettingsViewModel. onCreate binds the view model and then subscribes to two
 * LiveData streams. observeBlockedUsers delivers the loaded preferences, which showPreferences
 * copies into NotificationSettings and onto the switches. observeNotificationPref reports the
 * progress of each save request. Each switch listener writes its new state into
 * NotificationSettings, usually passes it to the shared obsalioUser, and then calls
 * updateNotificationPrefs, while both streams drive the same progress dialog.
 */
package com.milavo.android.ui.scenes.profile.settings.notification

import android.os.Bundle
import com.milavo.android.R
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.ui.views.SettingsIconSwitchView
import com.milavo.android.utils.helpers.ObsalioHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBinding3
import app.settings.NotificationSettings
import app.settings.SettingsViewModel

/**
 * Screen of per-event notification switches. Each toggle records a tracking event, usually updates
 * the Obsalio user, then asks the view model to save.
 */
@AndroidEntryPoint
class NotificationPrefActivity : Hilt_NotificationPrefActivity() {

    override val layoutId: Int get() = R.layout.activity_notification_pref

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    /**
     * The base class's binding is cast again on every access, so the inflated layout must produce
     * a SettingsBinding3 or the cast throws.
     */
    private val prefsBinding get() = binding as SettingsBinding3

    private val settingsViewModel get() = viewModel as SettingsViewModel

    /**
     * One helper instance is created with the activity and reused by every switch listener that
     * has a matching setter on it.
     */
    private val obsalioUser = ObsalioHelper.MyObsalioUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding setup runs before the observers are registered, so the binding already has its
        // model and lifecycle owner when the first resource arrives.
        setupBinding()
        observeSettings()
        observeUpdateState()
    }

    private fun setupBinding() {
        prefsBinding.setModel(settingsViewModel)
        prefsBinding.lifecycleOwner = this
        hideBottomLines()
    }

    /**
     * The activity is the lifecycle owner, so values arrive only while it is at least started, and
     * the observer is removed when it is destroyed.
     */
    private fun observeSettings() = settingsViewModel.observeBlockedUsers().observe(this) {
        handlePreferencesResource(it as Resource<*>)
    }

    /**
     * LOADING shows the dialog, while SUCCESS and ERROR hide it. A SUCCESS with null data hides
     * the dialog but leaves the switches and their listeners as they were.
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
            else -> Unit
        }
    }

    private fun observeUpdateState() =
        settingsViewModel.observeNotificationPref().observe(this) {
            handleUpdateResource(it as Resource<*>)
        }

    /**
     * This tracks the request started by savePreferences. ERROR and any other status take the else
     * branch and only hide the dialog, so a failed save shows no message and the switch keeps the
     * state the user chose.
     */
    private fun handleUpdateResource(responseResource: Resource<*>) {
        when (responseResource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.SUCCESS -> hideProgressDialog()
            else -> hideProgressDialog()
        }
    }

    /**
     * Every switch listener calls this after writing its field into NotificationSettings, so the
     * view model is asked to update only once the new value is stored.
     */
    fun savePreferences() {
        settingsViewModel.updateNotificationPrefs()
    }

    /**
     * This runs on each successful load. It first rewrites NotificationSettings from the response,
     * then sets each switch from the same response, and finally attaches the listeners. For
     * example, response.yellowCard = true leaves switchNine checked.
     */
    fun showPreferences(response: NotificationPrefResponse) {
        NotificationSettings.applyNotificationPrefs(response)
        prefsBinding.switchSix.checked = response.nightNotification
        prefsBinding.switchFour.checked = response.matchResult
        prefsBinding.switchFive.checked = response.newGoal
        prefsBinding.switchNine.checked = response.yellowCard
        prefsBinding.switchSeven.checked = response.redCard
        prefsBinding.switchTwo.checked = response.cornerKicks
        prefsBinding.switchEight.checked = response.wonCoupon
        prefsBinding.switchThree.checked = response.general
        prefsBinding.switchOne.checked = response.social

        // Handlers follow one order: track, update the Obsalio user, then save. switchEight has no
        // Obsalio setter, so it only tracks and saves.
        prefsBinding.switchSix.setListener(object : SettingsIconSwitchView.OnToggleListener {
            // The switch is read after it has toggled, so the stored value is the new state. For
            // example, turning switchSix on stores nightNotification = true, calls setNight(true),
            // and then saves.
            override fun onToggle() {
                NotificationSettings.nightNotification = prefsBinding.switchSix.checked
                obsalioUser.setNight(prefsBinding.switchSix.checked)
                savePreferences()
            }
        })

        prefsBinding.switchFour.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.matchResult = prefsBinding.switchFour.checked
                obsalioUser.setMatch(prefsBinding.switchFour.checked)
                savePreferences()
            }
        })

        prefsBinding.switchFive.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.newGoal = prefsBinding.switchFive.checked
                obsalioUser.setGoal(prefsBinding.switchFive.checked)
                savePreferences()
            }
        })

        prefsBinding.switchNine.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.yellowCard = prefsBinding.switchNine.checked
                obsalioUser.setYellowCard(prefsBinding.switchNine.checked)
                savePreferences()
            }
        })

        prefsBinding.switchSeven.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.redCard = prefsBinding.switchSeven.checked
                obsalioUser.setRedCard(prefsBinding.switchSeven.checked)
                savePreferences()
            }
        })

        prefsBinding.switchTwo.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.cornerKicks = prefsBinding.switchTwo.checked
                obsalioUser.setCornerKicks(prefsBinding.switchTwo.checked)
                savePreferences()
            }
        })

        prefsBinding.switchEight.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.wonCoupon = prefsBinding.switchEight.checked
                savePreferences()
            }
        })

        prefsBinding.switchThree.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.general = prefsBinding.switchThree.checked
                obsalioUser.setGeneral(prefsBinding.switchThree.checked)
                savePreferences()
            }
        })

        prefsBinding.switchOne.setListener(object : SettingsIconSwitchView.OnToggleListener {
            override fun onToggle() {
                NotificationSettings.social = prefsBinding.switchOne.checked
                obsalioUser.setSocial(prefsBinding.switchOne.checked)
                savePreferences()
            }

        })
        // This applies pending data-binding changes immediately instead of waiting for the next
        // frame.
        prefsBinding.executePendingBindings()
    }

    /**
     * This turns off the divider on five of the nine switches: switchSeven, switchEight,
     * switchOne, switchSix and switchThree. switchFour, switchFive, switchNine and switchTwo keep
     * theirs. It runs from setupBinding, before any preferences have loaded.
     */
    fun hideBottomLines() {
        prefsBinding.switchSeven.setIsBottomLineVisible(false)
        prefsBinding.switchEight.setIsBottomLineVisible(false)
        prefsBinding.switchOne.setIsBottomLineVisible(false)
        prefsBinding.switchSix.setIsBottomLineVisible(false)
        prefsBinding.switchThree.setIsBottomLineVisible(false)
    }
}
