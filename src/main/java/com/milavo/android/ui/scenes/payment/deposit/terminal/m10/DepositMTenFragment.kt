/*
 * Shows the m10 terminal deposit screen on a CustomTextBinding layout, typed with
 * DepositMTenViewModel rather than the shared PaymentBaseViewModel. Its only wiring sends a title
 * tap to the host activity to reopen the deposit type choice.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.m10

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deposit.DepositMTenViewModel
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.CustomTextBinding
import content.viewmodel.PaymentDepositHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositMTenFragment : BaseBindingFragment<
        CustomTextBinding, DepositMTenViewModel
        >(DepositMTenViewModel::class.java) {

    companion object {
        /**
         * Returns a new instance with no arguments bundle set.
         */
        fun create() = DepositMTenFragment()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): CustomTextBinding {
        return CustomTextBinding.inflate(layoutInflater, parent, false)
    }

    private fun initBinding() {

        binding.titleText.setOnClickListener {
            (activity as PaymentDepositHandler).openDepositType()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()

    }

}
