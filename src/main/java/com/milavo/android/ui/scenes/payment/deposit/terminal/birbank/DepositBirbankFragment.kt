/*
 * Shows the Birbank terminal deposit screen. It inflates a TwoTextBinding3 layout, ties the
 * binding to the view's lifecycle and turns a title tap into a request to the host activity to
 * reopen the deposit type choice. Unlike the sibling screens, it derives from the Hilt-generated
 * base, typed with BirbankTerminalViewModel.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.birbank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.deposit.BirbankTerminalViewModel
import com.milavo.android.ui.base.BaseBindingFragment
import app.ui.binding.TwoTextBinding3
import content.viewmodel.PaymentDepositHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DepositBirbankFragment : Hilt_DepositBirbankFragment<
        TwoTextBinding3, BirbankTerminalViewModel
        >(BirbankTerminalViewModel::class.java) {

    companion object {
        fun create() = DepositBirbankFragment()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): TwoTextBinding3 {
        return TwoTextBinding3.inflate(layoutInflater, parent, false)
    }

    private fun initBinding() {
        binding.also {
            // Binding expressions that read LiveData update only with a lifecycle owner set; the
            // fragment's view is that owner.
            it.lifecycleOwner = viewLifecycleOwner
            // A title tap needs the host activity to implement PaymentDepositHandler; if it does
            // not, the cast fails at click time.
            it.titleText.setOnClickListener { (activity as PaymentDepositHandler).openDepositType() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()

    }

}
