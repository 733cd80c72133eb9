/*
 * Shows the express-pay terminal deposit screen using a ThreeLabelBinding and
 * PaymentBaseViewModel. A tap on the first label asks the host activity, through
 * PaymentDepositHandler, to reopen the deposit type selection.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.epay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.di.PaymentBaseViewModel
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.ThreeLabelBinding
import content.viewmodel.PaymentDepositHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositExpressPayFragment : BaseBindingFragment<
        ThreeLabelBinding, PaymentBaseViewModel
        >(PaymentBaseViewModel::class.java) {

    companion object {
        fun create() = DepositExpressPayFragment()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ThreeLabelBinding {
        return ThreeLabelBinding.inflate(layoutInflater, parent, false)
    }

    private fun initBinding() {
        binding.firstText.setOnClickListener {
            (activity as PaymentDepositHandler).openDepositType()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the base view setup is done first. The handler cast
        // happens only at click time.
        initBinding()
    }


}
