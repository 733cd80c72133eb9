package com.milavo.android.ui.scenes.profile.settings.basgec

import android.os.Bundle
import app.settings.SettingsViewModel
import com.milavo.android.R
import com.milavo.android.network.base.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasGecPrefActivity : Hilt_BasGecPrefActivity() {

    override val layoutId: Int
        get() = R.layout.activity_bas_gec_pref

    override val viewModelClass: Class<SettingsViewModel>
        get() = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        observeViewModel()
    }


    private fun setupBinding() {
        binding.viewModel = viewModel
        // The lifecycle owner lets the layout's data bindings observe LiveData from the view
        // model.
        binding.lifecycleOwner = this
    }

    private fun observeViewModel() {
        // The load is started before observing, and every status it emits passes through
        // handleResult.
        viewModel.loadPreferences()

        val preferences = viewModel.observePreferences()
        preferences.observe(this) { booleanResource ->
            handleResult(booleanResource)
        }
    }

    private fun handleResult(booleanResource: Resource<Boolean>) {

        when (booleanResource.status) {
            Resource.Status.SUCCESS -> {
                hideProgressDialog()
                // A SUCCESS resource must carry data, because a null value throws here.
                viewModel.setPersonalDataToggle(booleanResource.data!!)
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
