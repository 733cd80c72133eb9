/*
 * Shows one ticket passed in the intent under "ticket": it fills the header texts and click
 * actions, then lists the ticket's draws. If the ticket's status is not created, it first asks the
 * view model for one result per draw number, and the observer counts the results that succeed.
 * loadTicketFromIntent runs before observeViewModel, so drawResultSize is already set when results
 * are counted. Sharing goes through the view model, which shortens the link; the shortened
 * response's id is then handed to a share bottom sheet.
 */
package com.milavo.android.ui.scenes.coupons.lotereyadetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.DetailScreenBinding
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoTicketState
import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.onSuccessOrError
import app.coupon.CouponDetailAdapter
import app.coupon.CouponDetailViewModel
import mapper.mapToUiModel
import com.milavo.android.R
import com.milavo.domain.util.Resource

@AndroidEntryPoint
class IxnozoCouponDetailActivity :
    Hilt_IxnozoCouponDetailActivity() {

    /**
     * Handed to the base class through layoutId.
     */
    private val layoutResId: Int = R.layout.activity_ixnozo_coupon_detail

    override val layoutId: Int get() = layoutResId

    override fun getViewModelClass(): Class<out CouponDetailViewModel> =
        CouponDetailViewModel::class.java

    /**
     * An unchecked `as` cast of the base class binding, so it throws ClassCastException if the
     * layout binds to a different type.
     */
    private inline val screen get() = binding as DetailScreenBinding

    private inline val vm get() = viewModel as CouponDetailViewModel

    /**
     * Stays at -1 until a ticket is read. loadedDrawCount only counts up from 1, so it can never
     * equal -1.
     */
    private var drawResultSize: Int = -1
    /**
     * Incremented once for each successful draw result, over the whole life of the activity.
     */
    private var loadedDrawCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the ticket, sets drawResultSize and issues the fetches before the observers below
        // are attached.
        loadTicketFromIntent()
        observeViewModel()
    }

    // ======================== ACTIONS ==========================

    private fun onBackClick(view: View) = onBackPressed()

    private fun onCopyTicketIdClick(model: IxnozoCouponDetailUiModel, view: View) =
        Utils.copyToClipboard(model.misliTicketId)

    private fun onNewGameClick(view: View) = openRendaTecTicket()

    private fun onPlayAgainClick(model: IxnozoCouponDetailUiModel, view: View) {
        // Does nothing when canPlayAgain is false. Otherwise it resets KenoTicketState before
        // opening the ticket screen, which then sets the first flag.
        if (!model.canPlayAgain) return
        KenoTicketState.reset()
        openRendaTecTicket(model)
    }

    private fun onShareClick(model: IxnozoCouponDetailUiModel, view: View) {
        val url = model.shareTicketUrl
        // A null or empty URL stops here, and the `!!` on the next line relies on this check.
        if (url.isNullOrEmpty()) return
        screen.viewModel?.shortenLink(model.shareTicketUrl!!)
    }

    // ======================== OBSERVERS ==========================

    private fun observeViewModel() {
        val bundle = intent.extras
        // Both lists grow by one entry per successful result, in the order the results arrive.
        val winningNumbers = mutableListOf<List<Int>>()
        val secondWinningNumbers = mutableListOf<List<Int>>()

        vm.drawResultState.observe(this) { state ->
            when (state) {
                is UiState.Success -> {
                    val draw = state.data
                    winningNumbers.add(draw.winningNumbers)
                    secondWinningNumbers.add(draw.secondWinningNumbers)
                    loadedDrawCount++
                    // Show the draws once every requested draw result has arrived
                    if (loadedDrawCount == drawResultSize && bundle != null) {
                        showTicketDraws(
                            bundle.getParcelable("ticket")!!,
                            winningNumbers,
                            secondWinningNumbers
                        )
                    }
                }
                else -> {}
            }
        }

        vm.shareLinkState.observe(this) { resource ->
            val safeRes: Resource<Any> = resource!!
            // The response is cast to a nullable ShortenerSharedUrlResponse. A null response gives
            // a null shortUrl, but a non-null value of another type throws.
            safeRes.onSuccessOrError { response ->
                showShareSheet((response as ShortenerSharedUrlResponse?)?.id)
            }
        }

    }

    // ======================== SHARE SHEET ==========================

    private fun showShareSheet(shortUrl: String?) {
        ShareCouponBottomSheetDialogFragment()
            .show(
                false,
                false,
                shortUrl
            )
    }

    // ======================== NAVIGATION ==========================

    fun openRendaTecTicket(
        model: IxnozoCouponDetailUiModel? = null
    ) {
        // Set for both callers: a new game with a null model, and play again with a model.
        KenoTicketState.setFirstFlag(true)
        val args = Bundle().apply {
            // With a null model, "ticket" is stored as a null parcelable.
            putParcelable("ticket", model?.bundleModel)
        }
        Utils.startActivityWithFlags(
            RendaTecTicketActivity::class.java,
            args,
            false
        )
    }

    // ======================== UI BINDING ==========================

    fun bindTicketViews(model: IxnozoCouponDetailUiModel) {
        with(screen) {
            centerText.text = model.couponNumberText
            bottomText.text = model.dateText
            footerText.text = model.externalDrawNoText
            descriptionText.text = model.earningAmountText
            // Hides the description whenever the earning text is null or empty.
            descriptionText.isVisible = !descriptionText.text.isNullOrEmpty()

            // Each listener captures this model, so calling this again rebinds the clicks to the
            // new ticket.
            actionButton.setOnClickListener { onBackClick(it) }
            iconLeft.setOnClickListener { onCopyTicketIdClick(model, it) }
            countText.setOnClickListener { onNewGameClick(it) }
            startText.setOnClickListener { onPlayAgainClick(model, it) }
            iconRight.setOnClickListener { onShareClick(model, it) }
        }
    }

    fun showTicketDraws(
        model: IxnozoCouponDetailUiModel,
        winningNumbers: List<List<Int>>,
        secondWinningNumbers: List<List<Int>>
    ) {
        // A new adapter is built on each call, with items mapped from model.ticketDraws.
        val adapter = CouponDetailAdapter()
        adapter.items = model.ticketDraws.mapToUiModel()
        screen.recycler.adapter = adapter
    }

    // ======================== LOAD TICKET ==========================

    private fun loadTicketFromIntent() {
        // Set before the early returns, so the binding gets its view model even when the intent
        // has no ticket.
        screen.viewModel = vm
        screen.lifecycleOwner = this

        val bundle = intent.extras ?: return
        // Without a ticket nothing is bound, and drawResultSize stays at -1.
        val model: IxnozoCouponDetailUiModel =
            bundle.getParcelable("ticket") ?: return

        bindTicketViews(model)
        drawResultSize = model.drawResultSize

        // A ticket that is not created fetches one result per draw number. A created ticket shows
        // its draws at once, with empty winning lists.
        if (!model.isStatusCreated) {
            model.drawNoList.forEach { drawNo ->
                vm.fetchRendaTecResult(this, drawNo)
            }
        } else {
            showTicketDraws(model, emptyList(), emptyList())
        }
    }
}
