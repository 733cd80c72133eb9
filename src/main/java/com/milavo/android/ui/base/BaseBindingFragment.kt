package com.milavo.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.milavo.android.ui.scenes.BaseViewBindingFragment
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the payment screens' fragments that name no Hilt base of their own: it gives them
 * the fragment component of their Hilt activity, so their view models come from Hilt's factory.
 * They have no injected fields, so nothing is injected into them.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseViewBindingFragment<VB, VM>(viewModelClass), GeneratedComponentManagerHolder {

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
