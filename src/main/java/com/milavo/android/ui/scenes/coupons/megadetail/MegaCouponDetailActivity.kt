package com.milavo.android.ui.scenes.coupons.megadetail

import android.os.Bundle
import androidx.core.view.isVisible
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.presentation.remote.model.ixnozo.coupon.MegaCouponDetailUiModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BetDetailsBinding
import extensions.fromHtmlCompat
import extensions.onSuccessOrError
import extensions.orEmpty
import extensions.orEmptyList
import app.keno.ui.MegaNumberSelectionAdapter
import app.keno.ui.NumberBallAdapter
import app.keno.ui.NumberListAdapter
import app.keno.ui.ShareLinkViewModel
import resources.R

@AndroidEntryPoint
class MegaCouponDetailActivity :
    Hilt_MegaCouponDetailActivity() {

    lateinit var uiModel: MegaCouponDetailUiModel
    override val layoutId: Int = R.layout.activity_mega_coupon_detail

    override val viewModelClass: Class<ShareLinkViewModel>
        get() = ShareLinkViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTicketFromIntent()
        observeShareUrl()
    }

    private fun loadTicketFromIntent() {
        binding.detailsModel = viewModel
        binding.lifecycleOwner = this

        // Without a "ticket" extra nothing is bound, uiModel stays uninitialised and no click
        // listener is set, so no handler can touch the lateinit.
        intent.extras?.let {
            val ticketModel = it.getParcelable<MegaCouponDetailUiModel>("ticket")
            if (ticketModel != null) {
                uiModel = ticketModel
                bindCouponDetails()
                bindMega5Section()
                bindEarningAmount()
                hideResultViews()
                bindClickListeners()
            }
        }
    }

    private fun bindClickListeners() = with(binding) {
        actionButton.setOnClickListener {
            onBackPressed()
        }
        leftIcon.setOnClickListener {
            Utils.copyToClipboard(uiModel.copyTicketIdText)
        }
        textCreateTicket.setOnClickListener {
            // Clears the stored game state, then opens the ticket screen with no model, so the
            // "ticket" extra is null.
            KenoGameState.reset()
            navigateToFiveFifths(false)
        }

        textPlayAgain.setOnClickListener {
            navigateToFiveFifths(true, uiModel)
        }

        ivShareTicket.setOnClickListener {
            binding.detailsModel?.shareLink(uiModel.shareTicketUrl)
        }
    }

    fun bindCouponDetails(): Boolean {
        KenoGameState.combination = uiModel.combination
        binding.payoutText.text = uiModel.couponNumberText
        // Combination 5 takes its counts from the ticket's panels
        binding.hintText.text = getString(
            R.string.panel_count_format,
            if (uiModel.combination == 5) uiModel.panelCount ?: 0 else KenoGameState.resolveSelectionCount()
        )
        // For combination 5 this is panelCount / 3 with integer division: 7 panels show 2, and a
        // null count shows 0.
        binding.noteText.text = getString(
            R.string.group_count_format,
            if (uiModel.combination == 5) (uiModel.panelCount?.div(3) ?: 0) else KenoGameState.computeRepeatUnits()
        )
        binding.bonusText.text = uiModel.combinationText?.fromHtmlCompat()
        binding.footnoteText.text = uiModel.ticketPriceText?.fromHtmlCompat()

        if (uiModel.isDrawViewsVisible) {
            binding.cancelText.text = uiModel.drawDate
            binding.dateText.text = uiModel.formatExternalDrawNoText
            binding.helpText.text = uiModel.externalDrawNoText
            // Throws if the draw views are marked visible but firstDrawModel is null.
            bindFirstDrawNumbers(uiModel.firstDrawModel!!)
        }

        bindTicketDraws()

        val isNewTicket = uiModel.isNewSlug

        // A new-slug ticket hides the Mega5 detail and shows the create, play-again and share
        // actions instead. The returned flag matches this visibility.
        binding.layoutMega5Detail.isVisible = !isNewTicket
        binding.textCreateTicket.isVisible = isNewTicket
        binding.textPlayAgain.isVisible = isNewTicket
        binding.ivShareTicket.isVisible = isNewTicket
        return isNewTicket
    }

    private fun bindEarningAmount() = with(binding) {
        textEarningAmount.text = uiModel.earningAmountText
        // The earning amount is hidden rather than shown blank when its text is null.
        textEarningAmount.isVisible = uiModel.earningAmountText != null
    }

    fun bindFirstDrawNumbers(energyKenoTicketDrawModel: KenoEkspresTicketDrawModel) {
        binding.eventsList.adapter = NumberListAdapter().apply {
            submitList(energyKenoTicketDrawModel.winningNumbers.orEmptyList())
        }
    }

    private fun bindTicketDraws() {
        binding.historyList.adapter = MegaNumberSelectionAdapter().apply {
            submitList(uiModel.ticketDraws.orEmpty())
        }
    }


    private fun bindMega5Section() = with(binding) {
        if (!uiModel.isMega5ViewsVisible) return@with
        val mega5First = uiModel.mega5FirstDraw
        val winningNumbers = mega5First?.winningNumbers
        val adapter = NumberBallAdapter().apply {
            setNumbers(
                uiModel.mega5TicketPanels?.flatMap { it.selections!! }
                    .orEmptyList()
            )
            setStatus(
                uiModel.status.orEmpty()
            )
            // Only the first winning number is shown and highlighted. An empty, non-null list
            // throws on first().
            if (winningNumbers != null) {
                tvMega5WinningNumber.text = "${winningNumbers.first()}"
                setSelectedNumber(winningNumbers.first())
            } else {
                tvMega5WinningNumber.isVisible = false
            }
        }
        selectionList.adapter = adapter
        timeText.text = uiModel.mega5drawNoText

    }

    fun hideResultViews() = with(binding) {
        // Result views are hidden only for tickets whose status is created.
        if (!uiModel.isStatusCreated) return@with
        layoutResult1.isVisible = false
        rlResultsId.isVisible = false
    }


    fun navigateToFiveFifths(flag: Boolean, model: MegaCouponDetailUiModel? = null) {
        // The flag is written to KenoGameState before the next screen starts.
        KenoGameState.model = flag
        val bundle = Bundle()
        bundle.putParcelable("ticket", model?.bundleModel)
        Utils.startActivity(FiveFifthsTicketActivity::class.java, bundle)
    }

    private fun showShareDialog(shareId: String) {
        ShareCouponBottomSheetDialogFragment().show(false, false, shareId)
    }

    private fun observeShareUrl() = with(viewModel) {
        result.observe(
            this@MegaCouponDetailActivity
        ) {
            // A null emission throws. A response without an id opens the share sheet with an empty
            // id.
            it!!.onSuccessOrError { response ->
                showShareDialog(response?.id.orEmpty())
            }
        }
    }


}
