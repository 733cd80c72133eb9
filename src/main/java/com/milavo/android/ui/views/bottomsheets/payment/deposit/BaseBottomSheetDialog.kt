package com.milavo.android.ui.views.bottomsheets.payment.deposit

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the deposit card sheet: gives it the fragment component of its Hilt activity, so
 * its view model comes from Hilt's factory. The sheet has no injected fields.
 */
abstract class BaseBottomSheetDialog<VDB : ViewDataBinding, VM : ViewModel>(viewModelClass: Class<VM>) :
    BaseBehavioralBottomSheetWithViewModel<VDB, VM>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
