/*
 * Shows a shared ticket that the view model fetches by the "publicCouponId" extra. Each successful
 * state binds the whole screen: details, Mega5 numbers, earnings, play button and status styling.
 * The ticket field is set only when the ticket is bound, and every bind method and startGame read
 * it. Starting a game needs a session; without one, the activity opens login, records
 * waitingForLogin, and retries in onResume once a session exists.
 */
package com.milavo.android.ui.scenes.coupons.megadetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.ActionBarRecyclerBinding
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.presentation.remote.mapper.toCouponDetailUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.Mega536SharedUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.copyOrEmpty
import app.extensions.toSpanned
import app.keno.ui.MegaNumberSelectionAdapter
import app.keno.ui.NumberBallAdapter
import app.keno.ui.NumberListAdapter
import app.keno.ui.SharedTicketViewModel
import com.milavo.android.R
import app.push.SessionManager
import app.account.TicketStatus

@AndroidEntryPoint
class Mega536SharedDetailActivity :
    Hilt_Mega536SharedDetailActivity() {

    override val layoutId: Int = R.layout.activity_mega536_shared_detail
    override fun getViewModelClass() = SharedTicketViewModel::class.java

    /**
     * Unchecked casts of the base class view model, and of the binding below, so a mismatched type
     * throws ClassCastException.
     */
    private inline val vm get() = viewModel as SharedTicketViewModel

    private inline val screen get() = binding as ActionBarRecyclerBinding

    /**
     * Reading this before the first successful state throws UninitializedPropertyAccessException,
     * and that includes a play click.
     */
    lateinit var ticket: Mega536SharedUiModel
    /**
     * True from the redirect to login until startGame next runs with a session.
     */
    private var waitingForLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindShared()
        observeViewModel()


    }
    override fun onResume() {
        super.onResume()
        // Resume the pending game start after the user has logged in
        if (waitingForLogin && SessionManager.isLoggedIn()) {
            startGame()
        }
    }
    private fun bindShared() {
        screen.model = vm
        screen.lifecycleOwner = this
        // With no id extra, nothing is fetched, so no success arrives and ticket is never set.
        val id = intent.extras?.getString("publicCouponId") ?: return
        vm.fetchSharedTicket(this, id)
    }

    private fun onPlayClick(view: View) = startGame()

    private fun startGame() {
        // The flag set here is what lets onResume resume the start after login.
        if (!SessionManager.isLoggedIn()) {
            waitingForLogin = true
            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
            return
        }
        // Cleared so that later resumes do not start the game again.
        waitingForLogin = false
        KenoGameState.setFlagThree(true)

        val bundle = Bundle().apply { putParcelable("ticket", ticket.bundleUiModel) }
        Utils.startActivity(FiveFifthsTicketActivity::class.java, bundle)
    }

    // --- UI BINDING ---
    fun bindTicket(ticket: Mega536SharedUiModel) {
        // Assigned before the bind calls, because each of them reads the field.
        this.ticket = ticket
        bindTicketDetails()
        bindMega5Numbers()
        bindEarningAmount()
        bindPlayButton()
        bindResultStatus()
    }

    fun applyCanceledColors() = with(screen) {
        fourthFontText.setTextColor(getColor(R.color.canceled_text))
        fifthFontText.setTextColor(getColor(R.color.canceled_text))
        backButton.setBackgroundResource(R.drawable.bg_button_canceled)
        titleText.setTextColor(getColor(R.color.canceled_text))
        subtitleText.setTextColor(getColor(R.color.canceled_text))
        firstFontText.setTextColor(getColor(R.color.canceled_text))
        eleventhFontText.setTextColor(getColor(R.color.canceled_text))
        tenthFontText.setTextColor(getColor(R.color.canceled_text))
        secondFontText.setTextColor(getColor(R.color.canceled_text))
    }

    fun bindResultStatus() = with(screen) {
        // Set before the branch; only WON and PAID hide this text.
        thirdFontText.text = ticket.couponStatusText?.toSpanned()
        // Status is compared with TicketStatus values, and any status not listed falls to else,
        // which hides both layouts.
        when (ticket.status) {
            TicketStatus.WON.value,
            TicketStatus.PAID.value -> {
                secondRelativeLayout.visibility = View.VISIBLE
                firstRelativeLayout.visibility = View.VISIBLE
                thirdFontText.isVisible = false
            }

            TicketStatus.LOST.value -> {
                secondRelativeLayout.visibility = View.VISIBLE
                firstRelativeLayout.visibility = View.VISIBLE
                // LOST and CANCELED both relabel the button as play again; CANCELED also hides the
                // layouts and greys the texts.
                backButton.text = getString(R.string.play_again)
            }

            TicketStatus.CANCELED.value -> {
                secondRelativeLayout.visibility = View.GONE
                firstRelativeLayout.visibility = View.GONE
                backButton.text = getString(R.string.play_again)
                applyCanceledColors()
            }


            else -> {
                secondRelativeLayout.visibility = View.GONE
                firstRelativeLayout.visibility = View.GONE
            }
        }
    }

    fun bindTicketDetails() = with(screen) {
        // The combination is stored in KenoGameState before the two KenoGameState reads on the
        // next lines.
        KenoGameState.setCombination(ticket.combination)

        eleventhFontText.text = getString(R.string.variant_count, KenoGameState.resolveSelectionCount())
        ninthFontText.text = getString(R.string.mega_id_number, KenoGameState.computeRepeatUnits())

        secondFontText.text = ticket.combinationText?.toSpanned()
        tenthFontText.text = ticket.ticketPriceText?.toSpanned()

        sixthFontText.text = ticket.drawNoText
        fifthFontText.text = ticket.drawDateText
        fourthFontText.text = ticket.draw

        bindWinningNumbers(ticket.winningNumberList)

        // This only hides the combination views and never makes them visible again.
        if (ticket.isCombination5UiInvisible) {
            eleventhFontText.visibility = View.GONE
            secondFontText.visibility = View.GONE
            ninthFontText.visibility = View.GONE
        }

        bindTicketDraws()
        iconImage.setImageResource(ticket.gameIcon)

        // Exactly one of these two is visible, chosen by isNewSlug.
        firstLinearLayout.isVisible = !ticket.isNewSlug
        backButton.isVisible = ticket.isNewSlug
    }

    fun bindEarningAmount() = with(screen) {
        textView.text = ticket.earningAmountText
        textView.isVisible = !ticket.earningAmountText.isNullOrEmpty()
    }

    fun bindPlayButton() = with(screen) {
        backButton.setOnClickListener { onPlayClick(it) }
    }

    fun bindMega5Numbers() {
        // Leaves the Mega5 views untouched when the ticket has no Mega5 part.
        if (ticket.isMega5TicketNull) return

        with(screen) {
            val selectionAdapter = NumberBallAdapter().apply {
                numbers = ticket.userSelectionList.copyOrEmpty()
                // A null status becomes an empty string.
                status = ticket.status.orEmpty()
            }

            eighthFontText.text = ticket.mega5WinningNumText

            // The winning number is set on the adapter along with the user's selections.
            selectionAdapter.selectedNumber = ticket.winningNumber

            thirdRecyclerView.adapter = selectionAdapter

            seventhFontText.text = ticket.mega5DrawNoText
        }
    }

    fun bindWinningNumbers(winningNumbers: List<Int>?) = with(screen) {
        // A fresh adapter on each call replaces any earlier list.
        val adapter = NumberListAdapter().apply {
            items = winningNumbers.copyOrEmpty()
        }
        secondRecyclerView.adapter = adapter
    }

    fun bindTicketDraws() {
        val adapter = MegaNumberSelectionAdapter().apply {
            // A null draw list gives an empty adapter.
            items = ticket.toCouponDetailUiModel().ticketDraws.orEmpty()
        }
        screen.firstRecyclerView.adapter = adapter
    }

    fun observeViewModel() {
        vm.getState().observe(this) { state ->
            when (state) {
                is UiState.Success -> {
                    val data = state.data
                    // Winning numbers are collected only for a non-empty draw list, and before the
                    // ticket is bound.
                    if (!data.ticketDrawList.isNullOrEmpty()) {
                        vm.collectWinningNumbers(data.ticketDrawList)
                    }
                    // Every success rebinds all views and adapters from the new data.
                    bindTicket(data)
                }
                else -> {}
            }
        }
    }
}
