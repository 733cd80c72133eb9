/*
 * Runs the Express Keno new-ticket screen: the player picks numbers by hand, at random or from
 * hot/cold statistics, chooses a stake from a spinner, may tick a doubling multiplier, and submits
 * through the view model. The ticket's state lives in the shared KenoTicketStore, which listeners,
 * adapters and restoreState all read and write, so the store is updated before adapters are
 * refreshed. Three LiveData streams drive the UI: balance, draw config and ticket result. A config
 * load starts a countdown to the next draw. When it ends, a blocking progress dialog runs and then
 * the config is reloaded after a delay, so the screen keeps polling.
 */
package com.milavo.android.ui.scenes.keno.ekspress.newticket

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.GameBalance
import com.milavo.android.network.responses.KenoExpressConfigResponse
import com.milavo.android.network.responses.KenoNewTicketResponse
import com.milavo.android.network.responses.LatestDrawStatisticsResponse
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.keno.ekspress.game.EkspressKenoGameActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.template.TemplateActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import app.shared.core.databinding.ActivityKenoNewTicketBinding
import app.shared.core.databinding.DialogKenoHowToPlayBinding
import app.shared.core.databinding.DialogKenoProgressBinding
import app.shared.core.enums.GameType
import app.shared.core.enums.TemplateAction
import app.shared.core.listeners.ActionCallback
import app.shared.core.network.result.ApiError
import app.shared.core.network.result.Resource
import app.shared.core.ui.scenes.keno.express.ticket.BaseGameActivity
import app.shared.core.ui.scenes.keno.express.ticket.KenoResetListener
import app.shared.core.ui.views.sheets.keno.ConfirmBottomSheet
import app.shared.core.util.ActivityNavigator
import app.shared.core.util.AmountFormatter
import app.shared.core.util.DialogHelper
import app.shared.core.util.TimeFormatter
import app.shared.core.util.extensions.handle
import app.shared.core.util.extensions.orDefault
import app.shared.core.util.extensions.orFalse
import app.shared.core.util.extensions.orZero
import app.shared.core.util.extensions.setFormattedText
import app.shared.core.util.extensions.setSafeClickListener
import app.shared.core.util.extensions.showSessionExpired
import app.shared.core.util.managers.Analytics2
import app.shared.core.util.managers.AppConfig
import app.shared.core.util.managers.KenoSettings
import app.shared.core.util.managers.KenoTicketStore

/**
 * Acts as a KenoResetListener; its onTicketRefresh rebuilds the buttons, adapters and total from
 * the store.
 */
class KenoNewTicketActivity : BaseGameActivity<KenoNewTicketViewModel>(), KenoResetListener {
    /**
     * Typed view of the base class's binding; the cast fails if the binding is not
     * ActivityKenoNewTicketBinding.
     */
    private val ui: ActivityKenoNewTicketBinding get() = binding as ActivityKenoNewTicketBinding
    private val vm: KenoNewTicketViewModel get() = viewModel as KenoNewTicketViewModel

    /**
     * Counts down to the next draw and writes the remaining-time label; started anew on every
     * successful config load.
     */
    private var ticketCountdown: CountDownTimer? = null
    /**
     * Drives the progress dialog while a draw is awaited; cancelled before a new one starts and on
     * every config result.
     */
    private var drawTimer: CountDownTimer? = null
    private lateinit var howToPlayDialog: Dialog
    private lateinit var progressDialog: Dialog
    private lateinit var progressBinding: DialogKenoProgressBinding

    /**
     * Makes sure the login screen opens only once; if a later resume still finds no login, the
     * screen finishes.
     */
    private var loginShown = false
    /**
     * Pause between a countdown ending and the config reload that refreshTask performs.
     */
    private var refreshDelayMs = 5_000L
    /**
     * Remaining draw-wait time. onTick keeps it current, so a restarted draw countdown continues
     * where it stopped. It returns to 30 s when a countdown finishes or when a config with a
     * positive draw duration arrives.
     */
    private var drawTimeoutMs = 30_000L

    /**
     * Posts refreshTask on the main thread; onDestroy removes it so that no reload runs after the
     * screen is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val refreshTask = Runnable { reloadDrawData() }

    override val layoutResId: Int
        get() = R.layout.activity_keno_new_ticket

    override val viewModelClass: Class<KenoNewTicketViewModel>
        get() = KenoNewTicketViewModel::class.java

    /**
     * One polling step: the reloaded config comes back through observeConfig, which restarts the
     * countdowns.
     */
    private fun reloadDrawData() {
        vm.fetchExpressConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews runs before the fetch because observeConfig and startDrawCountdown use
        // progressDialog and progressBinding, which it creates.
        super.onCreate(savedInstanceState)
        setupViews()
        bindViewModelCallbacks()
        setupHowToPlayDialog()
        // First config load; its result starts the first ticket or draw countdown.
        vm.fetchExpressConfig()
    }

    override fun onDestroy() {
        // Stops both dialogs, both timers and the pending reload, so no callback touches views
        // after destruction.
        super.onDestroy()
        howToPlayDialog.cancel()
        progressDialog.cancel()
        ticketCountdown?.cancel()
        drawTimer?.cancel()
        mainHandler.removeCallbacks(refreshTask)
    }

    override fun onResume() {
        super.onResume()
        // Logged in: refresh the balance. First time logged out: open login. Still logged out on a
        // later resume: leave the screen.
        when {
            MyApplication.isLoggedIn() -> vm.fetchGameBalance()
            !loginShown -> {
                openLogin()
                loginShown = true
            }
            else -> finish()
        }

        // Returning from the game screen shows the play layout and restores the saved ticket. The
        // flag is cleared so that the next resume does not restore again.
        if (KenoTicketStore.isReturnFromGame) {
            ui.kenoNewTicketSuccessLayout.visibility = View.GONE
            ui.kenoNewTicketFailLayout.visibility = View.GONE
            ui.kenoGameLayout.visibility = View.VISIBLE
            restoreState()
            KenoTicketStore.isReturnFromGame = false
        } else {
            // Otherwise the template checkbox follows the saved template preference.
            setTemplateChecked(KenoSettings.isAddedToTemplate)
        }
    }

    /**
     * Binds the layout to the view model and observes the three LiveData streams; the ticket
     * result is handled in observeNewTicket.
     */
    private fun bindViewModelCallbacks() {
        ui.setViewModel(vm)
        ui.setLifecycleOwner(this)
        vm.gameBalance.observe(this, ::observeBalance)
        vm.expressConfig.observe(this, ::observeConfig)
        vm.newTicketResult.observe(this, ::observeNewTicket)
    }

    /**
     * Writes the formatted balance in manat on success. A null payload leaves the label unchanged.
     * On error, only one specific code triggers the session-expired handling; other errors are
     * ignored.
     */
    private fun observeBalance(resource: Resource<GameBalance>) =
        resource.handle(
            onSuccess = { data ->
                if (data != null) {
                    ui.kenoActionBar.balanceTxt.text =
                        AmountFormatter.format(data.balance, getString(R.string.currency_azn))
                }
            },
            onError = { error ->
                if (error?.code == "misli.900001") this@KenoNewTicketActivity.showSessionExpired()
            }
        )

    /**
     * With config data, it closes the progress dialog, shows the draw number and starts the ticket
     * countdown from drawSeconds. For example, 45 seconds gives a 45 000 ms countdown. Draw
     * statistics then either preselect numbers or, when they are absent, start the draw wait. An
     * error also starts the draw wait.
     */
    private fun observeConfig(resource: Resource<KenoExpressConfigResponse?>) =
        resource.handle(
            onSuccess = { data ->
                if (data != null) {
                    // A missing program or draw duration counts as 0 seconds.
                    val drawDuration = data.expressKenoProgram?.drawSeconds.orZero()
                    // Only a real upcoming draw resets the draw-wait budget to a full 30 s.
                    if (drawDuration > 0) {
                        if (::progressDialog.isInitialized) progressDialog.dismiss()
                        drawTimeoutMs = 30_000L
                    }
                    hideProgressDialog()
                    drawTimer?.cancel()
                    ui.kenoActionBar.drawNumberTxt.text =
                        data.expressKenoProgram?.externalDrawNo.orDefault(0).toString()
                    // With 0 seconds, CountDownTimer finishes at once, so the reload and the draw
                    // wait start straight away.
                    startTicketCountdown((drawDuration * 1000).toLong())
                }
                val stats = data?.latestDrawStatistics
                if (stats != null) {
                    // Statistics may preselect hot or cold numbers, depending on how the screen
                    // was opened.
                    applyDrawStatistics(stats)
                } else {
                    // Reached also when data is null. This cancels the ticket countdown that was
                    // just started.
                    startDrawCountdown()
                }
            },
            onError = { startDrawCountdown() }
        )

    /**
     * Shows the success panel only when at least one ticket was accepted; otherwise the failure
     * panel is shown. A null payload changes nothing.
     */
    private fun observeNewTicket(resource: Resource<KenoNewTicketResponse?>) =
        resource.handle(
            onSuccess = { data ->
                if (data != null) {
                    if ((data.successCount ?: 0) > 0) {
                        // Reloads the balance so that the stake just spent is reflected.
                        vm.fetchGameBalance()
                        ui.kenoNewTicketSuccessLayout.visibility = View.VISIBLE
                        val templateLabel = ui.kenNewTicketTemplateTitle
                        // Shows the template code only when templates are allowed and the server
                        // returned a non-empty wager code.
                        val showTemplate = KenoTicketStore.isTemplateAllowed &&
                            !data.wagerCode.isNullOrEmpty()
                        templateLabel.visibility = if (showTemplate) View.VISIBLE else View.GONE
                        templateLabel.setFormattedText(getString(R.string.template_code_format, data.wagerCode))
                    } else {
                        ui.kenoNewTicketSuccessLayout.visibility = View.GONE
                        // A successful response with no accepted tickets may carry no error, so
                        // the failure message can be empty.
                        showTicketFailure(resource.error)
                    }
                }
            },
            onError = { showTicketFailure(resource.error) }
        )

    /**
     * Swaps the play layout for the failure panel. One specific error code offers the deposit
     * button in place of retry, and every other code offers retry, so exactly one of the two is
     * visible.
     */
    private fun showTicketFailure(error: ApiError?) {
        ui.kenoLostActionBar.viewKenoActionBarBackTxt.visibility = View.GONE
        ui.kenoNewTicketFailLayout.visibility = View.VISIBLE
        ui.kenoGameLayout.visibility = View.GONE
        ui.kenoNewTicketFailMessage.text = error?.message()
        ui.kenoNewTicketSendMoneyTransfer.visibility =
            if (error?.code == "misli.1100013") View.VISIBLE else View.GONE
        ui.kenoNewTicketLostRetryBtn.visibility =
            if (error?.code != "misli.1100013") View.VISIBLE else View.GONE
    }

    /**
     * Opens the help page in WebViewActivity with the title and a login-required flag passed as
     * extras.
     */
    fun openHelpWebView() {
        val bundle = Bundle().apply {
            putString("url", "https://www.lottery.example/komek-webview/ekspres_keno")
            putString("title", getString(R.string.title_toolbar_help))
            putBoolean("isLoginRequire", true)
        }
        ActivityNavigator.navigate(WebViewActivity::class.java, bundle, false)
    }

    /**
     * Wires every button, the stake spinner and the checkboxes. It also creates the progress
     * dialog, which later code depends on. It must run before registerCallbacks, which it calls at
     * the end.
     */
    fun setupViews() {
        // The template checkbox and template card are shown only when the remote config flag is
        // on.
        ui.kenoNewTicketTemplateCb.visibility =
            if (AppConfig.config().zenmeRexTemplateActive) View.VISIBLE else View.GONE
        ui.kenoTemplateCardView.visibility =
            if (AppConfig.config().zenmeRexTemplateActive) View.VISIBLE else View.GONE
        // Attaches the view model's number adapter, which registerCallbacks later hooks into.
        ui.kenoNumbersRecycler.apply { adapter = vm.variantAdapter }

        // The progress dialog cannot be cancelled, so the player cannot dismiss it while a draw is
        // awaited.
        progressDialog = Dialog(this, R.style.ThemeAppCompatTranslucent)
        progressBinding = DialogKenoProgressBinding.inflate(LayoutInflater.from(this))
        progressDialog.setCancelable(false)
        progressDialog.setContentView(progressBinding.root)

        ui.kenoActionBar.howToPlayBtn.setOnClickListener {
            if (::howToPlayDialog.isInitialized) howToPlayDialog.show()
        }
        ui.kenoActionBar.backBtn.setOnClickListener { onBackPressed() }
        ui.kenoNewTicketDeleteBtn.setOnClickListener { showDeleteDialog() }
        // Opens confirmation with the current multiplier state; the stake shown is computed in
        // showConfirmDialog.
        ui.kenoNewTicketPlayBtn.setSafeClickListener {
            showConfirmDialog(ui.kenoNewTicketMultiplyCb.isChecked)
        }
        ui.kenoSuccessActionBar.apply {
            viewKenoActionBarTitle.text = getString(R.string.confirmed_ticket)
            viewKenoActionBarBackBtn.setOnClickListener { onBackPressed() }
            // The text action on both action bars clears the selection and goes to the game
            // screen.
            viewKenoActionBarBackTxt.setOnClickListener { openGame() }
        }
        ui.kenoLostActionBar.apply {
            viewKenoActionBarBackBtn.setOnClickListener { onBackPressed() }
            viewKenoActionBarBackTxt.setOnClickListener { openGame() }
        }
        ui.kenoNewTicketMyCouponsBtn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("screenType", "Ixnozo")
            ActivityNavigator.navigate(MyCouponsActivity::class.java, bundle, false)
        }
        // Retry only returns to the play layout; the selection is kept, so the player can submit
        // again.
        ui.kenoNewTicketLostRetryBtn.setOnClickListener {
            ui.kenoNewTicketFailLayout.visibility = View.GONE
            ui.kenoGameLayout.visibility = View.VISIBLE
        }
        // Clears the ticket before showing the play layout, so the next ticket starts empty.
        ui.kenoNewTicketNewBtn.setOnClickListener {
            resetTicket()
            ui.kenoNewTicketSuccessLayout.visibility = View.GONE
            ui.kenoGameLayout.visibility = View.VISIBLE
        }
        ui.kenoNewTicketGoToGameBtn.setOnClickListener { openGame() }
        ui.kenoHotColdBtn.setOnClickListener {
            val sheet = ConfirmBottomSheet()
            // Fills the ticket with the hot or cold numbers from the latest config. Nothing
            // happens if no config or no list of the chosen kind is available.
            sheet.setOnResult { isHot ->
                val stats = vm.expressConfig.value?.data?.latestDrawStatistics
                if (stats != null) {
                    val hotNumbers = stats.hotNumbers
                    val coldNumbers = stats.coldNumbers
                    if (isHot && hotNumbers != null) {
                        applySelectedNumbers(hotNumbers)
                    } else if (!isHot && coldNumbers != null) {
                        applySelectedNumbers(coldNumbers)
                    }
                }
            }
            sheet.show(supportFragmentManager, null)
        }
        // Random picks come from the store; they pass through the same path as hot/cold picks.
        ui.kenoRandomBtn.setOnClickListener { applySelectedNumbers(KenoTicketStore.randomNumbers) }

        // Stake values come from a string array; the handlers below parse the selected entry as an
        // Int.
        ArrayAdapter.createFromResource(this, R.array.keno_misli, R.layout.spinner_item_keno).also { adapter ->
            adapter.setDropDownViewResource(R.layout.spinner_item_center)
            ui.kenoMisliSpinner.adapter = adapter
        }
        ui.kenoMisliLayout.setOnClickListener { ui.kenoMisliSpinner.performClick() }
        ui.kenoMisliSpinner.setSelection(Int.MIN_VALUE, true)
        // Updates the multiplier lock and the total from the spinner itself, then stores the
        // chosen value.
        ui.kenoMisliSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updatePlayButtonState()
                updateTotalAmount()
                // Parsing throws if an entry is not a number.
                KenoTicketStore.spinnerValue = (parent?.selectedItem as String).toInt()
                if (KenoTicketStore.isTicketVisible) {
                    setTemplateVisible(KenoTicketStore.isTemplateVisible)
                    // The template box is checked only when the stored ticket is not marked as
                    // owned; a null owner counts as not owned.
                    setTemplateChecked(!KenoTicketStore.ticket?.owner.orFalse())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        // updateTotalAmount reads isChecked directly, so the total matches the new state before
        // the store is updated.
        ui.kenoNewTicketMultiplyCb.setOnCheckedChangeListener { _, isChecked ->
            updateTotalAmount()
            KenoTicketStore.isMultiplied = isChecked
            if (KenoTicketStore.isTicketVisible) {
                setTemplateVisible(KenoTicketStore.isTemplateVisible)
                setTemplateChecked(!KenoTicketStore.ticket?.owner.orFalse())
            }
        }
        // Goes to the deposit screen and closes this one; the current selection is not kept.
        ui.kenoNewTicketSendMoneyTransfer.setOnClickListener {
            ActivityNavigator.navigate(PaymentDepositActivity::class.java, null, false)
            finish()
        }
        // Stores the choice for submission; analytics are logged only when the box is ticked.
        ui.kenoNewTicketTemplateCb.setOnCheckedChangeListener { _, isChecked ->
            KenoTicketStore.isTemplateSelected = isChecked
            if (isChecked) {
                Analytics2.logTemplateAction(KenoSettings.templateAction)
            }
        }
        // Opens TemplateActivity for Express Keno, with position 1 passed as an extra.
        ui.kenoTemplateCardView.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("position", 1)
            bundle.putSerializable("gameType", GameType.EXPRESS_KENO)
            ActivityNavigator.open(TemplateActivity::class.java, bundle)
            Analytics2.logEvent("\u015eablonlar\u0131m", "Bilete_Bax", "\u015eablonlar\u0131m")
        }
        // The label follows the configured template action; the when covers all three
        // TemplateAction values.
        ui.kenoNewTicketTemplateCb.text = when (KenoSettings.templateAction) {
            TemplateAction.CREATE_TEMPLATE -> getString(R.string.create_new_template)
            TemplateAction.ADD_TO_TEMPLATE -> getString(R.string.add_to_my_templates)
            TemplateAction.CREATE_CODE -> getString(R.string.create_template_code)
        }

        registerCallbacks()
    }

    /**
     * Hooks the adapter's refresh and reset events. If the adapter is not yet available, ?. skips
     * the registration and no events are handled.
     */
    private fun registerCallbacks() {
        vm.peekVariantAdapter()?.setOnRefresh {
            vm.peekVariantAdapter()?.onRefreshed()
            vm.peekTicketAdapter()?.setNumbers(KenoTicketStore.selectedNumbers)
            refreshNumberAdapter()
        }
        // A reset clears the ticket adapter, reloads it from the store and recomputes the buttons
        // and the total.
        vm.peekVariantAdapter()?.setOnReset {
            vm.peekVariantAdapter()?.onRefreshed()
            vm.peekTicketAdapter()?.onReset()
            vm.peekTicketAdapter()?.onUpdated(KenoTicketStore.selectedNumbers)
            refreshNumberAdapter()
            setPlayEnabled(KenoTicketStore.isPlayEnabled)
            setDeleteEnabled(KenoTicketStore.isPlayEnabled)
            updateTotalAmount()
            if (KenoTicketStore.isTicketVisible) {
                setTemplateVisible(KenoTicketStore.isTemplateVisible)
                setTemplateChecked(!KenoTicketStore.ticket?.owner.orFalse())
            }
        }
    }

    /**
     * Writes the numbers to the store first, because the adapters and total read them back from
     * there. Play and delete are then enabled unconditionally, and the multiplier lock is
     * re-evaluated only for a stake of 10.
     */
    private fun applySelectedNumbers(numbers: List<Int>) {
        KenoTicketStore.selectedNumbers = numbers
        vm.peekTicketAdapter()?.setSelectable()
        vm.peekVariantAdapter()?.refresh()
        if (KenoTicketStore.hasNumbers) {
            vm.peekVariantAdapter()?.setSelectable()
            refreshNumberAdapter()
        }
        vm.peekTicketAdapter()?.setNumbers(KenoTicketStore.selectedNumbers)
        if (KenoTicketStore.spinnerValue == 10) updatePlayButtonState()
        setDeleteEnabled(true)
        setPlayEnabled(true)
        updateTotalAmount()
        if (KenoTicketStore.isTicketVisible) {
            setTemplateVisible(KenoTicketStore.isTemplateVisible)
            setTemplateChecked(!KenoTicketStore.ticket?.owner.orFalse())
        }
    }

    /**
     * Picks hot or cold numbers according to the launch extra.
     */
    private fun applyDrawStatistics(stats: LatestDrawStatisticsResponse) {
        // With no extras nothing is applied. With extras but no such key, the default false
        // selects the hot numbers.
        val isColdNumber = intent.extras?.getBoolean("isColdNumber", false) ?: return
        val numbers = if (isColdNumber) stats.coldNumbers.orEmpty() else stats.hotNumbers.orEmpty()
        applySelectedNumbers(numbers)
    }

    /**
     * Clears the stored selection, then resets the views. Unchecking the multiplier fires its
     * listener, which stores isMultiplied as false. Afterwards the amount text is set to the
     * default string.
     */
    private fun resetTicket() {
        KenoTicketStore.clearSelection()
        ui.kenoNewTicketMultiplyCb.isActivated = false
        vm.refreshTickets()
        vm.refreshVariants()
        ui.kenoNewTicketMultiplyCb.isChecked = false
        ui.kenoNewTicketAmountTxt.text = getString(R.string.mega_ticket_currency_default_amount)
        ui.kenoMisliSpinner.setSelection(0)
        setPlayEnabled(false)
        setDeleteEnabled(false)
    }

    /**
     * Rebuilds the play layout from the store after returning from the game. The template box
     * follows ownership: it is shown and checked only for a ticket that is not owned.
     */
    private fun restoreState() {
        val spinner = KenoTicketStore.spinnerValue
        val ticket = KenoTicketStore.ticket
        if (ticket != null) {
            val isOwner = ticket.owner ?: false
            setTemplateVisible(!isOwner)
            setTemplateChecked(!isOwner)
        }
        setPlayEnabled(true)
        ui.kenoNewTicketMultiplyCb.isChecked = KenoTicketStore.isMultiplied ?: false
        // Maps the stored stake back to its position in the spinner's string array.
        ui.kenoMisliSpinner.setSelection(resources.getStringArray(R.array.keno_misli).indexOf(spinner.toString()))
        updateTotalAmount()
        vm.refreshVariants()
        vm.peekVariantAdapter()?.refresh()
        if (KenoTicketStore.hasNumbers) vm.peekVariantAdapter()?.setSelectable()
        vm.peekTicketAdapter()?.also { adapter ->
            adapter.onReset()
            adapter.setNumbers(KenoTicketStore.selectedNumbers)
        }
        refreshNumberAdapter()
        // A submission queued before leaving is sent now, and the flag is cleared so that it is
        // sent only once.
        if (KenoTicketStore.isPendingSubmit) {
            submitTicket()
            KenoTicketStore.isPendingSubmit = false
        }
    }

    /**
     * Builds the confirmation text and total. For example, a stake of 5 with a unit price of 1
     * gives 5, or 10 with the multiplier. The title is empty when the multiplier is off. Only Yes
     * submits the ticket.
     */
    private fun showConfirmDialog(multiplied: Boolean) {
        val description = getString(
            if (multiplied) R.string.ekspress_keno_confirm_ticket_main_desc1
            else R.string.ekspress_keno_confirm_ticket_main_desc2
        )
        val title = if (multiplied) getString(R.string.ekspress_keno_confirm_ticket_title) else ""
        val selectedItem = ui.kenoMisliSpinner.selectedItem.toString()
        val total = (selectedItem.toInt() * KenoTicketStore.unitPrice * if (multiplied) 2 else 1).toString()
        DialogHelper.showConfirm(
            this,
            title,
            description + getString(R.string.ekspress_keno_confirm_ticket_main_desc3, selectedItem, total),
            getString(R.string.lbl_yes),
            getString(R.string.lbl_no),
            null,
            false,
            object : ActionCallback {
                override fun onConfirm() = submitTicket()
                override fun onCancel() = Unit
            }
        )
    }

    /**
     * Asks before clearing; only confirming resets the ticket.
     */
    private fun showDeleteDialog() {
        DialogHelper.showConfirm(
            context = this,
            message = getString(R.string.confirm_delete_ticket),
            positiveButton = getString(R.string.lbl_yes),
            negativeButton = getString(R.string.lbl_no),
            cancelable = false,
            onConfirm = object : ActionCallback {
                override fun onConfirm() = resetTicket()
                override fun onCancel() = Unit
            }
        )
    }

    /**
     * The request is built entirely from KenoTicketStore, so the store must hold the current
     * selection.
     */
    private fun submitTicket() {
        val request = KenoTicketStore.buildRequest()
        vm.submitTicket(request)
    }

    /**
     * Resets the store, then refreshes the adapters. If the draw changed, the number list and
     * selectability are refreshed. If numbers remain, the tickets are reloaded. Buttons, the
     * template box and the total are then recomputed from the store.
     */
    override fun onTicketRefresh() {
        KenoTicketStore.reset()
        vm.peekVariantAdapter()?.refresh()
        updatePlayButtonState()
        KenoTicketStore.isSelectionUpdated = false
        if (KenoTicketStore.isDrawChanged) {
            KenoTicketStore.isDrawChanged = false
            refreshNumberAdapter()
            vm.peekTicketAdapter()?.setSelectable()
        }
        if (KenoTicketStore.hasNumbers) {
            vm.refreshTickets()
            vm.peekTicketAdapter()?.onReset()
            vm.peekVariantAdapter()?.setSelectable()
            refreshNumberAdapter()
        }
        setPlayEnabled(KenoTicketStore.isPlayEnabled)
        setDeleteEnabled(KenoTicketStore.isPlayEnabled)
        if (KenoTicketStore.isTicketVisible) {
            setTemplateVisible(KenoTicketStore.isTemplateVisible)
            setTemplateChecked(!KenoTicketStore.ticket?.owner.orFalse())
        }
        updateTotalAmount()
    }

    fun setPlayEnabled(enabled: Boolean) {
        ui.kenoNewTicketPlayBtn.isEnabled = enabled
    }

    fun setDeleteEnabled(enabled: Boolean) {
        ui.kenoNewTicketDeleteBtn.isEnabled = enabled
    }

    fun setTemplateChecked(checked: Boolean) {
        ui.kenoNewTicketTemplateCb.isChecked = checked
    }

    fun setTemplateVisible(visible: Boolean) {
        ui.kenoNewTicketTemplateCb.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun openLogin() {
        ActivityNavigator.navigate(LoginActivity::class.java, null, false)
    }

    /**
     * Builds the full-screen how-to-play dialog with a JavaScript-enabled WebView. When the page
     * navigates to the help address, the dialog closes and the help screen opens.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupHowToPlayDialog() {
        howToPlayDialog = Dialog(this, R.style.FullScreenDialogTheme_Keno)
        val htpBinding = DialogKenoHowToPlayBinding.inflate(LayoutInflater.from(this))
        howToPlayDialog.setContentView(htpBinding.root)
        htpBinding.closeIcon.setOnClickListener { howToPlayDialog.dismiss() }
        htpBinding.closeButton.setOnClickListener { howToPlayDialog.dismiss() }
        htpBinding.webView.apply {
            loadUrl("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview")
            isVerticalScrollBarEnabled = false
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                // Compares the exact URL, so any variation such as a query string does not trigger
                // the handoff.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    if (url == "https://www.lottery.example/komek-webview/ekspres_keno") {
                        howToPlayDialog.dismiss()
                        openHelpWebView()
                    }
                    super.doUpdateVisitedHistory(view, url, isReload)
                }
            }
        }

        // Reloads the guide so the dialog starts from its first page next time
        howToPlayDialog.setOnDismissListener {
            htpBinding.webView.loadUrl("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview")
        }
    }

    /**
     * Cancels both timers and shows the progress dialog counting down drawTimeoutMs. When it ends,
     * the budget returns to 30 s and refreshTask is posted after refreshDelayMs.
     */
    fun startDrawCountdown() {
        ticketCountdown?.cancel()
        drawTimer?.cancel()
        progressBinding.tvTitle.setFormattedText(getString(R.string.msg_keno_draw_loading))
        drawTimer = object : CountDownTimer(drawTimeoutMs, 1_000L) {
            // At 15 s remaining, the whole seconds are 15 and progress is 100 − 15·333/100 = 100 −
            // 49 = 51; at 30 s it is 1.
            override fun onTick(millisUntilFinished: Long) {
                drawTimeoutMs = millisUntilFinished
                progressBinding.tvCountdown.text = (millisUntilFinished / 1000).toString()
                // About 3.33 progress points per remaining second
                progressBinding.progressBar.progress = 100 - millisUntilFinished.toInt() / 1000 * 333 / 100
            }

            override fun onFinish() {
                drawTimeoutMs = 30_000L
                mainHandler.postDelayed(refreshTask, refreshDelayMs)
            }
        }
        // The dialog is not shown while the activity is finishing, and it is not shown twice.
        if (!isFinishing && !progressDialog.isShowing) {
            progressDialog.show()
        }
        drawTimer?.start()
    }

    /**
     * Replaces the reference to any earlier countdown without cancelling that countdown.
     */
    fun startTicketCountdown(duration: Long) {
        ticketCountdown = RemainingTimeCountdown(duration, this)
        ticketCountdown?.start()
    }

    /**
     * Despite its name, this toggles the multiplier: with a stake of 10 and the lock set it is
     * unticked and disabled; otherwise it is enabled again.
     */
    fun updatePlayButtonState() {
        if (ui.kenoMisliSpinner.selectedItem.toString().toInt() == 10 && KenoTicketStore.isMultiplierLocked) {
            ui.kenoNewTicketMultiplyCb.isChecked = false
            ui.kenoNewTicketMultiplyCb.isEnabled = false
        } else {
            ui.kenoNewTicketMultiplyCb.isEnabled = true
        }
    }

    /**
     * Total is stake × (2 with the multiplier, else 1) × unit price, followed by " AZN". For
     * example, 5 × 2 × 1 gives 10 AZN.
     */
    fun updateTotalAmount() {
        val selectedCount = ui.kenoMisliSpinner.selectedItem.toString().toInt()
        val multiplier = if (ui.kenoNewTicketMultiplyCb.isChecked) 2 else 1
        val unitPrice = KenoTicketStore.unitPrice
        ui.kenoNewTicketAmountTxt.text = (selectedCount * 1 * multiplier * unitPrice).toString() + " AZN"
    }

    /**
     * Passes the store's numbers to the recycler.
     */
    fun refreshNumberAdapter() {
        ui.kenoNumbersRecycler.l1(KenoTicketStore.numbersForAdapter)
    }

    /**
     * Clears the selection before leaving for the game screen, then closes this one.
     */
    fun openGame() {
        KenoTicketStore.clearSelection()
        ActivityNavigator.navigate(EkspressKenoGameActivity::class.java, null, false)
        finish()
    }

    /**
     * Ticket countdown that writes the formatted remaining time into the activity's action bar
     * each second. When it ends, it schedules a reload and starts the draw wait.
     */
    private class RemainingTimeCountdown(
        millis: Long,
        private val activity: KenoNewTicketActivity
    ) : CountDownTimer(millis, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            activity.ui.kenoActionBar.remainingTimeTxt.text = TimeFormatter.formatRemaining(
                millisUntilFinished,
                activity.getString(R.string.title_phone_number_validation_remaining_time)
            )
        }

        override fun onFinish() {
            // The reload is posted before the draw wait starts; startDrawCountdown also cancels
            // this countdown.
            activity.mainHandler.postDelayed(activity.refreshTask, activity.refreshDelayMs)
            activity.startDrawCountdown()
        }
    }
}
