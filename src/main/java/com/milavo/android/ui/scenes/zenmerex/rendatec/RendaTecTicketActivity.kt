/*
 * Hosts a draw-game ticket screen where the user fills number variants for a 4+4, 5+5 or 6+6
 * combination, sees their balance and a live draw countdown, and submits the ticket after
 * confirming. The view model holds the variants, game type, price, bundle and flags, and the
 * activity reads them back to redraw the summary card. Every edit path (number sheet, adapter
 * reset, combination change) writes variants into the view model first, then refreshes the summary
 * and the template checkbox. Three LiveData streams feed the balance, draw and submission
 * handlers, and onResume decides between fetching config, sending the user to login, or finishing.
 */
package com.milavo.android.ui.scenes.zenmerex.rendatec

import app.zenmerex.DrawGameAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.template.TemplateActivity
import com.milavo.android.ui.scenes.zenmerex.BaseActivity
import com.milavo.android.ui.views.bottomsheets.draw.ZenmeRexNumberBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexResultBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexSelectionBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexWarningBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.HowToPlayZenmeRexBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.KenoTicketState
import com.milavo.android.utils.helpers.TemplateState
import com.milavo.core.enums.DrawGameType
import com.milavo.presentation.remote.model.ixnozo.DrawTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoDrawUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardsRowBinding
import app.ui.binding.DialogButtonBinding
import callbacks.DialogCallback
import app.extensions.copyOrEmpty
import app.extensions.getParcelableExtra
import app.extensions.handleResultWithProgress
import app.extensions.valueOrDefault
import app.util.DateUtils
import app.util.FormatUtils
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.LayoutResources
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.push.SessionManager
import app.coupon.period.GameDisplayName
import app.coupon.period.ComboType
import app.coupon.period.TemplateAction
import app.ixnozo.rendatec.RendaTecTicketViewModel

/**
 * The binding and viewModel used throughout come from BaseActivity, typed by its two generic
 * arguments.
 */
@AndroidEntryPoint
class RendaTecTicketActivity :
    BaseActivity<RendaTecTicketViewModel, CardsRowBinding>() {

    /**
     * Reads viewModel on every access instead of caching it, so it always reflects whatever the
     * base class currently holds.
     */
    private val vm: RendaTecTicketViewModel
        get() = viewModel

    override fun getLayoutId(): Int = ResourceIdsPrimary.activityRendaTecTicket
    override fun getViewModelClass() = RendaTecTicketViewModel::class.java
    private var drawPending = 1
    /**
     * Set when login is launched from onResume or when a submission returns the session error
     * code; on a later resume without login it makes the activity finish instead of opening login
     * again.
     */
    private var sessionExpired = false

    /**
     * Each sheet is created on first use and the same instance is reused for every show;
     * setupListeners touches most of them, which creates them at that point.
     */
    private val selectionSheet by lazy { ZenmeRexSelectionBottomSheet() }
    private val numberSheet by lazy { ZenmeRexNumberBottomSheet() }
    private val howToPlaySheet by lazy {
        HowToPlayZenmeRexBottomSheet()
    }
    private val ticketAdapter by lazy {
        DrawGameAdapter()
    }
    private val warningSheet by lazy { ZenmeRexWarningBottomSheet() }
    private val resultSheet by lazy { ZenmeRexResultBottomSheet() }
    /**
     * Wait after the countdown ends before reloadDraws refetches the config; 5_000 ms means a
     * reload five seconds after the draw time runs out.
     */
    private var refreshDelayMillis = 5_000L

    /**
     * setupViews attaches ticketAdapter to the RecyclerView before setupListeners registers the
     * adapter callbacks, and the observers are registered last so no state arrives before the
     * views are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun setupViews() = with(binding) {
        setupToolbar()

        with(thirdCard) {
            secondText.text = getString(LayoutIds.combinationTitle)
            firstText.text = ComboType.COMBINATION_4_PLUS_4.type
        }

        // The templates card and the template checkbox both follow the same config flag, so with
        // templates off neither is shown.
        sixthCard.visibility =
            if (AppConfigHelper.common.getZenmeRexTemplateActive()) View.VISIBLE
            else View.GONE

        firstCard.checkBox.visibility = if (AppConfigHelper.common.getZenmeRexTemplateActive()) View.VISIBLE
        else View.GONE

        (firstCard.checkBox).text = when (TemplateState.getMode()) {
            TemplateAction.ADD_TO_TEMPLATE -> getString(LayoutIds.addToTemplate)
            TemplateAction.CREATE_CODE -> getString(LayoutIds.createCode)
            TemplateAction.CREATE_TEMPLATE -> getString(LayoutIds.createTemplate)
        }

        val rv = fourthCard.recyclerView
        ticketAdapter.apply {
            // The adapter always starts in FOUR_PLUS_FOUR mode with the view model's default
            // variants, whatever the combination stored for the game type.
            setGameType(DrawGameType.FOUR_PLUS_FOUR, vm.createDefaultVariants())
        }
        rv.adapter = ticketAdapter
        // The button only opens a confirmation sheet; the ticket is submitted only from
        // warningSelectedListener when the user confirms.
        firstCard.actionButton.setOnClickListener {
            warningSheet.show(
                context = this@RendaTecTicketActivity,
                title = getString(LayoutIds.ticketConfirmTitle),
                description = getString(
                    LayoutIds.ticketConfirmDescription,
                    vm.totalPrice
                        .toString()
                ),
                subDescription = this@RendaTecTicketActivity.getString(
                    LayoutIds.combinationLabel,
                    when (vm.gameTypeLiveData.value) {
                        "4" -> "4 + 4"
                        "5" -> "5 + 5"
                        "6" -> "6 + 6"
                        else -> Unit
                    }
                ),
                ticketAmount = vm.totalPrice.toDouble(),
                gameType = DrawGameType.FOUR_PLUS_FOUR
            )
        }
    }

    private fun setupToolbar() = with(binding.secondCard) {
        homeIcon.setImageResource(DrawableResources.rendaTecLogo)
        awayIcon.setOnClickListener {
            onBackClicked()
        }
        cardView.setOnClickListener {
            onHowToPlayClicked()
        }
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onHowToPlayClicked() {
        howToPlaySheet.show("https://www.draw-games.example/ixnozo/4-4/how-to-play-webview")
    }

    private fun setupListeners() {
        // Editing a row opens the number sheet for that row index with the adapter's current
        // variant list.
        ticketAdapter.setEditListener { index, variants ->
            showNumberSheet(index, variants)
        }

        // Stores a copy of the adapter's items and the negation of its quick-pick flag, so a reset
        // reported with isQuickPick true leaves vm.quickPick false.
        ticketAdapter.setResetListener { items, isQuickPick ->
            vm.variants = items.copyOrEmpty()
            vm.quickPick = !isQuickPick
            updateSummary()
            // For bundle owners the checkbox is shown only when panels differ from the loaded
            // bundle, and its checked state is the negation of bundle.isOwner after
            // valueOrDefault.
            if (vm.isBundleOwner()) {
                setTemplateCheckboxVisible(vm.hasPanelChanges())
                setTemplateChecked(vm.bundle?.isOwner.valueOrDefault().not())
            }
        }

        // Preselects the label that matches the stored game type; a null value is treated as an
        // empty string, so nothing is preselected.
        binding.thirdCard.cardView.setOnClickListener {
            selectionSheet.show(
                sheetTitle = resources.getString(LayoutIds.selectCombinationTitle),
                selectionList = resources.getStringArray(LayoutResources.combinationTypes),
                selectedItem = when (vm.gameTypeLiveData.value as String? ?: "") {
                    "4" -> ComboType.COMBINATION_4_PLUS_4.type
                    "5" -> ComboType.COMBINATION_5_PLUS_5.type
                    "6" -> ComboType.COMBINATION_6_PLUS_6.type
                    else -> ""
                }
            )
        }

        // Maps the chosen label back to the game-type digit, for example selecting the 5+5 label
        // stores "5" and shows that label; a label matching none of the three leaves the game type
        // unchanged but still resets the ticket below.
        selectionSheet.selectionListener { selected ->
            if (selected == ComboType.COMBINATION_4_PLUS_4.type) {
                vm.gameTypeLiveData.value = "4"
                binding.thirdCard.firstText.text = ComboType.COMBINATION_4_PLUS_4.type

                AnalyticsTracker.trackEvent(
                    "Draw_games",
                    "Kombinasiya_${ComboType.COMBINATION_4_PLUS_4.type}",
                    "4+4"
                )

            } else if (selected == ComboType.COMBINATION_5_PLUS_5.type) {
                vm.gameTypeLiveData.value = "5"
                binding.thirdCard.firstText.text = ComboType.COMBINATION_5_PLUS_5.type

                AnalyticsTracker.trackEvent(
                    "Draw_games",
                    "Kombinasiya_${ComboType.COMBINATION_5_PLUS_5.type}",
                    "4+4"
                )

            } else if (selected == ComboType.COMBINATION_6_PLUS_6.type) {
                vm.gameTypeLiveData.value = "6"
                binding.thirdCard.firstText.text = ComboType.COMBINATION_6_PLUS_6.type

                AnalyticsTracker.trackEvent(
                    "Draw_games",
                    "Kombinasiya_${ComboType.COMBINATION_6_PLUS_6.type}",
                    "4+4"
                )

            }
            // Items are replaced with fresh defaults, and then resetTicketUi clears the summary
            // and calls setGameType again, so any variants filled for the old combination are
            // discarded.
            ticketAdapter.setItems(vm.createDefaultVariants())
            resetTicketUi()
            if (vm.isBundleOwner()) {
                setTemplateCheckboxVisible(vm.hasPanelChanges())
                setTemplateChecked(vm.bundle?.isOwner.valueOrDefault().not())
            }
        }

        warningSheet.warningSelectedListener { confirmed ->
            if (confirmed) {
                vm.submitTicket()
            }
        }

        // After a successful submission the screen returns to the 4+4 combination, clears the
        // ticket and refetches config; the other choice opens the coupons screen with screenType
        // set.
        resultSheet.resultSelectedListener { isSuccess ->
            if (isSuccess) {
                vm.gameTypeLiveData.value = "4"
                binding.thirdCard.firstText.text = ComboType.COMBINATION_4_PLUS_4.type
                resetTicketUi()
                vm.fetchConfig()
            } else {
                val bundle = Bundle().apply {
                    putString("screenType", "Ixnozo")
                }
                Utils.startActivity(MyCouponsActivity::class.java, bundle)
            }
        }

        // The primary error action only resets the ticket to 4+4; the other action opens the
        // deposit screen and closes this one.
        resultSheet.setOnErrorClickListener { isPrimary ->
            if (isPrimary) {
                vm.gameTypeLiveData.value = "4"
                binding.thirdCard.firstText.text = ComboType.COMBINATION_4_PLUS_4.type
                resetTicketUi()
            } else {
                Utils.startActivityWithFlags(
                    PaymentDepositActivity::class.java,
                    null,
                    false
                )
                finish()
            }
        }

        // The checkbox state is copied straight into vm.generateCode; analytics fire only when it
        // becomes checked.
        binding.firstCard.checkBox.setOnCheckedChangeListener { _, b ->
            vm.generateCode = b
            if (b) {
                AnalyticsTracker.trackTemplateAction(TemplateState.getMode(), GameDisplayName.FOUR_PLUS_FOUR)
            }
        }

        binding.sixthCard.setOnClickListener {

            AnalyticsTracker.trackEvent(
                "\u015eablonlar\u0131m",
                "Bilete_Bax",
                "\u015eablonlar\u0131m"
            )
            AnalyticsTracker.trackEvent(
                "Draw_games",
                "Sablonlarim",
                "4+4"
            )

            // Opens the templates screen at position 1 filtered to FOUR_PLUS_FOUR, then finishes
            // this activity.
            val bundle = Bundle().apply {
                putInt("position", 1)
                putSerializable("gameType", DrawGameType.FOUR_PLUS_FOUR)
            }
            Utils.startActivity(TemplateActivity::class.java, bundle)
            finish()
        }
    }

    /**
     * The streams carry the balance, the current draw info and the submission result, handled in
     * that order below.
     */
    private fun observeViewModel() {
        vm.cleanupEvent.observe(this, ::handleBalanceResource)
        vm.uiState.observe(this, ::handleDrawState)
        vm.configStateLiveData.observe(this, ::handleTicketState)
    }

    private fun handleBalanceResource(resource: Resource<Balance>) {
        // handleResultWithProgress sends a successful Balance to updateBalance and any failure to
        // handleServiceError.
        resource.handleResultWithProgress(callBackSuccess = { balance ->
            updateBalance(balance)
        }, callBackError = { error ->
            handleServiceError(error)
        })
    }

    private fun updateBalance(balance: Balance?) {
        // A null balance leaves the previously shown amount in place.
        if (balance != null) {
            binding.secondCard.homeNameText.text =
                FormatUtils.formatAmountWithCurrency(
                    balance.totalAmount.valueOrDefault(),
                    getString(LayoutIds.balanceCurrency)
                )
        }
    }

    private fun handleServiceError(resource: ServiceErrorModel?) {
        // Only this exact error code clears the session and restarts the screen; any other balance
        // error is ignored here.
        if (resource?.code == "misli.900001") {
            restartActivity()
        }
    }

    /**
     * On success the data must be a IxnozoDrawUiModel, or the cast throws.
     */
    private fun handleDrawState(state: UiState<*>) {
        // On success the progress dialog shown when the previous countdown ended is hidden, and a
        // new countdown starts; drawSeconds 90 gives a 90_000 ms timer.
        if (state is UiState.Success) {
            val data = state.data as IxnozoDrawUiModel
            if (data.drawSeconds > 0)
                drawPending = 0
            hideProgressDialog()
            binding.secondCard.dateText.text = data.externalDrawNo
            startDrawCountdown(data.drawSeconds * 1000L)

        }
        // Any draw error shows a dialog that cannot be cancelled and whose button closes the
        // activity.
        if (state is UiState.Error) {
            state.uiError
            showErrorDialog()
        }

    }

    private fun handleTicketState(state: UiState<*>) {
        if (state is UiState.Success) {
            val data = state.data as DrawTicketUiModel
            // The view model cache is cleared before the success sheet shows the wager code.
            if (data.isSuccess) {
                vm.clearCache()
                showResultSheet(true, data.wagerCode, null)
            } else {
                // This code shows no sheet; it only sets sessionExpired, so the next onResume
                // without login finishes the screen.
                if (data.errorCode == "misli.900001") {
                    sessionExpired = true
                } else {
                    showResultSheet(
                        false, data.wagerCode, data.errorMessage, data.errorCode
                    )
                }
            }
        }

        // Errors from the request itself follow the same split as a failed result: the session
        // code sets the flag, and anything else shows the error sheet with its message and code.
        if (state is UiState.Error) {
            if (state.uiError.errorCode == "misli.900001") {
                sessionExpired = true
            } else {
                showResultSheet(
                    false, null, state.uiError.message, errorCode = state.uiError.errorCode
                )
            }
        }
    }

    /**
     * The amount shown is vm.totalPrice at the moment the sheet opens, after any reset that
     * happened earlier.
     */
    private fun showResultSheet(
        isSuccess: Boolean, coupon: String?, serverError: String?, errorCode: String? = null
    ) {
        resultSheet.show(
            this@RendaTecTicketActivity, isSuccess, coupon, vm.totalPrice.toDouble(), serverError,
            errorCode, GameDisplayName.FOUR_PLUS_FOUR
        )
    }

    /**
     * Clears the session, closes this instance and starts a new one with the same intent, so its
     * extras, including any ticket bundle, are delivered again.
     */
    private fun restartActivity() {
        MyApplication.clearSession()
        finish()
        startActivity(intent)
    }

    private fun updateSummary() = with(binding.firstCard) {
        // The button is enabled only while vm.isCountValid holds; the count shows the number of
        // complete variants and the price is vm.totalPrice with the currency.
        actionButton.isEnabled = vm.isCountValid()
        valueText.text = vm.countCompleteVariants().toString()
        labelText.text = FormatUtils.formatAmountWithCurrency(
            vm.totalPrice.toDouble(),
            getString(LayoutIds.ticketPriceCurrency)
        )
    }

    override fun onResume() {
        super.onResume()
        // When logged in, the cache is cleared and config refetched on every resume; otherwise the
        // first resume opens login and marks sessionExpired, and a second resume without login
        // finishes.
        if (SessionManager.isLoggedIn()) {
            vm.clearCache()
            vm.fetchConfig()
        } else {
            if (!sessionExpired) {
                Utils.startActivity(
                    LoginActivity::class.java,
                    null
                )
                sessionExpired = true

            } else {
                finish()
            }
        }

        // The ticket from the intent is loaded only on the first resume while the flag is set, and
        // the flag is then cleared; later resumes only restore the checkbox from the template
        // editing state.
        if (KenoTicketState.isFirstFlag()) {
            loadTicketFromIntent()
            KenoTicketState.setFirstFlag(false)
        } else {
            binding.firstCard.checkBox.isChecked = TemplateState.isEditing()
        }
    }


    private fun reloadDraws() {
        vm.fetchConfig()
    }

    /**
     * Cancelling the timer and the pending runnable stops them from touching views or refetching
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        handler.removeCallbacks(refreshRunnable)
    }

    private fun loadTicketFromIntent() {
        // With no extras nothing is loaded and the default ticket stays.
        val bundle = intent.extras ?: return
        val bundleFromIntent =
            bundle.getParcelableExtra("ticket", RendaTecBundleUiModel::class.java) as RendaTecBundleUiModel?

        val wagerCode = bundle.getInt("wagerCode")
        vm.pendingRefresh = bundle.getBoolean("isOwnerTemplate", false)
        bundleFromIntent?.let { b ->
            vm.bundle = b
            // A missing wagerCode extra reads as 0 and is stored as null.
            vm.wagerCode = if (wagerCode == 0) null else wagerCode
            vm.apply {
                // The game type is set from the bundle's combination before initVariants, so the
                // variants are built for that size; updateCombinationText here resolves to the
                // activity method.
                gameTypeLiveData.value = b.combination.toString()
                updateCombinationText()

                initVariants(b.combination)
            }

            // Each pair's second list holds both halves: with combination 4 and eight numbers,
            // take(4) gives the first four and takeLast(4) the last four; ids are 1-based while
            // update indexes stay 0-based.
            b.variantNumberList.forEachIndexed { idx, pair ->

                val normalVariant = pair.second

                vm.updateVariant(
                    DrawGameVariant(
                        combination = b.combination,
                        id = idx + 1, numbers = emptyList(), pairNumbers = Pair(
                            normalVariant.take(b.combination),
                            normalVariant.takeLast(b.combination)
                        )
                    ), idx
                )
            }

            // The adapter is filled only after all variants are applied, so it shows the complete
            // loaded ticket.
            ticketAdapter.setItems(vm.variants)
            updateSummary()

            // For a pending-refresh bundle the checkbox is shown and checked only when the user
            // does not own it.
            if (vm.isPendingRefresh()) {
                setTemplateCheckboxVisible(!b.isOwner)
                setTemplateChecked(!b.isOwner)
            }

            // A set third flag submits the loaded ticket at once, without the confirmation sheet,
            // and is cleared so this happens once.
            if (KenoTicketState.isThirdFlag()) {
                vm.submitTicket()
                KenoTicketState.setThirdFlag(false)
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * The handler posts to the main looper, so reloadDraws runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { reloadDraws() }


    private fun startDrawCountdown(timeMillis: Long) {
        // Any running timer is cancelled first, so each config refetch replaces the countdown
        // instead of stacking another; ticks arrive about once per second.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.secondCard.statusText.text =
                    DateUtils.formatCountdown(millisUntilFinished)
            }

            // When time runs out, a reload is scheduled after refreshDelayMillis and a progress
            // dialog is shown until the next draw success hides it.
            override fun onFinish() {
                handler.postDelayed(refreshRunnable, refreshDelayMillis)
                showProgressDialog()
                showTimeoutDialog()
            }
        }.start()
    }

    private fun showTimeoutDialog() {
        countDownTimer?.cancel()
        PopupDisplay.showTypedPopup(
            context = this@RendaTecTicketActivity,
            subtitle = getString(LayoutIds.drawTimeOverMessage),
            buttonText = getString(LayoutIds.popupButtonText),
            listener = object : DialogCallback {
                override fun onConfirm() {
                }

                override fun onCancel() {
                    // Cancelling the timeout popup leaves the screen through onBackPressed.
                    onBackPressed()
                }
            })
    }

    private fun showErrorDialog() {
        DialogButtonBinding.inflate(LayoutInflater.from(this)).apply {
            Dialog(
                this@RendaTecTicketActivity,
                StringIds.stringThirteenth
            ).apply {
                setCancelable(false)
                setContentView(root)

                button.setOnClickListener {
                    this@RendaTecTicketActivity.finish()
                }

                show()
            }
        }
    }

    private fun setTemplateChecked(checked: Boolean) {
        binding.firstCard.checkBox.isChecked = checked
    }

    private fun setTemplateCheckboxVisible(visible: Boolean) {
        binding.firstCard.checkBox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun resetTicketUi() = with(binding.firstCard) {
        actionButton.isEnabled = false
        valueText.text = "0"
        labelText.text = getString(LayoutIds.emptyPrice)
        checkBox.isChecked = false
        // The checkbox is cleared before resetVariants, so it always receives false here.
        vm.resetVariants(checkBox.isChecked)
        ticketAdapter.setGameType(DrawGameType.FOUR_PLUS_FOUR, vm.createDefaultVariants())
        ticketAdapter.refresh()
    }

    private fun showNumberSheet(index: Int, current: List<DrawGameVariant>) {
        numberSheet.show(
            drawGameType = DrawGameType.FOUR_PLUS_FOUR,
            variant = index,
            combination = vm.getGameType(),
            selectedVariantList = current
        ) { newVariants, isQuickPick ->
            vm.variants = newVariants.copyOrEmpty()
            vm.quickPick = isQuickPick
            updateSummary()
            ticketAdapter.setItems(newVariants)
            if (vm.isBundleOwner()) {
                setTemplateCheckboxVisible(vm.hasPanelChanges())
                setTemplateChecked(vm.bundle?.isOwner.valueOrDefault().not())
            }
        }
    }

    /**
     * A null game type becomes the string "null" through toString, which matches none of the
     * branches.
     */
    fun updateCombinationText() {
        // Text is set only when the value matches a known combination digit; otherwise the
        // current text stays.
        when (vm.gameTypeLiveData.value.toString()) {
            "4" -> {
                binding.thirdCard.firstText.text = ComboType.COMBINATION_4_PLUS_4.type
            }

            "5" -> {
                binding.thirdCard.firstText.text = ComboType.COMBINATION_5_PLUS_5.type
            }

            "6" -> {
                binding.thirdCard.firstText.text = ComboType.COMBINATION_6_PLUS_6.type
            }
        }
    }
}
