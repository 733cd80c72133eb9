/*
 * Shows the Kassam terminal deposit screen with a TextTripleBinding layout and
 * PaymentBaseViewModel. When the view is created, it wires the title so a tap asks the host
 * activity to reopen the deposit type choice.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.kassam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.TextTripleBinding
import content.viewmodel.PaymentDepositHandler
import app.payment.di.PaymentBaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositKassamFragment : BaseBindingFragment<
        TextTripleBinding, PaymentBaseViewModel
        >(PaymentBaseViewModel::class.java) {

    companion object {
        fun create() = DepositKassamFragment()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): TextTripleBinding {
        return TextTripleBinding.inflate(layoutInflater, parent, false)
    }

    private fun initBinding() {
        // The activity is read at click time and not stored, so the listener uses the current
        // host, which must implement PaymentDepositHandler.
        binding.titleText.setOnClickListener { (activity as PaymentDepositHandler).openDepositType() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()

    }

}
