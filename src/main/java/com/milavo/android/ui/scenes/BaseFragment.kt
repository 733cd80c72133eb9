package com.milavo.android.ui.scenes

import androidx.databinding.ViewDataBinding

import com.milavo.presentation.base.BaseViewModel

/**
 * Adds nothing; it only fixes the binding type to ViewDataBinding.
 */
abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseViewBindingFragment<VB, VM>(viewModelClass)
