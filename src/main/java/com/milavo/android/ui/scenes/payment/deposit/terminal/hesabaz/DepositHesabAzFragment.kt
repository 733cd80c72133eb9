/*
 * Shows the HesabAz terminal deposit screen by inflating a FragmentInflatingBinding layout with
 * PaymentBaseViewModel. Apart from inflation, the screen adds no behaviour: initBinding is empty,
 * so onViewCreated only runs the base setup.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.hesabaz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.di.PaymentBaseViewModel
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.FragmentInflatingBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sets no click handler, so it needs
 * no PaymentDepositHandler host.
 */
@AndroidEntryPoint
class DepositHesabAzFragment : BaseBindingFragment<FragmentInflatingBinding, PaymentBaseViewModel
        >(PaymentBaseViewModel::class.java) {

    companion object {
        fun create() = DepositHesabAzFragment()
    }


    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentInflatingBinding {
        // The layout is inflated unattached (attachToParent false), so placing the returned root
        // view is left to the caller.
        return FragmentInflatingBinding.inflate(layoutInflater, parent, false)
    }

    private fun initBinding() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()

    }

}
