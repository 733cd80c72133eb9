/*
 * Shows a shared ticket named by the operatorBetId extra and lets the user open it for play,
 * sending them to login first when no session exists. setupViews asks ActionBarViewModel for the
 * token and draw list, and observeTicket waits for a UiState.Success from vm.ticket(). On success
 * the ticket is stored and showTicket applies its colours, fills the draws list and labels, and
 * sets up the play button. openTicket and onResume share waitingForLogin: a click without a
 * session sets it and opens login, and the next resume with a session opens the ticket. The
 * lateinit ticket is only assigned on Success, and the play button gets its listener only in
 * showTicket after that assignment.
 */
package com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail

import app.coupon.CouponDetailAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.milavo.android.R
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoTicketState
import com.milavo.presentation.remote.mapper.toCouponDetailUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.IxnozoSharedUiModel
import com.milavo.presentation.util.UiState
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarBinding4
import app.extensions.toSpanned
import mapper.mapToUiModel
import app.coupons.rendatec.ActionBarViewModel
import app.push.SessionManager

@AndroidEntryPoint
class RendaTecSharedDetailActivity :
    Hilt_RendaTecSharedDetailActivity() {

    var operatorBetId: String? = null
    lateinit var ticket: IxnozoSharedUiModel

    override val layoutId = R.layout.activity_four_plus_four_shared_detail

    override fun getViewModelClass(): Class<out BaseViewModel> = ActionBarViewModel::class.java

    /**
     * The getter casts again on every access and relies on the view model being the
     * ActionBarViewModel class returned above.
     */
    private inline val vm get() = viewModel as ActionBarViewModel

    // Set while the user is sent to login, so the ticket opens once they come back signed in
    var waitingForLogin = false

    private fun setupViews() {
        (binding as ActionBarBinding4).apply {
            lifecycleOwner = this@RendaTecSharedDetailActivity
            viewModel = vm
            val bundle = intent.extras
            // With no extras or no "operatorBetId", no token is requested, but the draw list is
            // still fetched.
            operatorBetId = bundle?.getString("operatorBetId")
            operatorBetId?.let { betId ->
                vm.getToken(betId)
            }
            vm.getDrawList(this@RendaTecSharedDetailActivity)
        }
    }

    private fun observeTicket() {
        // Loading and error states are ignored, so the screen keeps whatever it last showed.
        vm.ticket().observe(this) { state ->
            when (state) {
                is UiState.Success -> {
                    // Stored here so openTicket can pass the ticket's bundleModel later.
                    ticket = state.data
                    showTicket(ticket)
                }

                else -> Unit
            }
        }
    }

    fun showTicket(
        ticket: IxnozoSharedUiModel,
    ) {
        applyColors(
            ticket.primaryTextColor,
            ticket.buttonPlayGameColor,
            ticket.seperatorColor,
        )

        val numbers: MutableList<List<Int>> = mutableListOf()
        val secondNumbers: MutableList<List<Int>> = mutableListOf()
        (binding as ActionBarBinding4).apply {

            // Null inner lists are dropped, and a null outer list leaves numbers empty.
            ticket.winningNumbersList?.let { winningNumbersList ->
                numbers.addAll(winningNumbersList.filterNotNull())
            }

            ticket.secondWinningNumbersList?.let { winningNumbersList ->
                secondNumbers.addAll(winningNumbersList.filterNotNull())
            }

            setupDrawsAdapter(
                ticket = ticket,
                numbers = numbers,
                secondNumbers = secondNumbers
            )

            // isCouponStatusTextGone switches the two titles in opposite ways: true hides the
            // status title and shows the earnings title.
            firstTitle.visibility = when (ticket.isCouponStatusTextGone) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            secondTitle.visibility = when (ticket.isCouponStatusTextGone) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            closeButton.text = ticket.buttonPlayGameText
            firstLabel.text = ticket.dateText
            fourthLabel.text = ticket.drawNoText
            secondTitle.text = ticket.earningAmountText
            // This later assignment overrides the visibility set above, so secondTitle shows only
            // when the earning text is non-empty, whatever isCouponStatusTextGone says.
            secondTitle.isVisible = ticket.earningAmountText.isNotEmpty()
            firstTitle.text = ticket.couponStatusText.toSpanned()
            closeButton.setOnClickListener {
                // The state is reset before openTicket, which sets the first flag again only once
                // a session exists.
                KenoTicketState.reset()
                openTicket()
            }
        }
    }

    fun setupDrawsAdapter(
        ticket: IxnozoSharedUiModel,
        numbers: MutableList<List<Int>>,
        secondNumbers: MutableList<List<Int>>
    ) {
        CouponDetailAdapter().apply {
            // Items come from the ticket's own mapped draws, and each showTicket call installs a
            // fresh adapter.
            items = ticket.toCouponDetailUiModel().ticketDraws.mapToUiModel()
            (binding as ActionBarBinding4).listView.adapter = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeTicket()
    }

    override fun onResume() {
        super.onResume()
        // Only a resume after this screen sent the user to login opens the ticket; if they come
        // back without logging in, the flag stays set and a later resume with a session still
        // opens it.
        if (waitingForLogin && SessionManager.isLoggedIn()) {
            openTicket()
        }
    }

    fun openTicket() {
        val isAuthorized = SessionManager.isLoggedIn()
        if (!isAuthorized) {
            // Set before starting login so that onResume can open the ticket on return.
            waitingForLogin = true
            Utils.startActivityWithFlags(
                LoginActivity::class.java,
                null,
                false
            )
            return
        }
        // Cleared so that later resumes do not open the ticket again.
        waitingForLogin = false
        KenoTicketState.setFirstFlag(true)
        Bundle().apply {
            // The ticket's bundleModel is passed under "ticket" to RendaTecTicketActivity.
            putParcelable("ticket", ticket.bundleModel)
            Utils.startActivityWithFlags(
                RendaTecTicketActivity::class.java,
                this@apply,
                false
            )
        }
    }

    fun applyColors(
        primaryTextColor: Int,
        buttonColor: Int,
        seperatorColor: Int
    ) {
        (binding as ActionBarBinding4).apply {
            // All four labels get the ticket's primary text colour.
            thirdLabel.setTextColor(primaryTextColor)
            fourthLabel.setTextColor(primaryTextColor)
            firstLabel.setTextColor(primaryTextColor)
            secondLabel.setTextColor(primaryTextColor)
            // -1 means no value, and the button keeps its layout background.
            buttonColor.takeIf { it != -1 }?.let {
                closeButton.setBackgroundResource(
                    buttonColor
                )
            }

            // seperatorColor is only checked against -1; when it passes, the divider gets the
            // fixed shared_detail_separator colour.
            seperatorColor.takeIf { it != -1 }?.let {
                divider.setBackgroundColor(getColor(R.color.shared_detail_separator))
            }
        }
    }
}
