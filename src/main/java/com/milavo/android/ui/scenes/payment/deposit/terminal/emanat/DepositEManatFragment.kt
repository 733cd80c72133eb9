/*
 * Shows the e-Manat terminal deposit screen on a SimpleTextBinding layout with the shared
 * PaymentBaseViewModel. Its only behaviour is sending a title tap to the host activity so the user
 * can pick another deposit type.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.emanat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.di.PaymentBaseViewModel
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.SimpleTextBinding
import content.viewmodel.PaymentDepositHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositEManatFragment : BaseBindingFragment<
        SimpleTextBinding, PaymentBaseViewModel
        >(PaymentBaseViewModel::class.java) {

    companion object {
        fun create() = DepositEManatFragment()
    }

    // Inflates with attachToParent false, so the root view is returned for the fragment to host
    // and is not added to parent here.
    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): SimpleTextBinding =
        SimpleTextBinding.inflate(layoutInflater, parent, false)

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
