package com.milavo.android.ui.scenes

import C1.p_2

import com.milavo.presentation.base.BaseViewModel

/**
 * Adds nothing; it only fixes the binding type to p_2.
 */
abstract class BaseFragment<VB : p_2, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseViewBindingFragment<VB, VM>(viewModelClass)
