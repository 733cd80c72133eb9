/*
 * A bottom sheet for choosing how to pay a deposit: a saved bank card from a list, or a separate
 * card option, plus an amount typed into an input field. `show` stores the payment type and a
 * completion callback, then attaches the sheet. `onViewCreated` builds the adapters and listeners,
 * subscribes to the view model and requests the card list. Every choice and the amount are written
 * to the shared `PaymentState` object, and after each change the action button is enabled from
 * `PaymentState.canPayWith(type)`. Deleting a card goes through a confirm dialog and a
 * card-details request, and the card list is reloaded when that request succeeds.
 */
package com.milavo.android.ui.views.bottomsheets.payment.deposit

import callbacks.DialogCallback
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.bankcard.ui.BankCardAdapter
import app.coupon.period.CardPaymentType
import app.extensions.handleResultWithProgress
import app.extensions.scrollToBottomDelayed
import app.extensions.setKeyboardVisibilityListener
import app.extensions.valueOrDefault
import app.push.SessionManager
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.ui.binding.FormFieldsBinding
import app.ui.lists.IntItemAdapter
import app.util.NumberTextWatcher
import com.milavo.android.MyApplication
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.PaymentState
import com.milavo.android.network.responses.BankCardResponse
import com.milavo.domain.util.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.withdraw.WithdrawViewModel

@AndroidEntryPoint
class DepositCardBottomSheet : BaseBottomSheetDialog<FormFieldsBinding, WithdrawViewModel>(WithdrawViewModel::class.java) {
    private val fragmentTag = "DepositCardBottomSheet"
    /**
     * Callback passed to `show`; it runs after the sheet has been dismissed by the action button.
     */
    private var block: (() -> Unit)? = null
    /**
     * Stays `CARD` until `show` sets it; it controls which sections and texts appear and is passed
     * to `canPayWith`.
     */
    private var type: CardPaymentType = CardPaymentType.CARD

    private var bankCardAdapter: BankCardAdapter? = null
    private var depositAmountAdapter: IntItemAdapter? = null

    // region Setup

    private fun initBinding() {
        bankCardAdapter = BankCardAdapter().apply {
            // Radio buttons are hidden in the card rows; a saved-card tap is handled by the card
            // click listener below.
            radioVisible = false
        }
        depositAmountAdapter = IntItemAdapter()
        binding.secondListView.adapter = depositAmountAdapter
        // The content layout and user text appear only for the `CARD` type; other types see just
        // the amount flow.
        binding.contentLayout.isVisible = type == CardPaymentType.CARD
        binding.textViewUser.isVisible = type == CardPaymentType.CARD
        binding.textViewDescription.text =
            if (type == CardPaymentType.CARD) getString(LayoutIds.cardDepositTitle)
            else getString(LayoutIds.otherDepositTitle)

        binding.actionButton.text =
            if (type == CardPaymentType.CARD) getString(LayoutIds.cardActionText)
            else getString(LayoutIds.otherActionText)
        initListeners()
    }

    private fun initListeners() {
        binding.logoImage.setOnClickListener { dismiss() }

        // Picking the separate card option clears any saved-card selection, sets the card flag and
        // a null selected card, and shows the footer.
        binding.cardView.setOnClickListener {
            setOtherLayoutEnabled(true)
            bankCardAdapter?.clearSelection()
            PaymentState.setCardFlag(true)
            PaymentState.setSelectedCard(null)
            sendUnsavedCardAnalytic()
            setContinueButtonEnabled(PaymentState.canPayWith(type))
        }

        // Both watchers are attached to the same field; the number watcher is registered first, so
        // it receives each edit before the amount watcher below.
        binding.inputField.addTextChangedListener(NumberTextWatcher(binding.inputField))

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Without a session member the amount is not stored and the button state is left
                // unchanged.
                if (SessionManager.getMember() == null) return
                // An empty or unparsable entry is stored as 0.0.
                PaymentState.setAmount(PaymentState.parseAmount(s)?.toDouble() ?: 0.0)
                setContinueButtonEnabled(PaymentState.canPayWith(type))
                if (PaymentState.getAmount() > SessionManager.getMember()?.balance?.amount.valueOrDefault()) {
                    binding.titleText.text = getString(LayoutIds.amountAboveBalance)
                } else {
                    binding.titleText.text = getString(LayoutIds.amountWithinBalance)
                }
                // The root layout is shown only while the amount is below 1: 0.5 shows it, 1.0
                // hides it.
                binding.rootLayout.isVisible = PaymentState.getAmount() < 1
            }
        })

        // The sheet is dismissed first, then the stored callback runs; a null callback only
        // dismisses.
        binding.actionButton.setOnClickListener {
            this.dismiss()
            block?.invoke()
        }

        // A saved-card tap is the reverse of the card-view tap: the card view is deselected, the
        // footer hidden and the card flag cleared.
        bankCardAdapter?.setOnCardClickListener { card ->
            setOtherLayoutEnabled(false)
            PaymentState.setCardFlag(false)
            PaymentState.setSelectedCard(card)
            setContinueButtonEnabled(PaymentState.canPayWith(type))
        }

        bankCardAdapter?.setOnCardUidClickListener { cardUid, _ ->
            showDeleteCardDialog(cardUid)
        }
        // Storing the installment count and then rewriting the field from `getFormattedAmount`
        // makes the text watchers fire again, which recomputes the amount and the button state.
        depositAmountAdapter?.setOnItemClickListener { value ->
            PaymentState.setInstallmentCount(value)
            setMinimumAmountText()
        }

        binding.inputField.setOnFocusChangeListener { _, hasFocus ->
            if (SessionManager.getMember() == null) return@setOnFocusChangeListener
            if (hasFocus) {
                binding.scrollView.scrollToBottomDelayed()
            } else {
                binding.rootLayout.isVisible = PaymentState.getAmount() < 1
                // Checked in order: exactly 0.0 gives the empty text, above the member balance
                // gives the above-balance text, and anything else gives the within-balance text.
                val status = if (PaymentState.getAmount() == 0.0) {
                    getString(LayoutIds.amountEmpty)
                } else if (PaymentState.getAmount() > SessionManager.getMember()?.balance?.amount.valueOrDefault()) {
                    getString(LayoutIds.amountAboveBalance)
                } else {
                    getString(LayoutIds.amountWithinBalance)
                }
                binding.titleText.text = status
            }
        }

        // Returning false leaves the editor action unconsumed, so the default handling still runs
        // after focus is cleared.
        binding.inputField.setOnEditorActionListener { _, _, _ ->
            binding.inputField.clearFocus()
            false
        }
        // Hiding the keyboard clears focus, which runs the unfocused branch of the focus listener
        // above.
        binding.root.setKeyboardVisibilityListener {
            if (!it) binding.inputField.clearFocus()
        }
    }

    private fun initObservers() {
        // On success the list is set before the adapter is attached; a null response gives an
        // empty list.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { resource ->
            (resource as Resource<BankCardResponse>).handleResultWithProgress(
                {
                    bankCardAdapter?.list = it?.bankCards ?: emptyList()
                    binding.listView.adapter = bankCardAdapter
                },
                {
                    // An error with this code shows no error layout; any other error does.
                    if (it?.code != "misli.900001") {
                        showErrorLayout(it?.message)
                    }
                })
        }
        // This result comes from the delete flow; on success the card list is requested again so
        // the removed card disappears.
        viewModel.cardDetailsLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResultWithProgress(
                { viewModel.loadCards() },
                { showErrorLayout(it?.message) })
        }
    }
    // endregion

    // region Actions
    private fun deleteCard(cardUid: String) {
        // The card id is stored on the view model before the request is started, and the outcome
        // arrives through `cardDetailsLiveData`.
        viewModel.cardId = cardUid
        viewModel.loadCardDetails()
    }

    // region UI Updates
    private fun setOtherLayoutEnabled(enabled: Boolean) {
        binding.cardView.isSelected = enabled
        binding.footerLayout.isVisible = enabled
    }

    private fun setContinueButtonEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    private fun setMinimumAmountText() {
        binding.inputField.setText(PaymentState.getFormattedAmount())
        // Moves the cursor to the end of the new text.
        binding.inputField.setSelection(binding.inputField.length())
    }
    // endregion

    // region Utils

    private fun sendUnsavedCardAnalytic() {
        AnalyticsTracker.trackEvent(
            "Payment",
            "Pul_Köçür/New_Card",
            "Pul_Köçür/New"
        )
    }


    private fun showDeleteCardDialog(cardUid: String) {
        // Only confirming triggers the delete; cancelling does nothing.
        PopupDisplay.showFlaggedDialog(
            MyApplication.currentActivity,
            null,
            getString(LayoutIds.deleteCardTitle),
            getString(LayoutIds.deleteCardConfirm),
            getString(LayoutIds.deleteCardCancel),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    deleteCard(cardUid)
                }

                override fun onCancel() {}
            })
    }

    private fun showErrorLayout(message: String?) {
        // The empty-state view is made visible before the message is applied to it.
        binding.emptyStateView.isVisible = true
        Utils.showEmptyState(message, binding.emptyStateView)
    }
    // endregion

    // endregion

    //region Base Class Overrides
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The locale is set before `initBinding` loads strings into the views.
        Utils.setAzerbaijaniLocale()
        initBinding()
        initObservers()
        // Cards are requested only after the observers are registered, so the result reaches
        // `cardsLiveData` subscribers.
        viewModel.loadCards()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FormFieldsBinding {
        return FormFieldsBinding.inflate(inflater, container, false)
    }

    override fun getHolder(): FrameLayout {
        return binding.contentFrame
    }

    override fun getTheme(): Int {
        return StringIds.stringThird
    }

    //endregion

    fun show(type: CardPaymentType, block: (() -> Unit)?) {
        // Fields are updated even if the sheet is already added, but the views only read `type` in
        // `initBinding`, which runs from `onViewCreated`.
        this.type = type
        this.block = block
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }
}
