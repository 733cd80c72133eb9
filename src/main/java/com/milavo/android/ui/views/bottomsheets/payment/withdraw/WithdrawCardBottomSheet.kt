/*
 * Drives a card-withdrawal bottom sheet: on view creation it wires the lists and inputs,
 * subscribes to the WithdrawViewModel LiveData streams, then requests cards, balance and limits.
 * User input (a listed card, a typed card number, typed amount text or a preset amount) is written
 * into SessionStore, and the continue button's enabled state is recomputed from
 * SessionStore.isPaymentValid() together with the amount range checks. Continue either asks for
 * commission figures, when the entered balance exceeds SessionStore.amount (filled from the
 * no-commission balance response), or submits the saved-card or unsaved-card request directly.
 * Results come back through the observers, which fill SessionStore fields, show dialogs for
 * specific error codes, and on completion dismiss the sheet and notify the host activity through
 * WithdrawCallbacks. show() is the only place that sets userBalance, which bounds the accepted
 * amount.
 */
package com.milavo.android.ui.views.bottomsheets.payment.withdraw

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.bankcard.ui.BankCardAdapter
import app.coupon.period.ApprovalRequirement
import app.coupon.period.TransactionStatus
import callbacks.DialogCallback
import app.extensions.handleResultWithProgress
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.scrollToBottomDelayed
import app.extensions.setKeyboardVisibilityListener
import app.extensions.valueOrDefault
import app.push.SessionManager
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.EmptyStateListBinding3
import app.ui.lists.IntItemAdapter
import app.util.DateUtils
import app.util.FormatUtils
import app.util.NumberTextWatcher
import app.withdraw.WithdrawViewModel
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.WithdrawStatusItem
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.WithdrawInformationResponse
import com.milavo.android.network.responses.WithdrawNoCommissionBalanceResponse
import com.milavo.android.network.responses.WithdrawResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import app.announcement.WithdrawCallbacks
import com.milavo.android.network.responses.BankCardResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.SessionStore
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Withdrawal sheet: pick a saved card or enter a new one, enter an amount, then submit. It reads
 * and writes the shared SessionStore.
 */
@AndroidEntryPoint
class WithdrawCardBottomSheet :
    Hilt_WithdrawCardBottomSheet<EmptyStateListBinding3, WithdrawViewModel>(
        WithdrawViewModel::class.java
    ) {


    /**
     * Created in initBinding but attached to primaryList only when the card list arrives.
     */
    private var bankCardAdapter: BankCardAdapter? = null
    /**
     * Upper bound for the typed amount, set only by show(); it starts at 0.0.
     */
    private var userBalance = 0.0
    private var block: (() -> Unit)? = null
    /**
     * Fragment manager tag used by show().
     */
    private val fragmentTag = "WithdrawCardBottomSheet"
    private var depositAmountAdapter: IntItemAdapter? = null
    /**
     * Status of the first entry from the limits response; non-empty means a withdrawal is pending,
     * which locks the inputs and makes preset amount taps do nothing.
     */
    private var statusWithDraw = ""
    /**
     * Amount of that pending withdrawal, printed in the caption by updateWithdrawStatus.
     */
    private var statusAmount = 0.0

    override fun getHolder(): FrameLayout = binding.frameLayout

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EmptyStateListBinding3.inflate(inflater, container, false)

    override fun getTheme() = R.style.CardBottomSheetTheme

    /**
     * Adapters and listeners are set up before the observers, since the card observer writes into
     * bankCardAdapter; the three loads then fire, and each result arrives through its observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.setAzerbaijaniLocale()

        initBinding()
        initObservers()
        viewModel.loadCards()
        viewModel.loadBalance()
        viewModel.loadLimits()
    }

    private fun initBinding() {
        // The radio button marks the chosen card.
        bankCardAdapter = BankCardAdapter().apply {
            radioVisible = true
        }
        depositAmountAdapter = IntItemAdapter()
        binding.secondaryList.adapter = depositAmountAdapter
        
        // Must follow adapter creation: initListeners registers card and amount click handlers
        // through the nullable adapters and would skip them if the adapters were still null.
        initListeners()
    }

    private fun initObservers() {
        // On success the adapter's list is replaced, with an empty list for null data; on error
        // the empty-state layout shows the message.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { resource ->
            (resource as Resource<BankCardResponse>).handleResultWithProgress(
                { data ->
                    bankCardAdapter?.list = data?.bankCards ?: listOf()
                    // Reattached on each success, including the reload that follows a card
                    // deletion.
                    binding.primaryList.adapter = bankCardAdapter
                },
                { error ->
                    showErrorLayout(error?.message)
                }
            )
        }

        // Fires after deleteCard sets cardId and calls loadCardDetails; success reloads the card
        // list.
        viewModel.cardDetailsLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResultWithProgress(
                { viewModel.loadCards() },
                { error -> showErrorLayout(error?.message) }
            )
        }

        viewModel.balanceLiveData.observe(viewLifecycleOwner) { resource ->
            handleWithdrawNoCommissionBalanceResult(resource as Resource<WithdrawNoCommissionBalanceResponse>)
        }

        viewModel.limitsLiveData.observe(viewLifecycleOwner) { resource ->
            handleWithdrawStatusResult(resource as Resource<List<WithdrawStatusItem>>)
        }

        // The withdrawByCard result carries the commission figures for the confirmation dialog.
        viewModel.withdrawByCardLiveData.observe(viewLifecycleOwner) { resource ->
            handleWithdrawInformationResult(resource as Resource<WithdrawInformationResponse>)
        }

        // Saved-card and unsaved-card submissions share one result handler.
        viewModel.savedCardLiveData.observe(viewLifecycleOwner) { resource ->
            handleWithdrawResult(resource as Resource<WithdrawResponse>)
        }

        viewModel.unsavedCardLiveData.observe(viewLifecycleOwner) { resource ->
            handleWithdrawResult(resource as Resource<WithdrawResponse>)
        }
    }

    /**
     * Stores the commission-free balance in SessionStore.amount, which the continue button
     * compares with the entered amount, and prints it in the footer; a null balance leaves
     * everything unchanged.
     */
    private fun handleWithdrawNoCommissionBalanceResult(resource: Resource<WithdrawNoCommissionBalanceResponse>) {
        resource.handleResultWithProgress(
            { data ->
                data?.balance?.let {
                    val session = SessionStore
                    session.amount = it
                    // phoneNumber receives the current time formatted as dd.MM.yyyy HH:mm; the
                    // withdrawal result and error handlers write the same stamp.
                    session.phoneNumber =
                        DateUtils.formatDate(
                            MyApplication.getCurrentDate(),
                            "dd.MM.yyyy HH:mm"
                        )
                    binding.footerText.text =
                        FormatUtils.formatAmountWithCurrencyDecimals(
                            session.amount,
                            getString(R.string.balanceLabel)
                        )
                }
            }, { serviceError ->
                serviceError?.let { handleWithdrawNoCommissionBalanceError(it) }
            }
        )
    }

    /**
     * Shows the commission and the net amount; the close icon and positiveButton only dismiss,
     * while negativeButton dismisses and then submits the withdrawal.
     */
    private fun openCommissionDialog(commission: Double, netAmount: Double) {
        val context = MyApplication.getContext()
        val dialog = Dialog(context, R.style.dialogTheme)
        val layoutInflater = LayoutInflater.from(context)
        val dialogBinding = ButtonPanelBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.leftIcon.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.titleText.text =
            FormatUtils.formatAmountWithCurrencyDecimals(commission, "₼")
        dialogBinding.messageText.text =
            FormatUtils.formatAmountWithCurrencyDecimals(netAmount, "₼")
        dialogBinding.positiveButton.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.negativeButton.setOnClickListener {
            dialog.dismiss()
            // cardSaved is set true when the new-card area is tapped, so true routes to the
            // unsaved-card request and false to the selected listed card, submitted with saveCard
            // false.
            when (SessionStore.cardSaved) {
                true -> {
                    withdrawUnsavedCard()
                }

                false -> {
                    withdrawSavedCard(false)
                }
            }
        }

        dialog.show()

    }

    /**
     * If either commission or netAmount is null nothing happens; otherwise both are passed to the
     * dialog.
     */
    private fun handleWithdrawInformationResult(resource: Resource<WithdrawInformationResponse>) {
        resource.onSuccessOrError { data ->
            if (data?.commission == null || data.netAmount == null) {
                return@onSuccessOrError
            }

            openCommissionDialog(
                data.commission.valueOrDefault(),
                data.netAmount.valueOrDefault(),
            )
        }
    }

    /**
     * On success, stamps the time, stores the message with its amount filled in and the rrn, then
     * derives the outcome in email and either stays open or closes the sheet.
     */
    private fun handleWithdrawResult(resource: Resource<WithdrawResponse>) {
        resource.handleResultWithProgress(
            { data ->
                val session = SessionStore
                session.phoneNumber =
                    DateUtils.formatDate(
                        MyApplication.getCurrentDate(),
                        "dd.MM.yyyy HH:mm"
                    )

                data?.let {
                    // The placeholder is replaced case-sensitively by Double.toString of the
                    // entered balance; for example "Sent {amount}" with balance 25.0 becomes "Sent
                    // 25.0", stored in accountNumber.
                    if (!it.message.isNullOrEmpty()) {
                        it.message?.replace(
                            "{amount}",
                            session.balance.toString(),
                            false
                        )?.let { message -> session.accountNumber = message }
                    }

                    // A null or empty rrn leaves currency as it was.
                    if (!it.rrn.isNullOrEmpty()) session.currency = it.rrn

                    // A null or empty withdrawResult becomes an empty string and falls to the else
                    // branch below, where an empty string is written to email while null leaves
                    // email unchanged.
                    val result = if (!it.withdrawResult.isNullOrEmpty()) {
                        it.withdrawResult

                    } else ""

                    // REQUIRING_APPROVAL is stored as PROCESSING; any other non-null value is
                    // stored as is.
                    when (result) {
                        ApprovalRequirement.REQUIRING_APPROVAL.value -> {
                            session.email = TransactionStatus.PROCESSING.value
                        }
                        else -> it.withdrawResult?.let { result ->
                            session.email = result.toString()
                        }
                    }

                    // PROCESSING keeps the sheet open and reloads limits, which sets
                    // statusWithDraw and locks the inputs; SUCCESS and every other value set
                    // customerId to the close label, dismiss, and call onComplete, so the host
                    // activity must implement WithdrawCallbacks.
                    when (session.email) {
                        TransactionStatus.PROCESSING.value -> {
                            viewModel.loadLimits()
                        }
                        TransactionStatus.SUCCESS.value -> {
                            session.customerId = getString(R.string.closeText)
                            dismiss()
                            (activity as WithdrawCallbacks).onComplete()
                        }
                        else -> {
                            session.customerId = getString(R.string.closeText)
                            dismiss()
                            (activity as WithdrawCallbacks).onComplete()
                        }
                    }

                }
            }, { serviceError ->
                serviceError?.let { handleWithdrawError(it) }
            }
        )
    }

    /**
     * Only the first list item is read, copying its status and amount; a null or empty list clears
     * the status and shows any attached error model.
     */
    private fun handleWithdrawStatusResult(resource: Resource<List<WithdrawStatusItem>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.takeIf { it.isNotEmpty() }?.let {
                    statusWithDraw = it[0].status!!
                    statusAmount = it[0].amount!!
                } ?: run {
                    statusWithDraw = ""
                    resource.errorModel?.let { error ->
                        handleWithdrawStatusError(
                            error
                        )
                    }
                }
            }
            Resource.Status.ERROR -> {
                // Code misli.900001 logs the user out; any other error clears the status.
                if (resource.errorModel?.code == "misli.900001")
                    logoutUser()
                else
                    statusWithDraw = ""
            }

            else -> {
                statusWithDraw = ""
            }
        }

        // Runs for every status; a cleared status hides the caption but does not re-enable inputs
        // disabled by an earlier pending status.
        updateWithdrawStatus()
    }

    /**
     * Maps error codes to follow-ups: misli.22010 asks for confirmation and resubmits the
     * saved-card request, misli.22011 shows a limit popup, misli.22014 offers to leave via
     * onSuccess, misli.22021 runs reCAPTCHA and retries the unsaved-card request, and any other
     * code records FAILED and closes the sheet.
     */
    private fun handleWithdrawError(model: ServiceErrorModel) {
        when (model.code) {
            "misli.22010" -> {
                // viewModel.amount was set from SessionStore.balance by the submit that produced
                // this error.
                val msg = model.message.orDefault("").replace(
                    "{amount}", FormatUtils.formatAmount(
                        viewModel.amount
                    ), false
                )

                PopupDisplay.showFlaggedDialog(
                    MyApplication.currentActivity, "", msg,
                    getString(R.string.confirmText), getString(R.string.cancelText),
                    R.drawable.warning_icon, false, object : DialogCallback {
                        override fun onConfirm() {
                            // isConfirm true sets viewModel.saveCard to true for this retry.
                            withdrawSavedCard(true)
                        }

                        override fun onCancel() {}
                    }
                )
            }
            "misli.22011" -> {
                showWithdrawalLimitDialog(model.message.orDefault(""))
            }
            "misli.22014" -> {
                showUnsavedWithdrawAmountLimitDialog(model.message.orDefault(""))
            }
            "misli.22021" -> {
                startReCaptcha()
            }
            else -> {
                // Same closing path as a finished withdrawal: timestamp, FAILED status in email,
                // close label in customerId, then dismiss and onComplete.
                SessionStore.apply {
                    phoneNumber =
                        DateUtils.formatDate(
                            MyApplication.getCurrentDate(),
                            "dd.MM.yyyy HH:mm"
                        )
                    email = TransactionStatus.FAILED.value
                    customerId = getString(R.string.closeText)
                }
                dismiss()
                (activity as WithdrawCallbacks).onComplete()
            }
        }
    }

    private fun handleWithdrawNoCommissionBalanceError(model: ServiceErrorModel) {
        // Falls back to a fixed message when the error carries none.
        binding.emptyState.showMessage(model.message ?: "Naməlum xəta baş verib.")
    }

    private fun handleWithdrawStatusError(model: ServiceErrorModel) {
        binding.emptyState.showMessage(model.message ?: "Naməlum xəta baş verib.")
    }


    private fun initListeners() {
        binding.badgeImage.setOnClickListener {
            this.dismiss()
        }

        // Choosing the new-card area shows the card number section, deselects any listed card, and
        // sets cardSaved true with bankCard null, the pair that routes submits to the unsaved-card
        // request.
        binding.cardView.setOnClickListener {
            setOtherLayoutEnabled(true)
            bankCardAdapter?.clearSelection()

            val session = SessionStore
            session.cardSaved = true
            session.bankCard = null
            sendUnsavedCardAnalytic()
            setContinueButtonEnabled(session.isPaymentValid())
        }

        // NumberTextWatcher is added first, so it runs before the amount watcher below on each
        // change.
        binding.emailInput.addTextChangedListener(NumberTextWatcher(binding.emailInput))
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With no logged-in member the amount is not parsed and the button state is
                // untouched.
                if(SessionManager.getMember() == null) return
                val session = SessionStore
                // A null result from getAmount gives 0.0.
                session.balance = session.getAmount(s)?.toDouble() ?: 0.0

                // Accepted range is minWithdraw to userBalance inclusive, and the button still
                // needs isPaymentValid; with minWithdraw 5 and userBalance 100, typing 120
                // disables the button, shows the exceeds-balance text and hides headerLayout (120
                // is not below 10), while typing 3 shows the minimum text with headerLayout
                // visible.
                if (session.balance >= AppConfigHelper.payment.minWithdraw && session.balance <= userBalance) {
                    setContinueButtonEnabled(session.isPaymentValid())
                    binding.headerLayout.visibility = View.GONE
                } else {
                    setContinueButtonEnabled(false)
                    binding.headerLayout.visibility =
                        if (session.balance < 10.0) View.VISIBLE else View.GONE
                    binding.subtitleText.text = when {
                        session.balance > userBalance -> getString(R.string.amountExceedsBalanceText)
                        else -> getString(R.string.minimumAmountText)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.actionButton.setOnClickListener {
            with(SessionStore) {
                when {
                    // An entered balance above SessionStore.amount goes through the commission
                    // query and dialog first, for example amount 50 and balance 80; otherwise
                    // cardSaved picks the unsaved-card or saved-card request directly.
                    balance > amount -> {
                        getWithDrawInformation()
                    }
                    cardSaved -> {
                        withdrawUnsavedCard()
                    }
                    else -> {
                        withdrawSavedCard(false)
                    }
                }
            }

        }

        // onTextChanged below runs before CardNumberWatcher.afterTextChanged regroups the digits,
        // and again when that regrouping replaces the text; stripping spaces keeps cardNumber as
        // bare digits.
        binding.passwordInput.addTextChangedListener(CardNumberWatcher())
        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val session = SessionStore
                session.cardNumber = binding.passwordInput.text.toString().replace(" ", "")
                // The button also needs non-empty card text.
                setContinueButtonEnabled(!s.isNullOrEmpty() && session.isPaymentValid())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Selecting a listed card hides the new-card section and sets cardSaved false with the
        // chosen card, whose cardUid and bankCode withdrawSavedCard reads.
        bankCardAdapter?.setOnCardClickListener { card ->
            setOtherLayoutEnabled(false)

            val session = SessionStore
            session.cardSaved = false
            session.bankCard = card
            setContinueButtonEnabled(session.isPaymentValid())
        }

        // Asks for confirmation before deleting the card.
        bankCardAdapter?.setOnCardUidClickListener { cardUid, _ ->
            showDeleteCardDialog(cardUid)
        }

        depositAmountAdapter?.setOnItemClickListener { amount ->

            val session = SessionStore

            // Preset amounts do nothing while a withdrawal is pending.
            if (statusWithDraw.isNotEmpty()) {
                return@setOnItemClickListener
            }

            // The field is then rewritten from formatBalance, which fires the amount watchers
            // again.
            session.addToBalance(amount.toDouble())
            setMinimumAmountText()
        }

        binding.emailInput.setOnFocusChangeListener { _, hasFocus ->
            if(SessionManager.getMember() == null) return@setOnFocusChangeListener
            // Focus gain scrolls the sheet to the bottom after a delay; focus loss recomputes the
            // hint, with its own text for a zero amount that the watcher does not have.
            if (hasFocus) binding.scrollView.scrollToBottomDelayed() else {
                val session = SessionStore
                binding.headerLayout.visibility =
                    if (session.balance < 10.0) View.VISIBLE else View.GONE
                binding.subtitleText.text = when {
                    session.balance == 0.0 -> getString(R.string.enterAmountText)
                    session.balance > userBalance -> getString(R.string.amountExceedsBalanceText)
                    else -> getString(R.string.minimumAmountText)
                }
            }
        }

        binding.emailInput.setOnEditorActionListener { _, _, _ ->
            binding.emailInput.clearFocus()
            // Returning false keeps the default editor action handling after focus is cleared,
            // which also runs the focus listener above.
            false
        }

        // Hiding the keyboard clears focus, so the hint update runs.
        binding.root.setKeyboardVisibilityListener { isVisible ->
            if (!isVisible) binding.emailInput.clearFocus()
        }
    }

    private fun showErrorLayout(message: String?) {
        with(binding.emptyState) {
            visibility = View.VISIBLE
            Utils.showEmptyState(message, this)
        }
    }

    /**
     * Clears the session, finishes the host activity, then opens LoginActivity; used for error
     * code misli.900001 on the limits load.
     */
    fun logoutUser() {
        MyApplication.clearSession()
        activity?.finish()
        Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
    }

    /**
     * Stores the balance bound and callback, then adds the sheet to the current activity's
     * fragment manager unless it is already added, so a repeat call only updates the stored
     * values.
     */
    fun show(userBalance: Double, block: (() -> Unit)?) {
        this.userBalance = userBalance
        this.block = block
        
        if (!this.isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    /**
     * cardNumber is the digits-only value kept by the card field watcher; startReCaptcha also
     * resends this request after setting a token.
     */
    private fun withdrawUnsavedCard() {
        with(SessionStore) {
            viewModel.cardNumber = cardNumber
            viewModel.amount = balance
            viewModel.withdrawUnsavedCard()
        }
    }

    /**
     * With no selected card, cardId and cvv become empty strings; isConfirm is true only on the
     * misli.22010 retry.
     */
    private fun withdrawSavedCard(isConfirm: Boolean) {
        viewModel.saveCard = isConfirm

        with(SessionStore) {
            viewModel.cardId = bankCard?.cardUid.orEmpty()
            viewModel.cvv = bankCard?.bankCode.orEmpty()
            viewModel.amount = balance
        }

        viewModel.withdrawSavedCard()
    }

    /**
     * Single-button popup whose listener does nothing on confirm or cancel.
     */
    private fun showWithdrawalLimitDialog(message: String) {
        PopupDisplay.showCallbackPopup(
            MyApplication.getContext(),
            null,
            message,
            getString(R.string.okText),
            R.drawable.limit_icon,
            EmptyDialogListener()
        )
    }

    /**
     * Yes dismisses the sheet and calls onSuccess on the host activity; No does nothing.
     */
    private fun showUnsavedWithdrawAmountLimitDialog(message: String) {
        PopupDisplay.showFlaggedDialog(
            MyApplication.getContext(), "", message,
            getString(R.string.yesText), getString(R.string.noText),
            null, false, object : DialogCallback {
                override fun onConfirm() {
                    dismiss()
                    (activity as WithdrawCallbacks).onSuccess()
                }

                override fun onCancel() {}

            }
        )
    }

    /**
     * The result arrives in handleWithdrawInformationResult.
     */
    private fun getWithDrawInformation() {
        viewModel.withdrawByCard(SessionStore.balance)
    }

    /**
     * Deletion is requested through loadCardDetails with cardId set; its observer reloads the card
     * list on success.
     */
    private fun deleteCard(cardUid: String) {
        viewModel.cardId = cardUid
        viewModel.loadCardDetails()
    }

    /**
     * A pending withdrawal shows its amount in the caption and disables the continue button and
     * both inputs; statusAmount 25.0 is inserted as the text 25.0.
     */
    private fun updateWithdrawStatus() {
        if (statusWithDraw.isEmpty()) {
            binding.captionText.visibility = View.GONE
        } else {
            binding.captionText.visibility = View.VISIBLE
            binding.captionText.text = getString(R.string.withdrawStatusText, statusAmount.toString())
            binding.actionButton.isEnabled = false
            binding.passwordInput.isEnabled = false
            binding.emailInput.isEnabled = false
        }
    }

    private fun showDeleteCardDialog(cardUid: String) {
        PopupDisplay.showFlaggedDialog(
            MyApplication.getContext(),
            null,
            getString(R.string.deleteCardMessage),
            getString(R.string.yesText),
            getString(R.string.noText),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    deleteCard(cardUid)
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Runs on Dispatchers.Default; on success the token is stored and the unsaved-card request is
     * resent, on failure the token is cleared and nothing is resent, and a null client skips both.
     */
    private fun startReCaptcha() {
        lifecycleScope.launch(Dispatchers.Default) {
            MyApplication.getRecaptchaClient()?.let { recaptchaClient ->

                val result = recaptchaClient.execute(
                    RecaptchaAction.custom(
                        "CAPTCHA"
                    )
                )
                result.onSuccess { token ->
                    viewModel.token = token
                    viewModel.withdrawUnsavedCard()
                }

                if (result.exceptionOrNull() != null) {
                    viewModel.token = ""
                }
            }
        }
    }

    private fun sendUnsavedCardAnalytic() {
        AnalyticsTracker.trackEvent("Payment", "Pul_Köçür/New_Card", "Pul_Köçür/New")
    }

    private fun setContinueButtonEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    /**
     * Moves the cursor to the end; setText fires both amount watchers.
     */
    private fun setMinimumAmountText() {
        binding.emailInput.setText(SessionStore.formatBalance())
        binding.emailInput.setSelection(binding.emailInput.length())
    }

    /**
     * isSelected marks the new-card option as chosen, and the card number section's visibility
     * follows it.
     */
    private fun setOtherLayoutEnabled(enabled: Boolean) {
        binding.cardView.isSelected = enabled
        setUnsavedCardNumberVisibility(enabled)
    }

    private fun setUnsavedCardNumberVisibility(visible: Boolean) {
        binding.contentLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Groups the entered card digits in blocks of four and checks a complete 16-digit number.
    private inner class CardNumberWatcher : TextWatcher {
        /**
         * Matches any non-digit, so replace keeps only the digits.
         */
        private val splitter = "[^\\d]".toRegex()
        /**
         * Last text this watcher produced; comparing against it stops the replace below, which
         * fires afterTextChanged again, from reprocessing its own output.
         */
        private var formatted = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val current = s.toString()
            if (current != formatted) {
                splitter.replace(current, "").run {
                    // Up to 16 digits are regrouped, so 12345678 becomes 1234 5678, and any input
                    // filters are removed; past 16 digits formatted keeps its previous value, so
                    // the replace reverts the text to the last accepted grouping.
                    if (length <= 16) {
                        formatted = chunked(4).joinToString(" ")
                        s?.filters = emptyArray()
                    }
                    s?.replace(0, s.length, formatted, 0, formatted.length)
                    // At exactly 16 digits headerLayout is shown when isValidCardNumber rejects
                    // them and hidden otherwise; other lengths leave it as it was.
                    if (length == 16)
                        binding.listHeaderLayout.visibility =
                            if (SessionStore.isValidCardNumber(this))
                                View.GONE
                            else
                                View.VISIBLE
                }
            }
        }
    }
}
