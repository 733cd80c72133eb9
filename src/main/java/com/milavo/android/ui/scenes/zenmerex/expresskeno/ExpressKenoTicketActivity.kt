/*
 * Runs the express keno ticket screen: it builds the variant list, the multiplier and the bonus
 * checkbox, sums the cost, asks for confirmation and submits the ticket through the view model.
 * View model LiveData drives the rest. The config result either starts the draw countdown or shows
 * a progress sheet with its own timer, and when either timer ends the config is reloaded after a
 * delay, so the two timers keep looping until the activity is destroyed. Ticket results open a
 * result sheet whose callbacks reset the ticket or leave the screen. onResume gates everything on
 * the login session and restores a passed ticket bundle once, keyed on a flag in ExpressKenoState.
 */
package com.milavo.android.ui.scenes.zenmerex.expresskeno

import app.coupon.period.GameDisplayName
import app.coupon.period.TemplateAction
import app.keno.inject.KenoTicketViewModel
import app.util.DateUtils
import app.util.FormatUtils.formatAmountWithCurrency
import app.extensions.copyOrEmpty
import app.extensions.getParcelableExtra
import app.extensions.handleResultWithProgress
import app.extensions.orDefault
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.template.TemplateActivity
import com.milavo.android.ui.views.bottomsheets.draw.ZenmeRexNumberBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexProgressBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexResultBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexSelectionBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexWarningBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.HowToPlayZenmeRexBottomSheet
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.android.utils.helpers.TemplateState
import com.milavo.core.enums.DrawGameType
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.remote.model.keno.KenoNewTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.zenmerex.DrawGameAdapter
import res.R
import app.push.SessionManager

/**
 * Hilt injects dependencies; the binding and viewModel come from ExpressKenoTicketBaseActivity,
 * which builds the view model from getViewModelClass and inflates layoutId.
 */
@AndroidEntryPoint
class ExpressKenoTicketActivity : ExpressKenoTicketBaseActivity() {

    override val layoutId: Int = R.layout.activity_express_keno_ticket
    /**
     * Delay in milliseconds before config is reloaded once a countdown or progress timer finishes.
     */
    private var retryDelay: Long = 5_000L
    /**
     * Remaining progress-timer time; each tick writes it back, so a restarted progress timer
     * resumes where the last one stopped, and it returns to 30 seconds when a timer finishes or a
     * config with positive draw seconds arrives.
     */
    private var timerDuration: Long = 30_000L
    private var countdownTimer: CountDownTimer? = null
    private var progressTimer: CountDownTimer? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Source of truth for the bonus multiplier checkbox; the click listener toggles this flag
     * rather than reading the checkbox, and it is mirrored into viewModel.isDoubled.
     */
    private var multiplierAccepted = false
    /**
     * Set when the login prompt has been shown or a ticket came back with the session error code;
     * the next logged-out onResume then finishes instead of prompting again.
     */
    private var loginPrompted = false
    /**
     * Keeps hot or cold numbers from being applied more than once per activity instance, even
     * though config reloads repeatedly.
     */
    private var hotColdApplied = false
    /**
     * A single Runnable instance, so onDestroy can remove exactly the pending reload that the
     * timers posted.
     */
    private val refreshRunnable = Runnable { viewModel.loadConfig() }
    override fun getViewModelClass() = KenoTicketViewModel::class.java
    /**
     * Sheets are created lazily on first access; bindListeners touches several of them to register
     * callbacks, which creates them during onCreate.
     */
    val selectionSheet by lazy { ZenmeRexSelectionBottomSheet() }
    val howToPlaySheet by lazy { HowToPlayZenmeRexBottomSheet() }
    val warningSheet by lazy { ZenmeRexWarningBottomSheet() }
    val resultSheet by lazy { ZenmeRexResultBottomSheet() }
    val variantAdapter by lazy { DrawGameAdapter() }
    val numberSheet by lazy { ZenmeRexNumberBottomSheet() }
    val progressSheet by lazy { ZenmeRexProgressBottomSheet() }

    private fun restoreFromBundle() {
        intent.extras?.let { extras ->
            val bundleModel = extras.getParcelableExtra("ticket", KenoBundleUiModel::class.java) as KenoBundleUiModel?
            val wagerCode = extras.getInt("wagerCode")
            val isTemplate = extras.getBoolean("isOwnerTemplate", false)

            with(viewModel) {
                actionTemplate = isTemplate
                bundleModel?.let { model ->
                    bundle = model
                    // A wager code of 0, which getInt also returns when the key is missing, is
                    // stored as null rather than as an id.
                    ticketId = wagerCode.takeIf { it != 0 }
                    multiplier.value = model.multiplier.toString()
                    isDoubled = model.bonusMultiplier.orDefault(false)
                    // Copies the restored doubled flag into the activity so the next checkbox
                    // click toggles from the restored state.
                    this@ExpressKenoTicketActivity.multiplierAccepted = isDoubled
                    binding.multiplierLayout.firstText.text = multiplier.value.toString()

                    // Update button state based on doubled value
                    binding.bonusMultiplierCheckBox.isChecked = isDoubled

                    // Starts from a fresh variant list and then overwrites one slot per restored
                    // variant; a bundle with three variants fills slots 0 to 2 with ids 1 to 3.
                    variants = ArrayList(buildVariants())

                    model.variantNumberList.forEachIndexed { index, variantPair ->
                        val variant = DrawGameVariant(
                            combination = 10,
                            id = index + 1,
                            numbers = padVariantNumbers(variantPair.second),
                        )
                        setVariant(variant, index)
                    }

                    variantAdapter.setItems(variants)
                    // Runs after the variants are in place, because a complete variant disables
                    // and clears the bonus multiplier that was just restored.
                    updateMultiplierAvailability()
                    updateTotalAmount()

                    // The template checkbox is shown and pre-checked only when the restored bundle
                    // is not the owner's, and only if some variant is complete.
                    if (hasCompleteVariant()) {
                        val isOwner = model.isOwner == true
                        setTemplateVisible(!isOwner)
                        setTemplateChecked(!isOwner)
                    }

                    // Restoring may immediately resubmit the ticket when the third flag is set;
                    // the flag is cleared so a later restore does not submit twice.
                    if (ExpressKenoState.isThirdFlag()) {
                        viewModel.submitTicket()
                        ExpressKenoState.setThirdFlag(false)
                    }
                }
            }
        }
    }

    private fun setupViews() {
        bindHeader()
        binding.multiplierLayout.apply {
            secondText.text = getString(R.string.override_multiplier)
            // The first entry of the multiplier options is the default and is written before any
            // listener is attached.
            viewModel.multiplier.value = resources.getStringArray(R.array.multiplier_options)[0]
            firstText.text = viewModel.multiplier.value.toString()
        }
        binding.apply {
            // The template button and checkbox share one remote config switch.
            myTemplateButton.visibility = if (AppConfigHelper.common.getZenmeRexTemplateActive()) View.VISIBLE else View.GONE
            kenoNewTicket.checkBox.visibility = if (AppConfigHelper.common.getZenmeRexTemplateActive()) View.VISIBLE else View.GONE
            // The when covers the three TemplateAction values used here and picks the checkbox
            // label from the current template mode.
            kenoNewTicket.checkBox.text = when (TemplateState.getMode()) {
                TemplateAction.ADD_TO_TEMPLATE -> getString(R.string.add_to_templates)
                TemplateAction.CREATE_CODE -> getString(R.string.create_code)
                TemplateAction.CREATE_TEMPLATE -> getString(R.string.template_turn_created)
            }
        }
        binding.variantsLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter needs the game type and starting items before it is attached to the
            // RecyclerView.
            variantAdapter.setGameType(DrawGameType.EXPRESS_KENO, viewModel.variantItems())
            adapter = variantAdapter
        }
        // Submitting never goes straight to the view model; it first opens the confirmation sheet,
        // whose listener calls submitTicket.
        binding.kenoNewTicket.actionButton.setOnClickListener { showConfirmWarning(it) }
    }

    private fun bindListeners() {
        variantAdapter.setEditListener { position, variantList ->
            showNumberPicker(position, variantList)
        }

        variantAdapter.setResetListener { variants, loadedFromHotCold ->
            applyLoadedVariants(variants, loadedFromHotCold)
        }

        binding.multiplierLayout.cardView.setOnClickListener { view: View ->
            val multiplier = viewModel.multiplier.value.orDefault("1")
            selectionSheet.show(
                sheetTitle = resources.getString(R.string.select_multiplier),
                selectionList = resources.getStringArray(R.array.multiplier_options),
                selectedItem = "$multiplier${if (multiplier != "1") " Misli" else ""}"
            )
        }

        selectionSheet.selectionListener { selected ->
            viewModel.apply {
                // Strips that suffix and trims, so a selection such as "5" plus suffix is stored
                // as "5".
                multiplier.value = selected.replace("Misli", "").trim().orDefault()
                binding.multiplierLayout.firstText.text = multiplier.value.orDefault()
                // Called before isDoubled is read, because it may uncheck the bonus checkbox when
                // a complete variant exists.
                updateMultiplierAvailability()
                isDoubled = binding.bonusMultiplierCheckBox.isChecked

                updateTotalTextView()

                // Only update the template checkbox for owner templates
                if (isOwner()) {
                    setTemplateVisible(hasCompleteVariant())
                    setTemplateChecked(!bundle?.isOwner.orDefault())
                }
            }

            AnalyticsTracker.trackEvent(
                eventName = "Draw_games",
                eventAction = "Misli_${viewModel.multiplier.value}",
                eventLabel = "Express_keno"
            )
        }

        binding.bonusMultiplierCheckBox.setOnClickListener {
            // The explicit isChecked and isSelected assignments override whatever toggle the click
            // itself made, so the checkbox always follows multiplierAccepted.
            if (multiplierAccepted) {
                // Already accepted, so this click deselects it
                binding.bonusMultiplierCheckBox.isSelected = false
                binding.bonusMultiplierCheckBox.isChecked = false
                multiplierAccepted = false
            } else {
                // Not accepted, so this click selects it
                binding.bonusMultiplierCheckBox.isSelected = true
                binding.bonusMultiplierCheckBox.isChecked = true
                multiplierAccepted = true
                AnalyticsTracker.trackEvent(
                    eventName = "Draw_games",
                    eventAction = "Carpani_kabul_edirem",
                    eventLabel = "Express_keno"
                )
            }

            viewModel.apply {
                // The total label is recomputed because the cost depends on the doubled flag.
                isDoubled = multiplierAccepted
                updateTotalTextView()

                if (isOwner()) {
                    setTemplateVisible(hasCompleteVariant())
                    setTemplateChecked(!bundle?.isOwner.orDefault())
                }
            }
        }

        // Only a confirmed warning submits; a dismissed one leaves the ticket unchanged.
        warningSheet.warningSelectedListener { confirmed ->
            if (confirmed) viewModel.submitTicket()
        }

        resultSheet.resultSelectedListener { success ->
            if (success) {
                with(viewModel) {
                    multiplier.value = "1"
                    binding.multiplierLayout.firstText.text = "1"
                    resetTicket()
                }
            } else {
                Utils.startActivity(
                    MyCouponsActivity::class.java,
                    Bundle().apply { putString("screenType", "Ixnozo") }
                )
            }
        }

        resultSheet.setOnErrorClickListener { selectContinue ->
            if (selectContinue) {
                with(viewModel) {
                    multiplier.value = "1"
                    binding.multiplierLayout.firstText.text = "1"
                    resetTicket()
                    loadConfig()
                }
            } else {
                Utils.startActivityWithFlags(PaymentDepositActivity::class.java, null, false)
                finish()
            }
        }

        binding.kenoNewTicket.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.bonusEnabled = isChecked
            if (isChecked) AnalyticsTracker.trackTemplateAction(TemplateState.getMode(), GameDisplayName.EXPRESS_KENO)
        }

        binding.myTemplateButton.setOnClickListener {
            AnalyticsTracker.trackEvent("\u015eablonlar\u0131m", "Bilete_Bax", "\u015eablonlar\u0131m")
            AnalyticsTracker.trackEvent(
                eventName = "Draw_games",
                eventAction = "Sablonlarim",
                eventLabel = "Express_keno"
            )
            Utils.startActivity(
                TemplateActivity::class.java,
                Bundle().apply {
                    // Opens the template list on the express keno tab and closes this screen, so
                    // returning goes through onResume of a fresh instance.
                    putInt("position", 1)
                    putSerializable("gameType", DrawGameType.EXPRESS_KENO)
                }
            )
            finish()
        }
    }

    private fun observeState() {
        with(viewModel) {
            // The balance result updates the header; config drives timers; ticket results open
            // sheets.
            profileState.observe(this@ExpressKenoTicketActivity) { resource ->
                handleBalanceResource(resource)
            }

            configState.observe(this@ExpressKenoTicketActivity) { state ->
                handleConfigState(state)
            }

            ticketState.observe(this@ExpressKenoTicketActivity) { state ->
                handleNewTicketState(state)
            }
        }
    }

    private fun handleBalanceResource(resource: Resource<Balance>) {
        resource.handleResultWithProgress(
            callBackSuccess = { balance ->
                balance?.let {
                    // A null balance on success leaves the header text unchanged.
                    binding.header.homeNameText.setText(
                        formatAmountWithCurrency(
                            it.totalAmount, getString(R.string.balance_currency)
                        )
                    )
                }
            },
            callBackError = { error ->
                if (error?.code == "misli.900001") restartActivity()
            }
        )
    }

    private fun handleNewTicketState(state: UiState<KenoNewTicketUiModel>) {
        if (state is UiState.Success) {
            val data = state.data
            when {
                data.isSuccess -> {
                    // A successful purchase refreshes the profile so the header balance reflects
                    // the spent amount.
                    viewModel.refreshProfile()
                    showResultSheet(true, data.wagerCode, null)
                }
                // For the session error code no sheet is shown; the flag makes the next logged-out
                // resume close the screen instead of prompting login again.
                data.errorCode == "misli.900001" -> loginPrompted = true
                else -> showResultSheet(false, data.wagerCode, data.errorMessage, data.errorCode)
            }
        }

        // Network or mapping errors take the same path: the session code only sets the flag, and
        // anything else shows a failure sheet without a wager code.
        if (state is UiState.Error) {
            val error = state.uiError
            when (error.errorCode) {
                "misli.900001" -> loginPrompted = true
                else -> showResultSheet(false, null, error.message, error.errorCode)
            }
        }
    }

    fun showResultSheet(
        success: Boolean,
        wagerCode: String?,
        message: String?,
        errorCode: String? = null,
    ) {
        resultSheet.show(
            context = this,
            isSuccess = success,
            wagerCode = wagerCode,
            ticketAmount = viewModel.totalCost(),
            errorMessage = message,
            errorCode = errorCode,
            gameType = GameDisplayName.EXPRESS_KENO,
        )
    }

    fun bindHeader() = with(binding.header) {
        homeIcon.setImageResource(R.drawable.express_keno_logo)
        // The back icon goes through the dispatcher so any registered back callbacks still run.
        awayIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        cardView.setOnClickListener {
            howToPlaySheet.show("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview")
        }
    }

    // Clears the session and relaunches this screen
    private fun restartActivity() {
        // Clears the session before relaunching with the same intent, so the new instance starts
        // logged out and onResume sends it to login.
        MyApplication.clearSession()
        finish()
        startActivity(intent)
    }

    fun navigateToLogin() {
        Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setupViews sets the default multiplier and adapter before bindListeners attaches
        // callbacks, and observers are registered before the first config load.
        super.onCreate(savedInstanceState)
        setupViews()
        bindListeners()
        observeState()
        viewModel.loadConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers and the pending reload are stopped here; otherwise a finished timer would
        // post loadConfig to a destroyed activity.
        countdownTimer?.cancel()
        progressTimer?.cancel()
        mainHandler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // A logged-in user gets a balance refresh on every resume.
        if (SessionManager.isLoggedIn()) {
            with (viewModel) {
                refreshProfile()
                // The ticket bundle is restored only on the first resume after the first flag is
                // set; later resumes just sync the template checkbox with the editing state.
                if (ExpressKenoState.isFirstFlag()) {
                    restoreFromBundle()
                    ExpressKenoState.setFirstFlag(false)
                } else {
                    setTemplateChecked(TemplateState.isEditing())
                }
                if (!SessionManager.isLoggedIn()) navigateToLogin()
            }
            return
        }

        // A logged-out user is sent to login once; on the following logged-out resume the screen
        // closes.
        if (!loginPrompted) {
            navigateToLogin()
            loginPrompted = true
        } else {
            finish()
        }
    }

    fun updateMultiplierAvailability() {
        with(viewModel) {
            // A complete variant disables the bonus multiplier and clears every copy of its state:
            // checkbox, view model and activity flag.
            if (hasCompleteVariant()) {
                binding.bonusMultiplierCheckBox.isChecked   = false
                binding.bonusMultiplierCheckBox.isEnabled   = false
                isDoubled                = false
                multiplierAccepted       = false
            } else {
                binding.bonusMultiplierCheckBox.isEnabled = true
            }
        }
    }

    // Pads the numbers with zeros up to ten entries
    fun padVariantNumbers(numbers: List<Int>): List<Int> =
        numbers + List(10 - numbers.size) { 0 }

    fun resetTicket() {
        binding.kenoNewTicket.apply {
            actionButton.isEnabled = false
            valueText.text = "0"
            labelText.text = getString(R.string.split_total)
        }
        // Clearing the checkbox fires its listener, which sets bonusEnabled to false, so reset
        // receives false here.
        setTemplateChecked(false)

        // Reset multiplier button state
        binding.bonusMultiplierCheckBox.isChecked = false
        multiplierAccepted = false

        viewModel.reset(binding.kenoNewTicket.checkBox.isChecked)
        variantAdapter.setGameType(
            type = DrawGameType.EXPRESS_KENO,
            items = viewModel.variantItems()
        )
        // The adapter is handed fresh items from the view model after reset and then redrawn.
        variantAdapter.refresh()
    }

    fun updateTotalAmount() = with(viewModel) {
        with(binding.kenoNewTicket) {
            // The button is enabled only when something is selected; the value text counts filled
            // variants and the label shows the total cost.
            actionButton.isEnabled = hasSelections()
            valueText.text = countFilledVariants().toString()
            labelText.text = formatAmountWithCurrency(totalCost(), getString(R.string.amount_currency))
        }
    }

    fun setTemplateChecked(isChecked: Boolean) {
        // Changing isChecked fires the checkbox listener, so this also updates bonusEnabled.
        binding.kenoNewTicket.checkBox.isChecked = isChecked
    }

    fun setTemplateVisible(isVisible: Boolean) {
        binding.kenoNewTicket.checkBox.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applyVariantSelection(variants: List<DrawGameVariant>, quickPick: Boolean) {
        viewModel.apply {
            // quickPick holds the passed value only while the new variants are applied and is set
            // back to false afterwards.
            this.quickPick = quickPick
            setVariants(variants.copyOrEmpty())
            updateMultiplierAvailability()
            updateTotalAmount()
            // The adapter receives the original list, while the view model gets a copy from
            // copyOrEmpty.
            variantAdapter.setItems(variants)
            this.quickPick = false
            if (isOwner()) {
                setTemplateVisible(hasCompleteVariant())
                setTemplateChecked(!bundle?.isOwner.orDefault())
            }
        }
    }

    private fun applyLoadedVariants(variants: List<DrawGameVariant>, loadedFromHotCold: Boolean) {
        viewModel.apply {
            setVariants(variants.copyOrEmpty())
            // Unlike a manual pick, this leaves quickPick set: true for a reset and false for hot
            // or cold numbers.
            quickPick = !loadedFromHotCold

            updateMultiplierAvailability()
            updateTotalAmount()

            if (isOwner()) {
                setTemplateVisible(hasCompleteVariant())
                setTemplateChecked(!bundle?.isOwner.orDefault())
            }
        }
    }

    fun applyHotOrColdNumbers(hotNumbers: List<Int>, coldNumbers: List<Int>) {
        // The extra is optional; when it is missing no numbers are applied, true loads the cold
        // list and false loads the hot list.
        val isColdNumber = intent.extras?.get("isColdNumber") as Boolean?
        if (isColdNumber != null) {

            val loadVariant = if (isColdNumber) coldNumbers else hotNumbers

            with(viewModel) {
                variants = ArrayList(buildVariants())
                // Only the first variant is replaced, and the numbers are used without padding to
                // ten.
                variants[0] = DrawGameVariant(
                    combination = 10,
                    id = 1,
                    numbers = loadVariant
                )
                variantAdapter.setItems(variants)
                quickPick = true
            }

            // Runs after the variant list changes, since a complete first variant disables the
            // bonus multiplier.
            updateMultiplierAvailability()
            updateTotalAmount()

            with(viewModel) {
                if (isOwner()) {
                    setTemplateVisible(hasCompleteVariant())
                    setTemplateChecked(!bundle?.isOwner.orDefault())
                }
            }
        }
    }

    fun startProgressTimer() {
        // The draw countdown and any previous progress timer are cancelled here.
        countdownTimer?.cancel()
        progressTimer?.cancel()
        // Ticks every second over the remaining timerDuration, so a restarted timer resumes from
        // the last tick.
        progressTimer =
            object : CountDownTimer(timerDuration, 1_000) {
                override fun onTick(remaining: Long) {
                    timerDuration = remaining
                    val secondsText = (remaining / 1_000).toString()
                    // Integer math with the seconds truncated first: 30000 ms gives 30*333/100 =
                    // 99, so 1 percent; 15000 gives 49, so 51; 3000 gives 9, so 91.
                    val percentage = 100 - remaining.toInt() / 1_000 * 333 / 100
                    try {
                        progressSheet.setTimerText(secondsText, percentage)
                    } catch (e: Exception) {
                        Log.w("ExpressKenoTicketActivity", "Error in setTimerText: ${e.message}")
                    }
                }

                override fun onFinish() {
                    // Resets the duration for the next progress cycle and schedules a config
                    // reload after retryDelay.
                    timerDuration = 30_000L
                    mainHandler.postDelayed(refreshRunnable, retryDelay)
                }
            }
        // Showing the sheet is skipped while the activity is finishing, but the timer still starts
        // and onDestroy cancels it.
        if (!isFinishing) {
            progressSheet.show()
        }
        // The safe call is on the field that was just assigned, so it always starts the new timer.
        progressTimer?.start()
    }

    fun updateTotalTextView() {
        // Refreshes only the cost label, leaving the button state and variant count as they are.
        binding.kenoNewTicket.labelText.apply {
            text =
                formatAmountWithCurrency(
                    viewModel.totalCost(), getString(R.string.amount_currency)
                )
        }
    }

    private fun handleConfigState(state: UiState<EkspresKenoConfigUiModel>) {
        if (state is UiState.Success<EkspresKenoConfigUiModel>) {
            val data = state.data
            // With no keno program the screen falls back to the progress sheet and reloads later,
            // skipping header and countdown updates.
            if (data.isKenoProgramNull) {
                startProgressTimer()
                return
            }

            // A missing drawSeconds defaults through orDefault before being compared with zero.
            val durationSeconds = data.drawSeconds.orDefault()

            // Only a positive draw time dismisses the progress sheet; the progress timer is
            // cancelled either way.
            if (durationSeconds > 0) {
                progressSheet.dismissIfVisible()
                timerDuration = 30_000L
            }
            progressTimer?.cancel()

            binding.header.dateText.text = data.drawText
            // Hot/cold numbers are applied once, and only when both lists are non-empty. That
            // non-empty check is what makes the assertions below hold.
            if (!hotColdApplied && !data.hotNumbers.isNullOrEmpty() && !data.coldNumbers.isNullOrEmpty()) {
                hotColdApplied = true
                applyHotOrColdNumbers(
                    hotNumbers = data.hotNumbers!!,
                    coldNumbers = data.coldNumbers!!,
                )
            }
            // Draw seconds become milliseconds, so 45 gives a 45000 ms countdown; zero finishes at
            // once and schedules another reload after retryDelay.
            startCountdown((durationSeconds * 1_000).toLong())
        } else if (state is UiState.Error) {
            // Any config error shows the progress sheet, which reloads config when its timer ends.
            startProgressTimer()
        }
    }

    fun startCountdown(durationMs: Long) {
        // An earlier countdown is cancelled before the field is replaced.
        countdownTimer?.cancel()
        countdownTimer = ExpressKenoCountdownTimer(durationMs, this)
        countdownTimer?.start()
    }

    private fun showConfirmWarning(button: View) {
        warningSheet.show(
            context = this@ExpressKenoTicketActivity,
            title = getString(R.string.ticket_confirmation_title),
            description = getString(
                R.string.ticket_confirmation_message,
                viewModel.multiplier.value,
                "${viewModel.totalCost().toInt()}"
            ),
            subDescription = getString(if (viewModel.isDoubled) R.string.doubled_multiplier_info else R.string.standard_multiplier_info),
            ticketAmount = viewModel.totalCost(),
            gameType = DrawGameType.EXPRESS_KENO
        )
    }

    private fun showNumberPicker(position: Int, variants: List<DrawGameVariant>) {
        numberSheet.show(
            drawGameType = DrawGameType.EXPRESS_KENO,
            variant = position,
            combination = 10,
            selectedVariantList = variants,
            hotNumbers = viewModel.getHotNumbers(),
            coldNumbers = viewModel.getColdNumbers(),
            block = ::applyVariantSelection
        )
    }

    /**
     * Nested countdown that reaches the activity's private binding, handler and runnable through
     * the reference it holds.
     */
    class ExpressKenoCountdownTimer(
        millisInFuture: Long,
        private val activity: ExpressKenoTicketActivity
    ) : CountDownTimer(millisInFuture, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Each second the header status shows the remaining draw time.
            activity.binding.header.statusText.text = DateUtils.formatCountdown(millisUntilFinished)
        }

        override fun onFinish() {
            // When the draw countdown ends, config is reloaded after retryDelay, which restarts
            // the countdown with the next draw's seconds.
            activity.mainHandler.postDelayed(activity.refreshRunnable, activity.retryDelay)
        }
    }

}
