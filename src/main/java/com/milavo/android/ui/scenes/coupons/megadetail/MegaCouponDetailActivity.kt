/*
 * Shows one mega coupon ticket, read from the intent extras under "ticket", and offers back,
 * copy-ID, share and replay actions. In onCreate, loadTicketFromIntent links the binding to the
 * share view model, stores the parcel in uiModel and runs the bind steps in a fixed order.
 * observeShareUrl then waits for the shortened-link result and opens the share sheet.
 * KenoGameState is the state shared with FiveFifthsTicketActivity: it gets the combination and a
 * flag before each navigation.
 */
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
import app.extensions.onSuccessOrError
import app.extensions.orEmptyList
import app.extensions.toSpanned
import app.keno.ui.MegaNumberSelectionAdapter
import app.keno.ui.NumberBallAdapter
import app.keno.ui.NumberListAdapter
import app.keno.ui.ShareLinkViewModel
import com.milavo.android.R
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.domain.util.Resource

@AndroidEntryPoint
class MegaCouponDetailActivity :
    Hilt_MegaCouponDetailActivity() {

    /**
     * This is set only when the extras hold a non-null "ticket". Any bind method that reads it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var uiModel: MegaCouponDetailUiModel
    override val layoutId: Int = R.layout.activity_mega_coupon_detail

    override fun getViewModelClass() = ShareLinkViewModel::class.java

    private inline val vm get() = viewModel as ShareLinkViewModel

    private inline val screen get() = binding as BetDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTicketFromIntent()
        observeShareUrl()
    }

    private fun loadTicketFromIntent() {
        // The rightIcon share click calls through screen.detailsModel, so this must be assigned
        // before the listeners run. The lifecycle owner lets LiveData-backed bindings refresh.
        screen.detailsModel = vm
        screen.lifecycleOwner = this

        intent.extras?.let {
            val ticketModel = it.getParcelable<MegaCouponDetailUiModel>("ticket")
            // With no ticket, nothing is bound and no click listeners are set.
            if (ticketModel != null) {
                uiModel = ticketModel
                bindCouponDetails()
                bindMega5Section()
                bindEarningAmount()
                // This runs after bindCouponDetails so that its hiding of the result layouts for
                // created tickets comes last.
                hideResultViews()
                bindClickListeners()
            }
        }
    }

    private fun bindClickListeners() = with(screen) {
        actionButton.setOnClickListener {
            onBackPressed()
        }
        leftIcon.setOnClickListener {
            Utils.copyToClipboard(uiModel.copyTicketIdText)
        }
        labelText.setOnClickListener {
            // The state is reset before opening the next screen without a model, so the bundle
            // carries a null "ticket".
            KenoGameState.reset()
            navigateToFiveFifths(false)
        }

        progressText.setOnClickListener {
            navigateToFiveFifths(true, uiModel)
        }

        rightIcon.setOnClickListener {
            screen.detailsModel?.shareLink(uiModel.shareTicketUrl)
        }
    }

    fun bindCouponDetails(): Boolean {
        // The combination is stored before the KenoGameState count calls below, which are used for
        // every combination other than 5.
        KenoGameState.setCombination(uiModel.combination)
        screen.payoutText.text = uiModel.couponNumberText
        // Combination 5 takes its counts from the ticket's panels
        screen.hintText.text = getString(
            R.string.panel_count_format,
            if (uiModel.combination == 5) uiModel.panelCount ?: 0 else KenoGameState.resolveSelectionCount()
        )
        // For combination 5, the group count is panelCount integer-divided by 3. For example, 9
        // gives 3, 10 also gives 3, and null gives 0.
        screen.noteText.text = getString(
            R.string.group_count_format,
            if (uiModel.combination == 5) (uiModel.panelCount?.div(3) ?: 0) else KenoGameState.computeRepeatUnits()
        )
        screen.bonusText.text = uiModel.combinationText?.toSpanned()
        screen.footnoteText.text = uiModel.ticketPriceText?.toSpanned()

        if (uiModel.isDrawViewsVisible) {
            screen.cancelText.text = uiModel.drawDate
            screen.dateText.text = uiModel.formatExternalDrawNoText
            screen.helpText.text = uiModel.externalDrawNoText
            // The !! assumes firstDrawModel is non-null whenever the draw views are visible.
            // Otherwise it throws a NullPointerException.
            bindFirstDrawNumbers(uiModel.firstDrawModel!!)
        }

        bindTicketDraws()

        // New tickets hide the details layout and show the replay and share actions, and older
        // tickets get the reverse. Callers in this class ignore the returned flag.
        val isNewTicket = uiModel.isNewSlug

        screen.detailsLayout.isVisible = !isNewTicket
        screen.labelText.isVisible = isNewTicket
        screen.progressText.isVisible = isNewTicket
        screen.rightIcon.isVisible = isNewTicket
        return isNewTicket
    }

    private fun bindEarningAmount() = with(screen) {
        winningsText.text = uiModel.earningAmountText
        // The view is hidden only for null. An empty string still leaves it visible.
        winningsText.isVisible = uiModel.earningAmountText != null
    }

    fun bindFirstDrawNumbers(energyKenoTicketDrawModel: KenoEkspresTicketDrawModel) {
        screen.oddsList.adapter = NumberListAdapter().apply {
            // A null list of numbers becomes an empty adapter list.
            items = ArrayList(energyKenoTicketDrawModel.winningNumbers.orEmptyList())
        }
    }

    private fun bindTicketDraws() {
        screen.historyList.adapter = MegaNumberSelectionAdapter().apply {
            items = uiModel.ticketDraws.orEmpty()
        }
    }


    private fun bindMega5Section() = with(screen) {
        // When the Mega 5 views are not visible, the section keeps whatever the layout declares.
        if (!uiModel.isMega5ViewsVisible) return@with
        val mega5First = uiModel.mega5FirstDraw
        val winningNumbers = mega5First?.winningNumbers
        val adapter = NumberBallAdapter().apply {
            numbers = ArrayList(
                uiModel.mega5TicketPanels?.flatMap { it.selections!! }
                    .orEmptyList()
            )
            status = uiModel.status.orEmpty()
            if (winningNumbers != null) {
                // Only the first winning number is shown and marked as selected. An empty,
                // non-null list throws NoSuchElementException.
                selectionText.text = "${winningNumbers.first()}"
                selectedNumber = winningNumbers.first()
            } else {
                selectionText.isVisible = false
            }
        }
        selectionList.adapter = adapter
        subtitleText.text = uiModel.mega5drawNoText

    }

    fun hideResultViews() = with(screen) {
        // The events and payout layouts are hidden only for tickets in created status.
        if (!uiModel.isStatusCreated) return@with
        eventsLayout.isVisible = false
        payoutLayout.isVisible = false
    }


    fun navigateToFiveFifths(flag: Boolean, model: MegaCouponDetailUiModel? = null) {
        KenoGameState.setFlagThree(flag)
        val bundle = Bundle()
        // When no model is passed, a null parcel is stored under "ticket".
        bundle.putParcelable("ticket", model?.bundleModel)
        Utils.startActivity(FiveFifthsTicketActivity::class.java, bundle)
    }

    private fun showShareDialog(shareId: String) {
        ShareCouponBottomSheetDialogFragment().show(false, false, shareId)
    }

    /**
     * Every emission, whether success or error, opens the share sheet with the response id, or an
     * empty string when the id is missing.
     */
    private fun observeShareUrl() = with(vm) {
        shortenedLink.observe(
            this@MegaCouponDetailActivity
        ) {
            @Suppress("UNCHECKED_CAST")
            (it as Resource<ShortenerSharedUrlResponse?>).onSuccessOrError { response ->
                showShareDialog(response?.id.orEmpty())
            }
        }
    }


}
