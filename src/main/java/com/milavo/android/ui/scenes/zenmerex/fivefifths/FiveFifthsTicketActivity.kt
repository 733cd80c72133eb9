/*
 * Activity screen where the user builds and places a five-of-five draw ticket, choosing a
 * combination size and filling number variants. onCreate wires the views, the listeners and the
 * LiveData observers. Each onResume checks the login, fetches the draw config and the profile, and
 * may restore a saved ticket from the intent. Placing a ticket goes from the warning sheet's
 * confirm to viewModel.placeTicket, and the outcome arrives through navigationEvent to open the
 * result sheet. The config result starts a countdown that ends in an exit dialog. The view model's
 * drawSizeState, variants and bundle, together with the template checkbox, are the state that
 * every handler reads and rewrites.
 */
package com.milavo.android.ui.scenes.zenmerex.fivefifths

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.template.TemplateActivity
import com.milavo.android.ui.views.bottomsheets.draw.ZenmeRexNumberBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexResultBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexSelectionBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexWarningBottomSheet
import com.milavo.android.ui.views.bottomsheets.zenmerex.HowToPlayZenmeRexBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.android.utils.helpers.TemplateState
import com.milavo.core.enums.DrawGameType
import com.milavo.presentation.remote.model.ixnozo.DrawTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.FiveFifthsConfigUiModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogButtonBinding
import app.zenmerex.DrawGameAdapter
import app.zenmerex.Mega536ViewModel
import app.coupon.period.GameDisplayName
import app.coupon.period.TemplateAction
import app.extensions.getParcelableExtra
import app.extensions.handleResultWithProgress
import app.extensions.orDefault
import app.util.DateUtils
import app.util.FormatUtils.formatAmountWithCurrency
import callbacks.DialogCallback
import app.push.SessionManager

@AndroidEntryPoint
class FiveFifthsTicketActivity : FiveFifthsTicketBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_five_fifths_ticket

    val selectionSheet: ZenmeRexSelectionBottomSheet by lazy {
        ZenmeRexSelectionBottomSheet()
    }
    private val howToPlaySheet: HowToPlayZenmeRexBottomSheet by lazy {
        HowToPlayZenmeRexBottomSheet()
    }
    private val adapter: DrawGameAdapter by lazy {
        DrawGameAdapter()
    }

    private val numberSheet: ZenmeRexNumberBottomSheet by lazy {
        ZenmeRexNumberBottomSheet()
    }

    override fun getViewModelClass(): Class<Mega536ViewModel> = Mega536ViewModel::class.java

    private val warningSheet: ZenmeRexWarningBottomSheet by lazy { ZenmeRexWarningBottomSheet() }
    /**
     * At most one countdown runs at a time. It is cancelled when a new one starts, when the exit
     * dialog opens and in onDestroy.
     */
    private var timer: CountDownTimer? = null

    /**
     * Ticks once per second and writes the remaining time into statusText, then shows the exit
     * dialog. For example, 90000 ms gives about 90 updates before onFinish. The previous timer is
     * cancelled first, so repeated config results do not leave two timers writing the same text.
     */
    private fun startTicketTimer(
        durationMillis: Long,
    ) {
        timer?.cancel()
        timer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.sectionThree.statusText.text = DateUtils.formatCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                showExitDialog()
            }
        }.start()
    }

    private val resultSheet: ZenmeRexResultBottomSheet by lazy { ZenmeRexResultBottomSheet() }

    /**
     * The order matters: the views and the adapter must exist before listeners attach to them, and
     * observers come last. Restoring a saved ticket is not done here; it happens in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupListeners()
        observeLiveData()
    }

    /**
     * Cancelling stops a pending onFinish from opening the exit dialog after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Despite its name, this shows the result sheet, not the warning sheet. The price passed is
     * viewModel.ticketPrice at the moment the sheet opens.
     */
    private fun showWarningDialog(
        isSuccess: Boolean,
        wagerCode: String?,
        message: String?,
        errorCode: String?,
    ) {
        resultSheet.show(
            this,
            isSuccess,
            wagerCode,
            viewModel.ticketPrice,
            message,
            errorCode,
            GameDisplayName.BESDE_BES
        )
    }

    private fun initViews() {
        setupMatchHeader()

        binding.sectionTwo.secondText.text = getString(R.string.combination_label)
        // The default combination is the first entry of the combinations array, and the label
        // mirrors it on the next step.
        viewModel.drawSizeState.value = resources.getStringArray(R.array.five_fifths_combinations)[0]

        binding.sectionTwo.firstText.text =
            viewModel.drawSizeState.value.toString()

        // The template card and the checkbox are gated by the same config flag.
        binding.cardTwo.visibility = if (AppConfigHelper.common.getZenmeRexTemplateActive()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.sectionOne.checkBox.visibility =
            if (AppConfigHelper.common.getZenmeRexTemplateActive()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // This when covers each TemplateAction, so the checkbox label follows the current template
        // mode.
        binding.sectionOne.checkBox.text = when (TemplateState.getMode()) {
            TemplateAction.ADD_TO_TEMPLATE -> getString(R.string.add_to_template)
            TemplateAction.CREATE_TEMPLATE -> getString(R.string.create_template)
            TemplateAction.CREATE_CODE -> getString(R.string.create_code)
        }

        // The adapter starts with the view model's initial variants for the BESDE_BES game type.
        binding.sectionFour.recyclerView.apply {
            val combination = viewModel.buildInitialVariants()
            this@FiveFifthsTicketActivity.adapter.setGameType(DrawGameType.BESDE_BES, combination)
            this.adapter = this@FiveFifthsTicketActivity.adapter
        }
        binding.sectionOne.actionButton.setOnClickListener {
            showPlaceTicketWarning(it)
        }
    }

    /**
     * Opens the confirmation sheet. The amount is the price cut to an Int, so 12.9 shows as "12".
     * The combination line is left out when the size is "5"; for "7" it shows the combination text
     * with 7.
     */
    private fun showPlaceTicketWarning(view: View) {
        warningSheet.show(
            this,
            getString(R.string.ticket_confirm_title),
            getString(
                R.string.ticket_confirm_amount,
                viewModel.ticketPrice.toInt().toString()
            ),
            if (viewModel.drawSizeState.value == "5")
                null
            else
                getString(R.string.ticket_confirm_combination, viewModel.drawSizeState.value),
            viewModel.ticketPrice,
            DrawGameType.BESDE_BES,
        )
    }

    /**
     * Restores a ticket passed in the intent; onResume calls it only while flag three is set.
     * getInt returns 0 when the key is missing, so a 0 wagerCode is stored as no slot. Each
     * variant gets a 1-based id from its list index and takes its numbers from the pair's second
     * value.
     */
    private fun readBundleExtras() {
        intent.extras?.let { extras ->
            val ticket = extras.getParcelableExtra(
                "ticket",
                MegaBundleUiModel::class.java
            ) as MegaBundleUiModel?

            val wagerCode = extras.getInt("wagerCode")
            viewModel.isOwnerTemplate = extras.getBoolean("isOwnerTemplate", false)

            ticket?.let { ticketUiModel ->
                viewModel.bundle = ticketUiModel
                viewModel.ticketSlot = if (wagerCode == 0) null else wagerCode
                viewModel.drawSizeState.value =
                    ticketUiModel.combination.toString()

                binding.sectionTwo.firstText.text =
                    viewModel.drawSizeState.value.toString()

                viewModel.initVariants(ticketUiModel.combination)

                ticketUiModel.variantNumberList.forEachIndexed { index, variantNumber ->
                    viewModel.setVariant(
                        DrawGameVariant(
                            combination = ticketUiModel.combination,
                            id = index + 1,
                            numbers = variantNumber.second,
                        ), index
                    )
                }

                adapter.setItems(viewModel.variants)
                updatePriceDisplay()

                // For an owner-template launch, the checkbox is shown and checked only when the
                // ticket is not owned (isOwner false or null).
                if (viewModel.isOwnerTemplate) {
                    val isTemplateOwner = ticketUiModel.isOwner == true

                    setTemplateVisible(!isTemplateOwner)
                    setTemplateChecked(!isTemplateOwner)
                }

                // Flag four places the restored ticket at once, then clears itself so a later
                // resume does not place it again.
                if (KenoGameState.isFlagFour()) {
                    viewModel.placeTicket()
                    KenoGameState.setFlagFour(false)
                }
            }
        }
    }

    private fun setupMatchHeader() {
        binding.sectionThree.apply {
            homeIcon.setImageResource(R.drawable.ic_five_fifths)
            awayIcon.setOnClickListener(::onBackClick)
            cardView.setOnClickListener(::onHowToPlayClick)
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onHowToPlayClick(@Suppress("UNUSED_PARAMETER") view: View) {
        howToPlaySheet.show("https://www.games.example/lottery/besde-bes/how-to-play-webview")
    }

    /**
     * All sheet and adapter callbacks are routed to the handlers below. They are registered once
     * in onCreate, while the lazy sheets are created on first access.
     */
    private fun setupListeners() {
        adapter.setEditListener { index, numbers ->
            showNumberPicker(index, numbers)
        }

        adapter.setResetListener { variantList, isReset ->
            onVariantsReset(variantList, isReset)
        }

        binding.sectionTwo.cardView.setOnClickListener {
            showSelectionSheet(it)
        }

        selectionSheet.selectionListener {
            onSelectionChanged(it)
        }

        warningSheet.warningSelectedListener {
            onWarningSelected(it)
        }

        resultSheet.resultSelectedListener {
            onResultSelected(it)
        }

        resultSheet.setOnErrorClickListener {
            onErrorDismissed(it)
        }

        // This also fires when setTemplateChecked changes the box from code. So quickPick,
        // and the analytics event when checked, follow every programmatic change too.
        binding.sectionOne.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.quickPick = isChecked

            if (isChecked) {
                AnalyticsTracker.trackTemplateAction(
                    TemplateState.getMode(),
                    GameDisplayName.MEGA_FIVE_THIRTY_SIX
                )
            }
        }

        binding.cardTwo.setOnClickListener {
            openTemplates(it)
        }
    }

    /**
     * The sheet receives the combination size as an Int and the current variants. Its result comes
     * back through onVariantsChanged.
     */
    private fun showNumberPicker(
        index: Int,
        numbers: List<DrawGameVariant>,
    ) {
        numberSheet.show(
            DrawGameType.BESDE_BES,
            variant = index,
            combination = viewModel.drawSizeInt,
            selectedVariantList = numbers,
            block = { variantList, isReset ->
                onVariantsChanged(variantList, isReset)
            }
        )
    }

    /**
     * Copies the list into a new ArrayList, so the view model keeps its own list instance. Unlike
     * onVariantsReset, it also pushes the list to the adapter. For a loaded ticket, the checkbox
     * shows only when isPanelsChanged and is checked unless the ticket is owned.
     */
    private fun onVariantsChanged(
        variantList: List<DrawGameVariant>,
        @Suppress("UNUSED_PARAMETER") isReset: Boolean,
    ) {
        viewModel.variants = ArrayList(variantList)

        updatePriceDisplay()
        adapter.setItems(variantList)

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged)
            setTemplateChecked(
                !(viewModel.bundle?.isOwner.orDefault())
            )
        }
    }

    /**
     * Same as onVariantsChanged, except that the adapter's items are left as they are, since this
     * path starts from the adapter's own reset callback.
     */
    private fun onVariantsReset(
        variantList: List<DrawGameVariant>,
        @Suppress("UNUSED_PARAMETER") isReset: Boolean
    ) {
        viewModel.variants = ArrayList(variantList)

        updatePriceDisplay()

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged)
            setTemplateChecked(
                !(viewModel.bundle?.isOwner.orDefault())
            )
        }
    }

    /**
     * The sheet opens with the current size preselected. orDefault covers a null drawSizeState
     * value.
     */
    private fun showSelectionSheet(@Suppress("UNUSED_PARAMETER") view: View) {
        selectionSheet.show(
            resources.getString(R.string.select_combination),
            resources.getStringArray(R.array.five_fifths_combinations),
            viewModel.drawSizeState.value.orDefault()
        )
    }

    /**
     * Stores the new size before the variants are rebuilt and the ticket reset. resetTicketState
     * then sets the adapter game type again with fresh variants. The analytics label embeds the
     * size, so "7" gives "Kombinasiya_7".
     */
    private fun onSelectionChanged(selection: String) {
        viewModel.drawSizeState.value = selection

        binding.sectionTwo.firstText.text =
            viewModel.drawSizeState.value.orDefault()

        adapter.setItems(
            viewModel.buildInitialVariants()
        )

        resetTicketState()

        if (viewModel.bundle != null) {
            setTemplateVisible(viewModel.isPanelsChanged)
            setTemplateChecked(
                !(viewModel.bundle?.isOwner.orDefault())
            )
        }

        AnalyticsTracker.trackEvent(
            "Draw_games",
            "Kombinasiya_${viewModel.drawSizeState.value.orDefault()}",
            "Beste_bes",
        )
    }

    /**
     * Only a confirm places the ticket; a dismissal does nothing.
     */
    private fun onWarningSelected(value: Boolean) {
        if (value) {
            viewModel.placeTicket()
        }
    }

    /**
     * A true result starts a new ticket: the combination goes back to "5", the ticket is reset and
     * the config is refetched, which restarts the countdown. Any other result opens the coupons
     * screen with screenType set.
     */
    private fun onResultSelected(value: Boolean) {
        if (value) {
            viewModel.drawSizeState.value = "5"
            binding.sectionTwo.firstText.text = "5"

            resetTicketState()

            viewModel.fetchConfig()
        } else {
            val bundle = Bundle()

            bundle.putString("screenType", "Ixnozo")

            Utils.startActivity(MyCouponsActivity::class.java, bundle)
        }
    }

    /**
     * A true result resets to a fresh "5" ticket. Otherwise the deposit screen opens and this
     * screen closes.
     */
    private fun onErrorDismissed(value: Boolean) {
        if (value) {
            viewModel.drawSizeState.value = "5"
            binding.sectionTwo.firstText.text = "5"

            resetTicketState()
        } else {
            Utils.startActivityWithFlags(
                PaymentDepositActivity::class.java, null, false
            )

            finish()
        }
    }

    /**
     * Opens the templates screen at position 1 and finishes this one, so going back does not
     * return to a half-built ticket.
     */
    private fun openTemplates(@Suppress("UNUSED_PARAMETER") view: View) {
        AnalyticsTracker.trackEvent(
            "Draw_games",
            "Sablonlarim",
            "Beste_bes",
        )

        val bundle = Bundle()
        bundle.putInt("position", 1)
        bundle.putSerializable(
            "gameType",
            DrawGameType.MEGA_FIVE_THIRTY_SIX
        )

        Utils.startActivity(TemplateActivity::class.java, bundle)

        finish()
    }

    /**
     * Three streams are observed: loadingState drives the balance or its error, resultState
     * delivers the draw config and navigationEvent delivers the placement result.
     */
    private fun observeLiveData() {
        viewModel.loadingState.observe(this) {
            it.handleResultWithProgress(::updateBalance, ::onBalanceError)
        }

        viewModel.resultState.observe(this) { uiState ->
            if (uiState is UiState.Success<FiveFifthsConfigUiModel>) {
                uiState.data.let { response ->
                    if (response.isProgramNull) {
                        showInitialErrorDialog()
                    } else {
                        // The progress dialog is hidden only when isSecondsActive is set.
                        if (response.isSecondsActive) {
                            hideProgressDialog()
                        }
                        binding.sectionThree.dateText.text = response.externalDrawNo
                        startTicketTimer(
                            (response.drawSeconds.orDefault(0) * 1000).toLong()
                        )
                    }
                }
            }
        }

        viewModel.navigationEvent.observe(this) { uiState ->
            if (uiState is UiState.Success<DrawTicketUiModel>) {
                uiState.data.let { response ->
                    if (response.isSuccess) {
                        // On success the profile is reloaded to refresh the balance, and the
                        // result sheet shows the wager code.
                        viewModel.loadProfile()
                        showWarningDialog(true, response.wagerCode, null, null)
                    } else {
                        // This error code only sets sessionExpired and shows no sheet. On the next
                        // resume without a login, the screen finishes instead of opening login
                        // again.
                        if (response.errorCode == "misli.900001") {
                            sessionExpired = true
                        } else {
                            showWarningDialog(
                                false,
                                response.wagerCode,
                                response.errorMessage,
                                response.errorCode
                            )
                        }
                    }
                }
            }

            // Errors from the call itself follow the same rule: that code marks the session, and
            // any other error shows the failure sheet with the error's message.
            if (uiState is UiState.Error) {
                uiState.uiError.let { error ->
                    if (error.errorCode == "misli.900001") {
                        sessionExpired = true
                    } else {
                        showWarningDialog(
                            false,
                            null,
                            error.message,
                            error.errorCode
                        )
                    }
                }
            }
        }
    }

    /**
     * A null balance leaves the previous amount on screen.
     */
    private fun updateBalance(balance: Balance?) {
        balance?.let { info ->
            binding.sectionThree.homeNameText.text = formatAmountWithCurrency(
                info.totalAmount,
                getString(R.string.currency)
            )
        }
    }

    /**
     * Only that error code restarts the screen; other balance errors are ignored here.
     */
    private fun onBalanceError(error: ServiceErrorModel?) {
        if (error?.code == "misli.900001") {
            restartActivity()
        }
    }

    /**
     * Stops onResume from opening the login screen more than once. After it is set, a resume that
     * is still logged out closes the screen.
     */
    private var sessionExpired = false

    /**
     * There are three branches. A logged-in user gets a config and profile refresh, and flag two
     * is cleared. The first logged-out resume opens login and sets both flags. A later logged-out
     * resume finishes. After that, a saved ticket is restored once, or the checkbox follows the
     * template editing state.
     */
    override fun onResume() {
        super.onResume()

        if (SessionManager.isLoggedIn()) {
            viewModel.fetchConfig()
            viewModel.loadProfile()
            KenoGameState.setFlagTwo(false)
        } else if (!sessionExpired) {
            Utils.startActivity(LoginActivity::class.java, null)

            KenoGameState.setFlagTwo(true)
            sessionExpired = true
        } else {
            finish()
        }

        if (KenoGameState.isFlagThree()) {
            readBundleExtras()
            KenoGameState.setFlagThree(false)
        } else {
            setTemplateChecked(TemplateState.isEditing())
        }
    }

    /**
     * Clears the session, then relaunches this screen with the same intent.
     */
    private fun restartActivity() {
        MyApplication.clearSession()

        finish()
        startActivity(intent)
    }

    /**
     * The checkbox is unchecked before resetTicket reads it, so the view model always receives
     * false here. Its listener also sets quickPick to false. The button is disabled and the count
     * shows 0 until variants are filled again.
     */
    private fun resetTicketState() {
        binding.sectionOne.actionButton.isEnabled = false
        binding.sectionOne.valueText.text = "0"
        binding.sectionOne.labelText.text = getString(R.string.ticket_price_empty)

        setTemplateChecked(false)
        viewModel.resetTicket(binding.sectionOne.checkBox.isChecked)

        adapter.setGameType(
            DrawGameType.BESDE_BES,
            viewModel.buildInitialVariants()
        )
        adapter.refresh()
    }

    /**
     * The button is enabled only when the view model reports a complete set. The label shows the
     * price cut to an Int.
     */
    private fun updatePriceDisplay() {
        binding.sectionOne.actionButton.isEnabled = viewModel.isSetComplete
        binding.sectionOne.valueText.text = viewModel.countFilledVariants().toString()
        binding.sectionOne.labelText.text = getString(
            R.string.ticket_price,
            viewModel.ticketPrice.toInt()
        )
    }

    /**
     * Setting the value the box already has does not fire its change listener.
     */
    private fun setTemplateChecked(value: Boolean) {
        binding.sectionOne.checkBox.isChecked = value
    }

    private fun setTemplateVisible(isVisible: Boolean) {
        binding.sectionOne.checkBox.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Stops the timer so it cannot reopen this dialog. Confirm refetches the config, which starts
     * a new countdown through resultState. Cancel goes back.
     */
    private fun showExitDialog() {
        timer?.cancel()

        PopupDisplay.showTypedPopup(
            this,
            title = getString(R.string.draw_finished_title),
            subtitle = getString(R.string.draw_finished_message),
            listener = object : DialogCallback {
                override fun onConfirm() {
                    viewModel.fetchConfig()
                }

                override fun onCancel() {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * The dialog cannot be cancelled, so its button, which finishes the activity, is the only way
     * out.
     */
    fun showInitialErrorDialog() {
        val errorDialog = Dialog(this, R.style.custom_dialog_style)

        val alertBinding =
            DialogButtonBinding.inflate(
                LayoutInflater.from(this)
            )

        errorDialog.setCancelable(false)
        errorDialog.setContentView(alertBinding.root)

        alertBinding.button.setOnClickListener(::closeOnClick)

        errorDialog.show()
    }

    private fun closeOnClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }
}
