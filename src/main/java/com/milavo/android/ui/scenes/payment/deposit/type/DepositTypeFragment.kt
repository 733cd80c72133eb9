/*
 * Builds the deposit method chooser, which has two card tiles, a list of terminal and wallet
 * providers, and a support chat button. A payment tap does nothing unless SessionManager reports a
 * logged-in session. Card taps clear PaymentState, open a DepositCardBottomSheet and hand it a
 * callback that switches the hosting activity to a web deposit screen. Provider taps map each
 * WalletProvider to one PaymentDepositHandler method on the activity. A page-view analytics event
 * is sent after the views are wired.
 */
package com.milavo.android.ui.scenes.payment.deposit.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ImageTripleRecyclerBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.base.BaseBindingFragment
import com.milavo.android.ui.scenes.profile.contact.SupportChatActivity
import com.milavo.android.ui.views.bottomsheets.payment.deposit.DepositCardBottomSheet
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.PaymentState
import dagger.hilt.android.AndroidEntryPoint
import app.payment.di.PaymentBaseViewModel
import app.ui.lists.TerminalTypeAdapter
import app.coupon.period.CardPaymentType
import app.coupon.period.WalletProvider
import app.extensions.setOnClickListenerWithDelay
import content.viewmodel.PaymentDepositHandler
import app.push.SessionManager

@AndroidEntryPoint
class DepositTypeFragment :
    BaseBindingFragment<ImageTripleRecyclerBinding, PaymentBaseViewModel>(PaymentBaseViewModel::class.java) {
    private fun initBinding() {
        initPayWithCard()
        initTerminalAdapter()
        initChatButton()
    }

    private fun initChatButton() {
        // Chat availability is read once per view creation, so a later change shows only after the
        // view is rebuilt.
        binding.container.visibility =
            if (SessionManager.isChatEnabled()) View.VISIBLE else View.GONE
        binding.thirdImage.setOnClickListener {
            // Unlike the payment taps, opening the chat has no login check.
            Utils.startActivityWithFlags(SupportChatActivity::class.java, null, false)
        }
    }

    private fun initPayWithCard() {
        // Only the second card tile depends on the remote flag; the first tile's visibility isn't
        // touched here.
        binding.secondImage.visibility =
            if (AppConfigHelper.common.isBirpayEnabled()) View.VISIBLE else View.GONE
        binding.firstImage.setOnClickListenerWithDelay {
            // A logged-out tap stops here, so there is no state reset, no sheet and no analytics.
            if (!SessionManager.isLoggedIn()) {
                return@setOnClickListenerWithDelay
            }
            // Clears PaymentState before a new card flow; the web deposit screen later reads the
            // amount from it.
            PaymentState.reset()
            // The lambda given to show opens the card web deposit; when it runs is up to the
            // sheet.
            DepositCardBottomSheet().show(CardPaymentType.CARD) {
                openWebFragment()
            }
            // This event is sent as soon as the sheet is requested, whether or not the user goes
            // on, and the second tile sends no event.
            sendAnalytics(
                "Payment",
                "Pul_Köçür/Bank_Card_Selection",
                "Pul_Köçür/Bank_Card",
            )
        }
        binding.secondImage.setOnClickListenerWithDelay {
            if (!SessionManager.isLoggedIn()) {
                return@setOnClickListenerWithDelay
            }
            PaymentState.reset()
            // Same flow as the first tile, but with the BIR_BANK payment type and a different web
            // screen.
            DepositCardBottomSheet().show(CardPaymentType.BIR_BANK) {
                openBirBankWebFragment()
            }
        }
    }

    private fun initTerminalAdapter() {
        // A new adapter is made each time the view is built, and its items are not submitted here.
        val terminalTypeAdapter = TerminalTypeAdapter()
        binding.list.adapter = terminalTypeAdapter
        terminalTypeAdapter.setOnItemClickListener { walletProvider ->
            if (!SessionManager.isLoggedIn()) {
                return@setOnItemClickListener
            }
            // A provider with no branch falls into the empty else, and the tap does nothing.
            when (walletProvider) {
                WalletProvider.MILLION -> (activity as PaymentDepositHandler).openMillionDeposit()
                WalletProvider.EMANAT -> (activity as PaymentDepositHandler).openEManatDeposit()
                WalletProvider.PORTMANAT -> (activity as PaymentDepositHandler).openPortmanatDeposit()
                WalletProvider.KASSAM -> (activity as PaymentDepositHandler).openKassamDeposit()
                WalletProvider.EPAY -> (activity as PaymentDepositHandler).openExpressPayDeposit()
                WalletProvider.BIRBANK -> (activity as PaymentDepositHandler).openBirbankDeposit()
                WalletProvider.M10 -> (activity as PaymentDepositHandler).openMTenDeposit()
                WalletProvider.HESAB_AZ -> (activity as PaymentDepositHandler).openHesabAzDeposit()
                else -> {
                }
            }
        }
    }

    private fun openBirBankWebFragment() {
        // Guards the sheet callback against a detached fragment, where activity is null and the
        // cast below would fail.
        activity ?: return
        (activity as PaymentDepositHandler).openBirBankWebDeposit()
    }

    private fun openWebFragment() {
        activity ?: return
        (activity as PaymentDepositHandler).openWebDeposit()
    }

    private fun sendAnalytics(
        category: String,
        action: String,
        label: String,
    ) {
        AnalyticsTracker.trackEvent(category, action, label)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        // This is sent on every onViewCreated, so coming back to this screen from the back stack
        // logs the page again.
        sendAnalytics(
            "Payment",
            "Pul_Köçür_Page",
            "Pul_Köçür",
        )
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ImageTripleRecyclerBinding = ImageTripleRecyclerBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(): DepositTypeFragment = DepositTypeFragment()
    }
}
