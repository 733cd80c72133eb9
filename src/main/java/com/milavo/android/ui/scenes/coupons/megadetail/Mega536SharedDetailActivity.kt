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
import extensions.copyOrEmpty
import extensions.fromHtmlCompat
import extensions.orEmpty
import mapper.mapToUiModel
import app.keno.ui.MegaNumberSelectionAdapter
import app.keno.ui.NumberBallAdapter
import app.keno.ui.NumberListAdapter
import app.keno.ui.SharedTicketViewModel
import resources.R
import app.push.SessionManager
import app.account.TicketStatus

@AndroidEntryPoint
class Mega536SharedDetailActivity :
    Hilt_Mega536SharedDetailActivity<
        SharedTicketViewModel,
        ActionBarRecyclerBinding
    >() {

    override fun getLayoutId(): Int = R.layout.activity_mega536_shared_detail
    override fun getViewModelClass() = SharedTicketViewModel::class.java

    lateinit var ticket: Mega536SharedUiModel
    // This is set when startGame redirects to login, so onResume can retry once the session
    // exists.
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
        binding.model = viewModel
        binding.lifecycleOwner = this
        // Without a public coupon id nothing is fetched, so bindTicket never runs and ticket stays
        // uninitialized.
        val id = intent.extras?.getString("publicCouponId") ?: return
        viewModel.fetchSharedTicket(lifecycleOwner = this, publicCouponId = id)
    }

    private fun onPlayClick(view: View) = startGame()

    private fun startGame() {
        if (!SessionManager.isLoggedIn()) {
            waitingForLogin = true
            // Login is opened with no extras. The game starts from onResume after a successful
            // login.
            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
            return
        }
        // Clear the flag so a later onResume does not launch the game again.
        waitingForLogin = false
        KenoGameState.isFiveFifthsFlag = true

        val bundle = Bundle().apply { putParcelable("ticket", ticket.bundleUiModel) }
        Utils.startActivity2(FiveFifthsTicketActivity::class.java, bundle)
    }

    // --- UI BINDING ---
    fun bindTicket(ticket: Mega536SharedUiModel) {
        // Assign this first, because every bind* method below reads this.ticket. The play listener
        // is attached only here, so ticket is set before startGame can run.
        this.ticket = ticket
        bindTicketDetails()
        bindMega5Numbers()
        bindEarningAmount()
        bindPlayButton()
        // Runs after bindTicketDetails. LOST and CANCELED relabel the play button, and CANCELED
        // also grays text that was set earlier.
        bindResultStatus()
    }

    fun applyCanceledColors() = with(binding) {
        tvDraw.setTextColor(getColor(R.color.canceled_text))
        tvDrawDate.setTextColor(getColor(R.color.canceled_text))
        buttonPlayGame.setBackgroundResource(R.drawable.bg_button_canceled)
        titleText.setTextColor(getColor(R.color.canceled_text))
        subtitleText.setTextColor(getColor(R.color.canceled_text))
        captionText.setTextColor(getColor(R.color.canceled_text))
        tvVariant.setTextColor(getColor(R.color.canceled_text))
        tvTicketPrice.setTextColor(getColor(R.color.canceled_text))
        tvCombination.setTextColor(getColor(R.color.canceled_text))
    }

    fun bindResultStatus() = with(binding) {
        tvCouponStatus.text = ticket.couponStatusText?.fromHtmlCompat()
        when (ticket.status) {
            TicketStatus.WON.value,
            TicketStatus.PAID.value -> {
                rlResultsId.visibility = View.VISIBLE
                rlResults.visibility = View.VISIBLE
                tvCouponStatus.isVisible = false
            }

            TicketStatus.LOST.value -> {
                rlResultsId.visibility = View.VISIBLE
                rlResults.visibility = View.VISIBLE
                buttonPlayGame.text = getString(R.string.play_again)
            }

            TicketStatus.CANCELED.value -> {
                rlResultsId.visibility = View.GONE
                rlResults.visibility = View.GONE
                buttonPlayGame.text = getString(R.string.play_again)
                applyCanceledColors()
            }


            else -> {
                rlResultsId.visibility = View.GONE
                rlResults.visibility = View.GONE
            }
        }
    }

    fun bindTicketDetails() = with(binding) {
        // Store the combination first. resolveSelectionCount and computeRepeatUnits on the next
        // lines read it from KenoGameState.
        KenoGameState.combination = ticket.combination

        tvVariant.text = getString(R.string.variant_count, KenoGameState.resolveSelectionCount())
        tvMegaIdNumber.text = getString(R.string.mega_id_number, KenoGameState.computeRepeatUnits())

        tvCombination.text = ticket.combinationText?.fromHtmlCompat()
        tvTicketPrice.text = ticket.ticketPriceText?.fromHtmlCompat()

        tvDrawNo.text = ticket.drawNoText
        tvDrawDate.text = ticket.drawDateText
        tvDraw.text = ticket.draw

        bindWinningNumbers(ticket.winningNumberList)

        // This only hides the views. A later bind with the flag false leaves them hidden.
        if (ticket.isCombination5UiInvisible) {
            tvVariant.visibility = View.GONE
            tvCombination.visibility = View.GONE
            tvMegaIdNumber.visibility = View.GONE
        }

        bindTicketDraws()
        iconImage.setImageResource(ticket.gameIcon)

        // Exactly one of the Mega5 detail layout and the play button is visible.
        layoutMega5Detail.isVisible = !ticket.isNewSlug
        buttonPlayGame.isVisible = ticket.isNewSlug
    }

    fun bindEarningAmount() = with(binding) {
        textEarningAmount.text = ticket.earningAmountText
        textEarningAmount.isVisible = !ticket.earningAmountText.isNullOrEmpty()
    }

    fun bindPlayButton() = with(binding) {
        buttonPlayGame.setOnClickListener { onPlayClick(it) }
    }

    fun bindMega5Numbers() {
        // When there is no Mega5 data, the selection recycler gets no adapter.
        if (ticket.isMega5TicketNull) return

        with(binding) {
            val selectionAdapter = NumberBallAdapter().apply {
                setNumbers(ticket.userSelectionList.copyOrEmpty())
                setStatus(ticket.status.orEmpty())
            }

            tvMega5WinningNum.text = ticket.mega5WinningNumText

            // Mark the winning number after the selection list has been set.
            selectionAdapter.setSelectedNumber(ticket.winningNumber)

            winningNumberDetailRecycler.adapter = selectionAdapter

            tvMega5DrawNo.text = ticket.mega5DrawNoText
        }
    }

    fun bindWinningNumbers(winningNumbers: List<String>?) = with(binding) {
        val adapter = NumberListAdapter().apply {
            setItems(winningNumbers.copyOrEmpty())
        }
        winningDetailRecycler.adapter = adapter
    }

    fun bindTicketDraws() {
        val adapter = MegaNumberSelectionAdapter().apply {
            setItems(ticket.toCouponDetailUiModel().ticketDraws.mapToUiModel())
        }
        binding.ticketDrawsRecycler.adapter = adapter
    }

    fun observeViewModel() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is UiState.Success -> {
                    val data = state.data
                    // Winning numbers are collected only for a non-empty draw list. The ticket is
                    // bound either way.
                    if (!data.ticketDrawList.isNullOrEmpty()) {
                        viewModel.collectWinningNumbers(data.ticketDrawList)
                    }
                    bindTicket(data)
                }
                else -> {}
            }
        }
    }
}
