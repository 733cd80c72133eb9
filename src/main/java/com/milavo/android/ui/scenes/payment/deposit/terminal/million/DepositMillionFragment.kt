/*
 * Shows the Million terminal deposit screen on a TwoTextBinding layout with PaymentBaseViewModel.
 * Its only behaviour is forwarding a title tap to the host activity's PaymentDepositHandler so the
 * user can choose another deposit type.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.million

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.TwoTextBinding
import app.payment.di.PaymentBaseViewModel
import content.viewmodel.PaymentDepositHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositMillionFragment : BaseBindingFragment<
        TwoTextBinding, PaymentBaseViewModel
        >(PaymentBaseViewModel::class.java) {

    companion object {
        fun create() = DepositMillionFragment()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): TwoTextBinding =
        TwoTextBinding.inflate(layoutInflater, parent, false)

    private fun initBinding() {

        // Each tap redoes the cast, so a host that does not implement PaymentDepositHandler fails
        // only when the title is tapped.
        binding.titleText.setOnClickListener {
            (activity as PaymentDepositHandler).openDepositType()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()

    }

}
