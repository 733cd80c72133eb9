/*
 * Shows a three-text screen for one terminal deposit provider, and a tap on its title asks the
 * hosting activity to go back to the deposit-type chooser. It passes its view model class to the
 * base class and only wires that click once the base view setup has run.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.portmanat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ThreeTextBinding
import com.milavo.android.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import content.viewmodel.PaymentDepositHandler
import app.deposit.inject.PortmanatDepositViewModel

@AndroidEntryPoint
class DepositPortmanatFragment :
    BaseBindingFragment<ThreeTextBinding, PortmanatDepositViewModel>(PortmanatDepositViewModel::class.java) {
    private fun initBinding() {
        // The hosting activity must implement PaymentDepositHandler, or this cast throws when the
        // title is tapped.
        binding.titleText.setOnClickListener {
            (activity as PaymentDepositHandler).openDepositType()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ThreeTextBinding = ThreeTextBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(): DepositPortmanatFragment = DepositPortmanatFragment()
    }
}
