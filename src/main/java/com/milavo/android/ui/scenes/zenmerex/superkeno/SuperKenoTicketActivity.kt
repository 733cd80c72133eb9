/*
 * Runs a Super Keno ticket screen. The player fills number panels through an adapter and bottom
 * sheets, picks a multiplier, confirms a warning sheet, and the ticket is then submitted through
 * the view model. onCreate builds the views, attaches listeners and starts the LiveData observers.
 * Each resume reloads the draw config and history, or handles a missing login. The config observer
 * starts a countdown to the draw, and the ticket observer opens a result sheet whose choices reset
 * the ticket, open coupons or open deposit. A template checkbox is kept in step with the view
 * model.
 */
package com.milavo.android.ui.scenes.zenmerex.superkeno

import app.zenmerex.DrawGameAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import callbacks.DialogCallback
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
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.android.utils.helpers.TemplateState
import com.milavo.core.enums.DrawGameType
import com.milavo.presentation.remote.model.keno.KenoNewTicketUiModel
import com.milavo.presentation.remote.model.keno.SuperKenoConfigUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardGridBinding2
import app.ui.binding.DialogButtonBinding
import app.coupon.period.GameDisplayName
import app.coupon.period.TemplateAction
import app.extensions.getParcelableExtra
import app.extensions.onResult
import app.extensions.orDefault
import app.util.DateUtils
import app.util.FormatUtils.formatAmountWithCurrency
import resources.R
import app.push.SessionManager
import app.keno.ui2.KenoViewModel

@AndroidEntryPoint
class SuperKenoTicketActivity : BaseActivity<KenoViewModel, CardGridBinding2>() {
    /**
     * At most one timer is held: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels it so ticks stop writing to views of a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null

    // Set once the login screen was opened or the session was rejected, so the next resume closes the screen
    private var isSocketErrorState = false

    private val layoutResId = R.layout.activity_keno_ticket_lb

    /**
     * These sheets and the adapter are created on first use and reused for the activity's life, so
     * listeners attached once in bindViews stay in place across every later show call.
     */
    private val selectionBottomSheet by lazy { ZenmeRexSelectionBottomSheet() }
    private val howToPlaySheet by lazy { HowToPlayZenmeRexBottomSheet() }
    private val warningDialog by lazy { ZenmeRexWarningBottomSheet() }
    private val resultBottomSheet by lazy { ZenmeRexResultBottomSheet() }
    private val drawGameAdapter by lazy { DrawGameAdapter() }
    private val numberSelectionBottomSheet by lazy { ZenmeRexNumberBottomSheet() }

    override fun getLayoutId(): Int = layoutResId

    override fun getViewModelClass(): Class<KenoViewModel> = KenoViewModel::class.java

    /**
     * initViews sets the starting quantity and the adapter before bindViews attaches listeners to
     * them, and the observers come last so the first emission finds the views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindViews()
        observeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * When SuperKenoState flags a pending session, the intent's ticket is loaded and the flag is
     * cleared so a later resume does not load it again. Otherwise the checkbox follows
     * TemplateState's editing flag. Without a login, the first resume opens login and sets the
     * flag, and the next one finishes. If a rejected ticket already set the flag, the first resume
     * finishes at once.
     */
    override fun onResume() {
        super.onResume()
        if (SessionManager.isLoggedIn()) {
            viewModel.loadSuperKenoConfig()
            viewModel.refreshHistory()

            if (SuperKenoState.isSessionActive()) {
                loadDataFromIntent()
                SuperKenoState.setSessionActive(false)
                return
            }
            setTemplateChecked(TemplateState.isEditing())
            return
        }

        if (!isSocketErrorState) {
            openLoginPage()
            isSocketErrorState = true
            return
        }
        finish()
    }

    /**
     * Runs when the countdown reaches zero. Confirming reloads the config, and onConfigChanged
     * then starts a new countdown; cancelling leaves the screen.
     */
    private fun onTimerFinished() {
        countDownTimer?.cancel()
        PopupDisplay.showTypedPopup(
            context = this,
            subtitle = getString(R.string.keno_draw_time_over),
            buttonText = getString(R.string.action_ok),
            listener = object : DialogCallback {
                override fun onConfirm() {
                    viewModel.loadSuperKenoConfig()
                }

                override fun onCancel() {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * The dialog cannot be cancelled and its only button finishes the activity, so no ticket can
     * be built while no program exists.
     */
    private fun showProgramClosedDialog() {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        val dialogBinding = DialogButtonBinding.inflate(LayoutInflater.from(this))
        dialog.setCancelable(false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.button.setOnClickListener { finish() }
        dialog.show()
    }

    /**
     * Ticks once per second, so 90000 ms gives about ninety updates of statusText before onFinish.
     * A value of 0 finishes almost at once and shows the time-over popup.
     */
    private fun startCountDown(millis: Long) {
        countDownTimer?.cancel()
        val timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.bodyBinding.statusText.text = DateUtils.formatCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                onTimerFinished()
            }
        }
        countDownTimer = timer
        timer.start()
    }

    /**
     * Only refreshes the price label. The panels are unchanged after a multiplier pick, so the
     * button and the variant count stay as they are.
     */
    private fun updateAmount() {
        binding.headerBinding.labelText.text =
            formatAmountWithCurrency(viewModel.getTotalPrice(), getString(R.string.market_futher_up_two))
    }

    /**
     * errorCode defaults to null so the success path can omit it.
     */
    private fun showResult(status: Boolean, wagerCode: String?, errorMessage: String?, errorCode: String? = null) {
        resultBottomSheet.show(this, status, wagerCode, viewModel.getTotalPrice(), errorMessage, errorCode, GameDisplayName.SUPER_KENO)
    }

    /**
     * The starting quantity is the first entry of array_keno_count and is mirrored into the
     * footer. The template card and the checkbox are both hidden when the template feature is off.
     * The checkbox label depends on the TemplateState mode.
     */
    private fun initViews() {
        initToolbar()
        val footer = binding.footerBinding
        footer.secondText.text = getString(R.string.draw_game_tour_analysis_second_title)
        viewModel.quantityLiveData.value = resources.getStringArray(R.array.array_keno_count)[0]
        footer.firstText.text = viewModel.quantityLiveData.value.toString()

        binding.secondaryCard.visibility =
            if (AppConfigHelper.common.getZenmeRexTemplateActive()) View.VISIBLE else View.GONE
        binding.headerBinding.checkBox.visibility =
            if (!AppConfigHelper.common.getZenmeRexTemplateActive()) View.GONE else View.VISIBLE
        binding.headerBinding.checkBox.text = when (TemplateState.getMode()) {
            TemplateAction.ADD_TO_TEMPLATE -> getString(R.string.action_draw_games_add_to_template)
            TemplateAction.CREATE_CODE -> getString(R.string.action_draw_games_create_code)
            TemplateAction.CREATE_TEMPLATE -> getString(R.string.action_draw_games_create_template)
        }

        val rvSide = binding.sideBinding.recyclerView
        drawGameAdapter.setGameType(DrawGameType.SUPER_KENO, viewModel.createVariants())
        rvSide.adapter = drawGameAdapter

        binding.headerBinding.actionButton.setOnClickListener { onPlayClicked() }
    }

    /**
     * The message shows the multiplier and the total price cut to an integer, so 12.75 appears as
     * "12". Nothing is submitted here; onWarningSelected submits only after the player confirms.
     */
    private fun onPlayClicked() {
        warningDialog.show(
            this,
            getString(R.string.title_info),
            getString(
                R.string.draw_games_warning_message,
                viewModel.quantityLiveData.value,
                viewModel.getTotalPrice().toInt().toString()
            ),
            "",
            viewModel.getTotalPrice(),
            DrawGameType.SUPER_KENO
        )
    }

    /**
     * Restores a saved ticket from the intent. A missing wagerCode reads as 0 and is passed to the
     * view model as a null multiplier. Variants are rebuilt from createVariants, and each pair's
     * second value is placed at its index with position index + 1, so the third pair fills slot 2
     * as position 3. A pending submit flag sends the ticket once and is then cleared.
     */
    private fun loadDataFromIntent() {
        val extras = intent.extras
        if (extras == null) return

        // A missing "ticket" extra yields null; then only isOwnerTemplate is applied and the rest
        // of the restore is skipped.
        val bundle = extras.getParcelableExtra("ticket", KenoBundleUiModel::class.java) as KenoBundleUiModel?
        val wagerCode = extras.getInt("wagerCode")
        viewModel.isOwnerTemplate = extras.getBoolean("isOwnerTemplate", false)

        if (bundle != null) {
            viewModel.bundle = bundle
            viewModel.setMultiplier(if (wagerCode == 0) null else wagerCode)
            viewModel.quantityLiveData.value = bundle.multiplier.toString()
            viewModel.setDrawId(bundle.bonusMultiplier.orDefault(false))

            binding.footerBinding.firstText.text = viewModel.quantityLiveData.value.toString()
            viewModel.variants = ArrayList(viewModel.createVariants())

            bundle.variantNumberList.forEachIndexed { index, pair ->
                viewModel.setVariant(DrawGameVariant(10, index + 1, pair.second), index)
            }

            drawGameAdapter.setItems(viewModel.variants)
            initFooterAndBtn()

            // The checkbox is shown and checked only when the bundle does not report the user as
            // owner; an isOwner of null counts as not owner.
            if (viewModel.isOwnerTemplate) {
                val isOwner = bundle.isOwner == true
                setTemplateVisible(!isOwner)
                setTemplateChecked(!isOwner)
            }

            if (SuperKenoState.isNotificationsEnabled()) {
                viewModel.submitTicket()
                SuperKenoState.setNotificationsEnabled(false)
            }
        }
    }

    private fun initToolbar() {
        val toolbar = binding.bodyBinding
        toolbar.homeIcon.setImageResource(R.drawable.icon_cancel)
        toolbar.awayIcon.setOnClickListener { onBackClicked() }
        toolbar.cardView.setOnClickListener { onHowToPlayClicked() }
    }

    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onHowToPlayClicked() {
        howToPlaySheet.show("https://www.lottery.example/ixnozo/super-keno/how-to-play-webview")
    }

    /**
     * All adapter, sheet and checkbox callbacks are routed to the handlers below.
     */
    private fun bindViews() {
        drawGameAdapter.setEditListener { index, variantList -> showNumberSheet(index, variantList) }
        drawGameAdapter.setResetListener { list, status -> onVariantReset(list, status) }
        binding.footerBinding.cardView.setOnClickListener { onMultiplierClicked() }
        selectionBottomSheet.selectionListener { onMultiplierSelected(it) }
        warningDialog.warningSelectedListener { onWarningSelected(it) }
        resultBottomSheet.resultSelectedListener { onResultSelected(it) }
        resultBottomSheet.setOnErrorClickListener { onResultErrorClicked(it) }
        binding.headerBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onTemplateChecked(isChecked)
        }
        binding.secondaryCard.setOnClickListener { onTemplatesClicked() }
    }

    /**
     * The sheet receives the panel index, the count 10, the current variants and the view model's
     * hot and cold numbers, and reports back the edited list with a quick-pick flag.
     */
    private fun showNumberSheet(index: Int, variantList: List<DrawGameVariant>) {
        numberSelectionBottomSheet.show(
            DrawGameType.SUPER_KENO,
            index,
            10,
            variantList,
            viewModel.hotNumbers,
            viewModel.coldNumbers
        ) { list, isRandom ->
            onNumbersSelected(list, isRandom)
        }
    }

    /**
     * Stores a copy of the list, records quick pick, then refreshes the button, count, price and
     * adapter. With a loaded bundle, the checkbox is shown only if isPanelsChanged reports an
     * edit, and it is checked based on the bundle's isOwner.
     */
    private fun onNumbersSelected(list: List<DrawGameVariant>, isRandom: Boolean) {
        viewModel.variants = ArrayList(list)
        viewModel.setQuickPick(isRandom)
        initFooterAndBtn()
        drawGameAdapter.setItems(list)

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged())
            val bundle = viewModel.bundle
            setTemplateChecked(!(bundle?.isOwner).orDefault())
        }
    }

    /**
     * The reset status is stored inverted as quick pick. The same bundle rule as in
     * onNumbersSelected then decides whether the checkbox is shown and checked.
     */
    private fun onVariantReset(list: List<DrawGameVariant>, status: Boolean) {
        viewModel.variants = ArrayList(list)
        viewModel.setQuickPick(!status)
        initFooterAndBtn()

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged())
            val bundle = viewModel.bundle
            setTemplateChecked(!(bundle?.isOwner).orDefault())
        }
    }

    /**
     * The preselected label is the quantity plus the suffix that onMultiplierSelected strips off
     * again; "1" gets no suffix, so "5" becomes "5" plus the suffix.
     */
    private fun onMultiplierClicked() {
        val selectable = viewModel.quantityLiveData.value.orDefault("1")

        selectionBottomSheet.show(
            resources.getString(R.string.misli_info_popup_title_for_state),
            resources.getStringArray(R.array.array_keno_count),
            selectable + if (selectable != "1") " Misli" else ""
        )
    }

    /**
     * Removing the suffix and trimming leaves the bare number as the quantity; an empty result
     * shows as "1" in the footer.
     */
    private fun onMultiplierSelected(selection: String) {
        viewModel.quantityLiveData.value = selection.replace("Misli", "").trim()
        binding.footerBinding.firstText.text = viewModel.quantityLiveData.value.orDefault("1")

        updateAmount()

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged())
            val bundle = viewModel.bundle
            setTemplateChecked(!(bundle?.isOwner).orDefault())
        }

        AnalyticsTracker.trackEvent("Draw_games", "Misli_" + viewModel.quantityLiveData.value, "Super_keno")
    }

    private fun onWarningSelected(status: Boolean) {
        if (status) {
            viewModel.submitTicket()
        }
    }

    /**
     * A positive choice starts a fresh ticket at multiplier 1 and reloads the config, which
     * restarts the countdown. A negative choice opens the coupons list.
     */
    private fun onResultSelected(status: Boolean) {
        if (status) {
            AnalyticsTracker.trackEvent("Ixnozo", "Super Keno Oyna", "Super Keno Oyna/Yeni Bilet Yarat")
            viewModel.quantityLiveData.value = "1"
            binding.footerBinding.firstText.text = "1"
            resetTicket()
            viewModel.loadSuperKenoConfig()
        } else {
            val bundle = Bundle()
            bundle.putString("screenType", "Ixnozo")
            Utils.startActivity(MyCouponsActivity::class.java, bundle)
        }
    }

    /**
     * Retrying resets the ticket but keeps the current config and countdown. The other choice
     * opens deposit and closes this screen.
     */
    private fun onResultErrorClicked(status: Boolean) {
        if (status) {
            viewModel.quantityLiveData.value = "1"
            binding.footerBinding.firstText.text = "1"
            resetTicket()
        } else {
            Utils.startActivityWithFlags(PaymentDepositActivity::class.java, null, false)
            finish()
        }
    }

    /**
     * Setting isChecked in code also reaches this listener when the state changes, so
     * setTemplateChecked and resetTicket update the view model too.
     */
    private fun onTemplateChecked(isChecked: Boolean) {
        viewModel.setSuperKeno(isChecked)

        if (isChecked)
            AnalyticsTracker.trackTemplateAction(TemplateState.getMode(), GameDisplayName.SUPER_KENO)
    }

    /**
     * Opens the template list at position 1 for Super Keno and closes this screen.
     */
    private fun onTemplatesClicked() {
        AnalyticsTracker.trackEvent("Şablonlarım", "Bilete_Bax", "Şablonlarım")
        AnalyticsTracker.trackEvent("Draw_games", "Sablonlarim", "Super_keno")
        val bundle = Bundle().apply {
            putInt("position", 1)
            putSerializable("gameType", DrawGameType.SUPER_KENO)
        }
        Utils.startActivity(TemplateActivity::class.java, bundle)
        finish()
    }

    /**
     * Balance, draw config and ticket results are each rendered by their own handler below.
     */
    private fun observeData() {
        viewModel.stateLiveData.observe(this) { onBalanceChange(it) }
        viewModel.ticketLiveData.observe(this) { onConfigChanged(it) }
        viewModel.winningsLiveData.observe(this) { onItemChanged(it) }
    }

    private fun onBalanceChange(resource: Resource<Balance>) {
        resource.onResult({ updateBalance(it) }, { onBalanceError(it) })
    }

    private fun updateBalance(balance: Balance?) {
        if (balance != null) {
            val amount = balance.totalAmount
            binding.bodyBinding.homeNameText.text =
                formatAmountWithCurrency(amount, getString(R.string.market_futher_down_one))
        }
    }

    /**
     * On this error code the app session is cleared and the activity restarts itself with its own
     * intent.
     */
    private fun onBalanceError(error: ServiceErrorModel?) {
        if (error?.code == "misli.900001") {
            restartMainActivity()
        }
    }

    /**
     * With no program, only the closed dialog is shown. The progress dialog is hidden only for a
     * positive drawSeconds, but the countdown is started in every success case; 45 seconds becomes
     * 45000 ms, and null becomes 0.
     */
    private fun onConfigChanged(state: UiState<SuperKenoConfigUiModel>) {
        if (state is UiState.Success) {
            val data = state.data
            if (data.isKenoProgramNull) {
                showProgramClosedDialog()
                return
            }
            if (data.drawSeconds != null && data.drawSeconds!! > 0) {
                hideProgressDialog()
            }
            binding.bodyBinding.dateText.text = data.drawText
            startCountDown((data.drawSeconds.orDefault(0) * 1000).toLong())
        }
    }

    /**
     * A successful ticket refreshes history and opens the result sheet. The session error code
     * shows no sheet and only sets the flag, so the next resume finishes the screen.
     */
    private fun onItemChanged(state: UiState<KenoNewTicketUiModel>) {
        if (state is UiState.Success) {
            val ticket = state.data
            if (ticket.isSuccess) {
                viewModel.refreshHistory()
                showResult(true, ticket.wagerCode, null)
            } else if (ticket.errorCode == "misli.900001") {
                isSocketErrorState = true
            } else {
                showResult(false, ticket.wagerCode, ticket.errorMessage, ticket.errorCode)
            }
        }

        // A failed request follows the same rule: the session code only sets the flag, and any
        // other error opens the failure sheet with the error's message and code.
        if (state is UiState.Error) {
            val uiError = state.uiError
            if (uiError.errorCode == "misli.900001") {
                isSocketErrorState = true
            } else {
                showResult(false, null, uiError.message, uiError.errorCode)
            }
        }
    }

    private fun openLoginPage() {
        Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
    }

    private fun restartMainActivity() {
        MyApplication.clearSession()
        finish()
        startActivity(intent)
    }

    /**
     * Disables the button and zeroes the count and price. Unchecking the box also pushes false to
     * the view model through its listener, so the checkbox state passed to resetTicket is false.
     * The panels are then rebuilt from fresh variants.
     */
    private fun resetTicket() {
        val header = binding.headerBinding
        header.actionButton.isEnabled = false
        header.valueText.text = "0"
        header.labelText.text = getString(R.string.zero_amount)
        setTemplateChecked(false)
        viewModel.resetTicket(binding.headerBinding.checkBox.isChecked)
        drawGameAdapter.setGameType(DrawGameType.SUPER_KENO, viewModel.createVariants())
        drawGameAdapter.refresh()
    }

    /**
     * The play button is enabled only while isTicketValid holds, and the count and price labels
     * follow the current variants.
     */
    private fun initFooterAndBtn() {
        val header = binding.headerBinding
        header.actionButton.isEnabled = viewModel.isTicketValid()
        header.valueText.text = viewModel.getValidVariantCount().toString()
        header.labelText.text =
            formatAmountWithCurrency(viewModel.getTotalPrice(), getString(R.string.market_futher_up_two))
    }

    private fun setTemplateChecked(isChecked: Boolean) {
        binding.headerBinding.checkBox.isChecked = isChecked
    }

    private fun setTemplateVisible(isVisible: Boolean) {
        binding.headerBinding.checkBox.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
