/*
 * Shows a preference toggle screen backed by SettingsViewModel. The layout's data binding reads
 * the view model, then a load is requested and the resulting preference resource is observed. That
 * resource drives a progress dialog and, on success, sets the personal-data toggle.
 */
package com.milavo.android.ui.scenes.profile.settings.basgec

import android.os.Bundle
import app.settings.SettingsViewModel
import com.milavo.android.R
import com.milavo.domain.util.Resource
import app.ui.binding.SettingsSwitchFilterBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasGecPrefActivity : Hilt_BasGecPrefActivity() {

    override val layoutId: Int
        get() = R.layout.activity_bas_gec_pref

    override fun getViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    private val settingsViewModel get() = viewModel as SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        observeViewModel()
    }


    private fun setupBinding() {
        (binding as SettingsSwitchFilterBinding).setViewModel(settingsViewModel)
        // Setting lifecycleOwner lets LiveData expressions in the layout update while the activity
        // is active.
        binding.lifecycleOwner = this
    }

    private fun observeViewModel() {
        // The load is requested before observing. LiveData still hands the latest value to the
        // observer when it attaches.
        settingsViewModel.loadPreferences()

        val preferences = settingsViewModel.observePreferences()
        preferences.observe(this) { booleanResource ->
            @Suppress("UNCHECKED_CAST")
            handleResult(booleanResource as Resource<Boolean>)
        }
    }

    private fun handleResult(booleanResource: Resource<Boolean>) {

        // Only LOADING shows the progress dialog, and every other status hides it. SUCCESS relies
        // on non-null data, since the !! throws on null.
        when (booleanResource.status) {
            Resource.Status.SUCCESS -> {
                hideProgressDialog()
                settingsViewModel.setPersonalDataToggle(booleanResource.data!!)
            }
            Resource.Status.LOADING -> {
                showProgressDialog()
            }
            Resource.Status.ERROR -> {
                hideProgressDialog()
            }
            else -> {
                hideProgressDialog()
            }
        }
    }
}
