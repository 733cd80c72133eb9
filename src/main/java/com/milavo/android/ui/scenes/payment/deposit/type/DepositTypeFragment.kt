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
import app.ui.lists.DepositTypeViewModel
import app.ui.lists.TerminalTypeAdapter
import app.coupon.period.CardPaymentType
import app.coupon.period.WalletProvider
import extensions.setOnClickListenerWithDelay
import content.viewmodel.PaymentDepositHandler
import app.util.SessionHelper

@AndroidEntryPoint
class DepositTypeFragment :
    BaseBindingFragment<ImageTripleRecyclerBinding, DepositTypeViewModel>(DepositTypeViewModel::class.java) {
    private fun initBinding() {
        initPayWithCard()
        initTerminalAdapter()
        initChatButton()
    }

    private fun initChatButton() {
        // The chat row is hidden entirely when chat is disabled.
        binding.layoutChat.visibility =
            if (MyApplication.isChatEnabled()) View.VISIBLE else View.GONE
        binding.thirdImage.setOnClickListener {
            Utils.startActivityWithFlags(SupportChatActivity::class.java, null, false)
        }
    }

    private fun initPayWithCard() {
        // GONE rather than INVISIBLE, so the Birbank entry takes no space when config disables it.
        // Its click handler below is still set but cannot be reached while the entry is hidden.
        binding.ivBirbank.visibility =
            if (AppConfigHelper.common.isBirpayEnabled()) View.VISIBLE else View.GONE
        binding.ivPay.setOnClickListenerWithDelay {
            // Guest taps do nothing. The check comes before PaymentState.reset, so a guest tap
            // leaves the stored payment state as it was.
            if (SessionHelper.isGuest()) {
                return@setOnClickListenerWithDelay
            }
            // PaymentState is cleared before the card sheet opens, so the card flow starts from
            // reset values.
            PaymentState.reset()
            // The callback given to the sheet asks the host to open the card web deposit screen.
            DepositCardBottomSheet().show(CardPaymentType.CARD) {
                openWebFragment()
            }
            sendAnalytics(
                "Payment",
                "Pul_Köçür/Bank_Card_Selection",
                "Pul_Köçür/Bank_Card",
            )
        }
        binding.ivBirbank.setOnClickListenerWithDelay {
            if (SessionHelper.isGuest()) {
                return@setOnClickListenerWithDelay
            }
            PaymentState.reset()
            DepositCardBottomSheet().show(CardPaymentType.BIR_BANK) {
                openBirBankWebFragment()
            }
        }
    }

    private fun initTerminalAdapter() {
        val terminalTypeAdapter = TerminalTypeAdapter()
        binding.list.adapter = terminalTypeAdapter
        // Guest selections are ignored. Providers not listed in the when are accepted silently
        // with no action.
        terminalTypeAdapter.setListener { walletProvider ->
            if (SessionHelper.isGuest()) {
                return@setListener
            }
            when (walletProvider) {
                WalletProvider.MILLION -> (activity as PaymentDepositHandler).onMillionSelected()
                WalletProvider.EMANAT -> (activity as PaymentDepositHandler).onEmanatSelected()
                WalletProvider.PORTMANAT -> (activity as PaymentDepositHandler).onPortmanatSelected()
                WalletProvider.KASSAM -> (activity as PaymentDepositHandler).onKassamSelected()
                WalletProvider.EPAY -> (activity as PaymentDepositHandler).onEpaySelected()
                WalletProvider.BIRBANK -> (activity as PaymentDepositHandler).onBirBankSelected()
                WalletProvider.M10 -> (activity as PaymentDepositHandler).onM10Selected()
                WalletProvider.HESAB_AZ -> (activity as PaymentDepositHandler).onHesabAzSelected()
                else -> {
                }
            }
        }
    }

    private fun openBirBankWebFragment() {
        // The callback can run after the fragment has detached. Without this return, casting a
        // null activity would throw.
        activity ?: return
        (activity as PaymentDepositHandler).onBirBankWebRequested()
    }

    private fun openWebFragment() {
        activity ?: return
        (activity as PaymentDepositHandler).onWebRequested()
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
        // The page-view event is sent on every onViewCreated, including each time the view is
        // recreated.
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
