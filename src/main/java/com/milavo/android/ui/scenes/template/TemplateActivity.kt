/*
 * An activity with two tabs: one where the user types a nine-character wager code and submits it
 * for checking, and one listing per-game counts together with the user's own saved wager codes. On
 * resume, a logged-in user triggers one count fetch and four per-game code fetches, and the
 * observers registered in onCreate feed each result into the shared adapter. A checked ticket
 * either opens a payout confirmation dialog, when vm.isTemplateReady is set, or goes to
 * showTicket. showTicket resets and flags the game's shared state object and launches the matching
 * ticket activity. Callers set vm.isPendingSubmit and vm.isTemplateReady before calling
 * checkWagerCode, because those two flags decide which path the result takes.
 */
package com.milavo.android.ui.scenes.template

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import callbacks.DialogCallback
import app.coupon.period.TemplateAction
import app.extensions.orDefault
import app.ui.binding.TabsFormBinding
import app.push.SessionManager
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.android.utils.helpers.KenoTicketState
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.android.utils.helpers.TemplateState
import com.milavo.core.enums.DrawGameType
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.presentation.remote.model.content.ContentFaqUiModel
import com.milavo.presentation.remote.model.ixnozo.UserWagerCodeUiModel
import com.milavo.presentation.remote.model.ixnozo.WagerCodeCountUiModel
import com.milavo.presentation.util.UiState
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TemplateActivity : HiltTemplateActivity() {

    /**
     * Layout resource returned through layoutId for the base class to inflate.
     */
    private val layoutResId = ResourceIdsPrimary.ixnozo_sablon

    /**
     * Assigned in setupViews during onCreate; the result handlers and selectInitialTab read it, so
     * any use before that point throws.
     */
    private lateinit var adapter: WagerCodeCountAdapter
    override fun getViewModelClass() = WagerCodeViewModel::class.java
    private inline val vm get() = viewModel as WagerCodeViewModel
    private inline val form get() = binding as TabsFormBinding
    /**
     * Collects the results of the per-game fetches across calls to handleUserTemplates; onPause
     * empties it so the next onResume refetch does not append duplicates.
     */
    val wagerCodes = ArrayList<UserWagerCodeUiModel>()
    /**
     * When true, the next user-codes result replaces the single edited entry instead of appending;
     * set by onEditWagerRequested and cleared in onPause.
     */
    private var isEditingWager = false
    /**
     * Only read while isEditingWager is true, which is set together with this field.
     */
    private lateinit var userEditedWager: UserWagerCodeUiModel
    private var editedWagerPosition = 0

    override val layoutId: Int
        get() = layoutResId

    private fun initUi() {
        setupTabListener()
        setupViews()
    }

    /**
     * Runs once the full user-codes list is in the adapter; it applies the "position" extra as the
     * selected tab and highlights the count row whose game type matches the "gameType" extra. With
     * no extras it does nothing.
     */
    private fun selectInitialTab() {
        val mBundle = intent.extras ?: return
        val pos = mBundle.getInt("position", 0)
        form.tabLayout.selectTab(form.tabLayout.getTabAt(pos))

        val gameType = mBundle["gameType"] as DrawGameType
        try {
            // indexOfFirst yields -1 when no count row has that game type, and highlightHeaderAt
            // then finds no holder.
            val index =
                adapter.items.indexOfFirst { it.gameType == gameType }
            makeItemsWavingAfterDelay(index)
        } catch (e: Exception) {
            Log.e("TemplateActivity", "ex -> $e")
        }
    }

    /**
     * The 250 ms delay gives the list time to lay out rows after notifyDataSetChanged, so a view
     * holder can exist at that position when the lookup runs.
     */
    private fun makeItemsWavingAfterDelay(position: Int) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                highlightHeaderAt(position)
            },
            250
        )
    }

    /**
     * Calls clearSelection on the view holder bound at that position; if the row is not laid out
     * or is off screen, the lookup returns null and nothing happens.
     */
    private fun highlightHeaderAt(adapterPosition: Int) {
        val templateHeaderViewHolder: WagerCodeCountAdapter.WagerCodeCountViewHolder? =
            form.secondListView.findViewHolderForAdapterPosition(adapterPosition) as WagerCodeCountAdapter.WagerCodeCountViewHolder?
        templateHeaderViewHolder?.clearSelection(adapterPosition)
    }

    /**
     * The casts are unchecked, so each handler trusts that the view model posts the matching
     * UiState payload type.
     */
    private fun observeViewModel() {
        vm.wagerCodeCheckState.observe(this) { handleTicketState(it as UiState<KenoUserTicketModel?>) }
        vm.wagerCodeCountState.observe(this) { handleWagerCodes(it as UiState<List<WagerCodeCountUiModel>?>) }
        vm.userWagerCodesState.observe(this) { handleUserTemplates(it as UiState<List<UserWagerCodeUiModel>?>) }
        vm.contentState.observe(this) { handleFaqs(it as UiState<List<ContentFaqUiModel>>) }
    }

    /**
     * Success hides the keyboard and hands the ticket to showTicket; Error shows the empty
     * container with the error message, which the search field's text watcher hides again on the
     * next edit. Other states are ignored.
     */
    private fun handleTicketState(state: UiState<KenoUserTicketModel?>) {
        if (state is UiState.Success) {
            hideSoftKeyboard()
            showTicket(state.data)
        }
        if (state is UiState.Error) {
            state.uiError.run {
                form.emptyContainer.visibility = View.VISIBLE
                form.messageText.text = message
            }
        }
    }

    private fun handleWagerCodes(state: UiState<List<WagerCodeCountUiModel>?>) {
        if (state is UiState.Success) {
            // BESDE_BES counts are dropped from the list, and a null payload becomes an empty
            // list.
            val finalList =
                state.data?.filter { it.gameType != DrawGameType.BESDE_BES } ?: emptyList()
            adapter.items = finalList
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleUserTemplates(state: UiState<List<UserWagerCodeUiModel>?>) {
        // Each of the four per-game fetches in registerHelpers lands here and appends to
        // wagerCodes. The adapter only receives the list once vm.pageNumber equals 4, so
        // rows are not redrawn for each partial result.
        if (state is UiState.Success) {
            if (!isEditingWager){
                wagerCodes.addAll(state.data?: emptyList())
                if (vm.pageNumber == 4){
                    // Sorting by game type keeps each game's codes together, whatever order the
                    // four fetches finished in.
                    if (wagerCodes.size > 1) wagerCodes.sortWith(WagerGameTypeComparator())
                    adapter.filteredWagers = wagerCodes
                    adapter.notifyDataSetChanged()
                    // Called only after the list is complete, so the row it highlights is already
                    // in the adapter.
                    selectInitialTab()
                }
            } else {
                // Any failure in this block is swallowed by runCatching and the visible row is
                // left as it was. Failures include the edited wager missing from the list (index
                // -1), a null payload, no entry with the same id, or the row's holder not being on
                // screen.
                runCatching {
                    // indexOf matches by equals against the instance the adapter handed to
                    // onEditWagerRequested.
                    val wagerPosition = wagerCodes.indexOf(userEditedWager)
                    val wagerCode =
                        state.data!!.first { it.id == userEditedWager.id }
                    wagerCodes[wagerPosition] = wagerCode
                    val holder = form.secondListView
                        .findViewHolderForAdapterPosition(editedWagerPosition) as WagerCodeCountAdapter.WagerCodeCountViewHolder
                    holder.updateTemplates(wagerCodes, editedWagerPosition)
                }
            }
        }
    }

    private fun handleFaqs(state: UiState<List<ContentFaqUiModel>>) {
        if (state is UiState.Success) {
            // A new adapter is built on every success, with entries in ascending priority order.
            val faqAdapter = ContentFaqAdapter()
            faqAdapter.items = state.data.sortedWith(FaqPriorityComparator())
            form.listView.adapter = faqAdapter
        }
    }

    /**
     * compareValues sorts ascending, and a null priority sorts before any value.
     */
    private class FaqPriorityComparator : Comparator<ContentFaqUiModel> {
        override fun compare(
            o1: ContentFaqUiModel,
            o2: ContentFaqUiModel
        ) = compareValues(o1.priority, o2.priority)
    }

    private fun setupTabListener() {
        form.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}

            override fun onTabUnselected(p0: TabLayout.Tab?) {}


            // Tab 0 shows the code-entry content and tab 1 shows the saved-codes container. A
            // logged-out user selecting tab 1 is also sent to the login screen, while the tab
            // stays selected.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                hideSoftKeyboard()
                tab?.position?.run(::trackTabSelection)
                when (tab?.position) {
                    0 -> setUserTemplatesVisible(false)
                    1 -> {
                        setUserTemplatesVisible(true)
                        if (!SessionManager.isLoggedIn()) openLoginScreen()
                    }
                }
            }
        })
    }

    private fun setupViews() {
        form.searchInput.requestFocus()
        adapter = WagerCodeCountAdapter()
        form.secondListView.adapter = adapter
        form.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                form.emptyContainer.visibility = View.GONE
                // The submit button is enabled only at exactly nine characters, so both 8 and 10
                // leave it disabled.
                form.submitButton.isEnabled = charSequence?.length == 9
                // The view model always holds the latest text, which checkWagerCode later uses.
                vm.wagerCode = charSequence.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}
        })


        form.submitButton.setOnClickListener { onSubmitClick() }


        // Four adapter callbacks: create a new code for a game type, rename or edit a saved code,
        // view its ticket, and use it with the payout dialog.
        adapter.setOnGameTypeListener(::onTemplateCodeEntered)
        adapter.setOnTemplateSelectListener(::onEditWagerRequested)
        adapter.setOnTemplateEditListener { onViewTicketClicked(it) }
        adapter.setOnTemplateRemoveListener { onUseTemplateClicked(it) }

    }

    /**
     * Checking requires a login. Clearing isTemplateReady makes the result open the ticket screen
     * directly rather than the payout dialog.
     */
    private fun onSubmitClick() {
        if (!SessionManager.isLoggedIn()) {
            openLoginScreen()
            return
        }
        vm.isTemplateReady = false
        vm.checkWagerCode()
    }

    /**
     * Starts a fresh ticket for the given game. All four shared game states are reset, and create
     * mode is set with editing on. isPendingSubmit stays true so showTicket will not forward an
     * owner's wager code later.
     */
    private fun onTemplateCodeEntered(gameType: String) {
        ExpressKenoState.reset()
        SuperKenoState.reset()
        KenoTicketState.reset()
        KenoGameState.reset()

        TemplateState.setMode(TemplateAction.CREATE_TEMPLATE)
        TemplateState.setEditing(true)

        vm.isPendingSubmit = true
        AnalyticsTracker.trackEvent("Şablon", "Şablonlarım", "Şablon_Kodu_Yarat")
        openTicketScreen(gameType)
    }

    /**
     * Stores which wager and row are being edited, then submits the change. After a 250 ms wait,
     * it refetches that game's codes, whose result reaches the editing branch of
     * handleUserTemplates.
     */
    private fun onEditWagerRequested(
        id: String,
        name: String,
        wager: UserWagerCodeUiModel,
        position: Int
    ) {
        isEditingWager = true
        userEditedWager = wager
        editedWagerPosition = position
        lifecycleScope.launch {
            vm.submitWagerCode(id, name)
            delay(250)
            val gameType = wager.gameType
            // A null game type is passed on as null.
            vm.fetchUserWagerCodes(this@TemplateActivity, gameType?.name)
        }

    }

    /**
     * With isPendingSubmit set, showTicket opens the ticket without forwarding its wager code,
     * even for an owner.
     */
    private fun onViewTicketClicked(it: UserWagerCodeUiModel) {
        vm.isPendingSubmit = true
        vm.wagerCode = it.code.orDefault()
        vm.checkWagerCode()
        AnalyticsTracker.trackEvent("Şablon", "Şablonlarım", "Bilete_Bax")
    }

    /**
     * isTemplateReady routes the check result to showPayoutDialog. isPendingSubmit false lets an
     * owner's wager code be forwarded once the dialog is confirmed.
     */
    private fun onUseTemplateClicked(it: UserWagerCodeUiModel) {
        vm.isPendingSubmit = false
        vm.isTemplateReady = true
        vm.wagerCode = it.code.orDefault()
        vm.checkWagerCode()
    }

    private fun openLoginScreen() {
        Utils.startActivity(LoginActivity::class.java, null)
    }

    /**
     * Derives the dialog header, info text and ticket amount from the game type. For EXPRESS_KENO
     * with 3 balls, multiplier 2 and the bonus on, the amount is 3 × 2 × 2 = 12, with the boost
     * header because 2 > 1. For SUPER_KENO with multiplier 4 and 5 balls, the amount is 20.
     * Unlisted game types keep the amount at 0 and use the default text.
     */
    private fun showPayoutDialog(model: KenoUserTicketModel) {
        // A null combination becomes 0, so the MEGA branch then takes the combination-amount text
        // rather than the plain amount text used for exactly 5.
        val combination = model.combination ?: 0
        val multiplier = model.multiplier.orDefault()
        val sizeOfBalls = model.kenoVariantNumberList.size
        var ticketAmount = 0

        val header: String?
        val info: String?

        when (model.gameType) {
            "FOUR_PLUS_FOUR" -> {
                ticketAmount = KenoTicketState.calculateTicketPrice(model)
                header = null
                info = getString(
                    LayoutIds.template_four_plus_four_amount,
                    "${model.combination}+${model.combination}",
                    ticketAmount.toString()
                )
            }

            "SUPER_KENO" -> {
                header = null
                info = null
                ticketAmount = model.multiplier.orDefault().times(sizeOfBalls)
            }

            "EXPRESS_KENO" -> {
                header = if (model.multiplier.orDefault() > 1) {
                    getString(LayoutIds.action_get_boost_ticket)
                } else {
                    getString(LayoutIds.action_get_normal_ticket)
                }
                info = null
                ticketAmount = sizeOfBalls.times(model.multiplier.orDefault())
                    .times(if (model.bonusMultiplier == true) 2 else 1)
            }

            "MEGA_FIVE",
            "MEGA_FIVE_THIRTY_SIX",
            "BESDE_BES" -> {
                ticketAmount = KenoGameState.getTicketAmount(model).toInt()
                header = null
                info = if (combination == 5) {
                    getString(LayoutIds.action_tickets_amount, ticketAmount.toString())
                } else {
                    getString(
                        LayoutIds.template_combination_amount,
                        combination.orDefault().toString(),
                        ticketAmount.toString()
                    )
                }
            }

            else -> {
                header = null
                info = null
            }
        }
        showConfirmDialog(
            header,
            multiplier,
            info,
            ticketAmount.toString(),
            model
        )
    }

    /**
     * Sets two game-specific flags after the user confirms the dialog; BESDE_BES and other types
     * set nothing.
     */
    private fun configureHelpers(
        model: KenoUserTicketModel
    ) {
        when (model.gameType) {
            "FOUR_PLUS_FOUR" -> {
                KenoTicketState.setSecondFlag(true)
                KenoTicketState.setThirdFlag(true)
            }

            "EXPRESS_KENO" -> {
                ExpressKenoState.setSecondFlag(true)
                ExpressKenoState.setThirdFlag(true)
            }

            "MEGA_FIVE",
            "MEGA_FIVE_THIRTY_SIX" -> {
                KenoGameState.setFlagThree(true)
                KenoGameState.setFlagFour(true)
            }

            "SUPER_KENO" -> {
                SuperKenoState.setSessionActive(true)
                SuperKenoState.setNotificationsEnabled(true)
            }
        }
    }

    private fun enableSuperKenoHelper() {
        SuperKenoState.setDataLoaded(true)
    }

    private fun enableExpressKenoHelper() {
        ExpressKenoState.setFirstFlag(true)
    }

    private fun showConfirmDialog(
        title: String?,
        multiplier: Int,
        info: String?,
        fee: String?,
        ticket: KenoUserTicketModel
    ) {
        // An empty or null info string falls back to the how-to-win text built from the multiplier
        // and the fee.
        val infoText =
            if (info.isNullOrEmpty()) getString(
                LayoutIds.action_how_to_win,
                multiplier.toString(),
                fee
            ) else info

        PopupDisplay.showPromoDialog(
            this,
            title,
            infoText,
            getString(LayoutIds.action_confirm),
            getString(LayoutIds.action_no_thanks),
            getString(LayoutIds.action_close),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    // Clearing the flag first makes showTicket open the ticket screen instead of
                    // showing this dialog again. configureHelpers runs after showTicket's reset,
                    // so that reset does not wipe its flags.
                    vm.isTemplateReady = false
                    showTicket(ticket)
                    configureHelpers(ticket)
                    AnalyticsTracker.trackEvent("Şablon", "Şablonlarım", "İndi_Oyna")
                }

                override fun onCancel() {
                    vm.isTemplateReady = false
                }
            }
        )
    }

    /**
     * Builds a bundle and starts the ticket activity for the game. The ticket, when given, is
     * converted to that game's parcelable form, and isOwnerTemplate is always true. MEGA_FIVE,
     * MEGA_FIVE_THIRTY_SIX and BESDE_BES share one activity. An unknown game type starts nothing.
     */
    fun openTicketScreen(
        gameTypeString: String,
        ticket: KenoUserTicketModel? = null,
        wagerCode: Int? = null
    ) {
        when (gameTypeString) {
            "EXPRESS_KENO" -> {
                val bundle = Bundle().apply {
                    ticket?.let {
                        putParcelable(
                            "ticket",
                            vm.toKenoBundle(ticket)
                        )
                    }
                    putInt("wagerCode", wagerCode.orDefault())
                    putBoolean("isOwnerTemplate", true)
                }
                Utils.startActivity(ExpressKenoTicketActivity::class.java, bundle)
            }

            "SUPER_KENO" -> {
                val bundle = Bundle().apply {
                    ticket?.let {
                        putParcelable(
                            "ticket",
                            vm.toKenoBundle(ticket)
                        )
                    }
                    putInt("wagerCode", wagerCode.orDefault())
                    putBoolean("isOwnerTemplate", true)

                }
                Utils.startActivity(SuperKenoTicketActivity::class.java, bundle)
            }

            "MEGA_FIVE",
            "MEGA_FIVE_THIRTY_SIX",
            "BESDE_BES" -> {
                val bundle = Bundle().apply {
                    ticket?.let {
                        putParcelable(
                            "ticket",
                            vm.toMegaBundle(ticket)
                        )
                    }
                    putInt("wagerCode", wagerCode.orDefault())
                    putBoolean("isOwnerTemplate", true)
                }
                Utils.startActivity(FiveFifthsTicketActivity::class.java, bundle)
            }

            "FOUR_PLUS_FOUR" -> {
                // FOUR_PLUS_FOUR also sets a fourth shared flag before the launch.
                KenoTicketState.setFourthFlag(true)
                val bundle = Bundle().apply {
                    ticket?.let {
                        putParcelable(
                            "ticket",
                            vm.toRendaTecBundle(ticket)
                        )
                    }
                    putInt("wagerCode", wagerCode.orDefault())
                    putBoolean("isOwnerTemplate", true)
                }
                Utils.startActivity(RendaTecTicketActivity::class.java, bundle)
            }
        }
    }

    private fun setUserTemplatesVisible(visible: Boolean) {
        // The two containers are always shown one at a time.
        form.contentContainer.isVisible = !visible
        form.tabContainer.isVisible = visible
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Observers are registered before the views and adapter are built.
        observeViewModel()
        initUi()
    }

    override fun onPause() {
        super.onPause()
        wagerCodes.clear()
        // Leaving the screen also ends any pending edit, so results that arrive after resuming are
        // appended rather than patched in.
        isEditingWager = false
    }

    override fun onResume() {
        super.onResume()
        registerHelpers()
        // The current tab is reported here only when the activity was started without extras.
        if (intent.extras == null) {
            form.tabLayout.selectedTabPosition.run(::trackTabSelection)
        }
    }

    /**
     * Fetches nothing for a logged-out user. Among the five-ball games, only MEGA_FIVE_THIRTY_SIX
     * codes are requested.
     */
    private fun registerHelpers() {
        if (!SessionManager.isLoggedIn()) return
        vm.fetchWagerCodeCount(this)
        vm.fetchUserWagerCodes(this, "SUPER_KENO")
        vm.fetchUserWagerCodes(this, "EXPRESS_KENO")
        vm.fetchUserWagerCodes(this, "FOUR_PLUS_FOUR")
        vm.fetchUserWagerCodes(this, "MEGA_FIVE_THIRTY_SIX")
    }

    /**
     * A null ticket is ignored. With isTemplateReady set, only the payout dialog is shown.
     * Otherwise the game's shared state is reset and its first flag set, which MEGA_FIVE and
     * BESDE_BES skip, and then the ticket screen opens.
     */
    private fun showTicket(model: KenoUserTicketModel?) {
        when {
            model == null -> return
            vm.isTemplateReady -> {
                showPayoutDialog(model)
                return
            }
            else -> Unit
        }
        when (model.gameType) {
            "SUPER_KENO" -> {
                SuperKenoState.reset()
                enableSuperKenoHelper()
                SuperKenoState.setDataLoaded(true)
            }

            "EXPRESS_KENO" -> {
                ExpressKenoState.reset()
                enableExpressKenoHelper()
                ExpressKenoState.setFirstFlag(true)
            }

            "FOUR_PLUS_FOUR" -> {
                KenoTicketState.reset()
                KenoTicketState.setFirstFlag(true)
            }

            "MEGA_FIVE_THIRTY_SIX" -> {
                KenoGameState.reset()
                KenoGameState.setFlagOne(true)
            }
        }
        // The wager code is forwarded only for an owner's ticket that was not opened through a
        // pending submit; an owned ticket from onUseTemplateClicked, for example, keeps its code.
        val wagerCode: Int? =
            if (model.owner == true && !vm.isPendingSubmit) {
                model.wagerCode
            } else {
                null
            }

        // An owned ticket opens in create mode, and any other ticket opens in add-to-template
        // mode.
        TemplateState.setMode(
            if (model.owner == true) {
                TemplateAction.CREATE_TEMPLATE
            } else {
                TemplateAction.ADD_TO_TEMPLATE
            }
        )

        openTicketScreen(
            model.gameType.orDefault(),
            ticket = model,
            wagerCode = wagerCode
        )
    }

    /**
     * Reports an analytics event and a screen name for tab 0 or tab 1; other positions report
     * nothing.
     */
    private fun trackTabSelection(position: Int) {
        when (position) {
            0 -> {
                AnalyticsTracker.trackEvent("Ixnozo", "Şablon", "Şablon_Kodu")
                ScreenTracker.trackScreenName(ScreenTracker.ScreenName.TEMPLATE_CODE.screenName)
            }

            1 -> {
                AnalyticsTracker.trackEvent("Ixnozo", "Şablon", "Şablonlarım")
                ScreenTracker.trackScreenName(ScreenTracker.ScreenName.MY_TEMPLATES.screenName)
            }
        }
    }

    /**
     * Orders codes by the natural order of their game type, with null game types first.
     */
    private class WagerGameTypeComparator : Comparator<UserWagerCodeUiModel> {
        override fun compare(o1: UserWagerCodeUiModel, o2: UserWagerCodeUiModel) =
            compareValues(o1.gameType, o2.gameType)
    }
}
