/*
 * Lists author comments for one event and lets a tap on a comment's pick add that outcome to the
 * shared coupon or remove it. onViewCreated loads comments by betRadarId, then initView wires the
 * adapter's bet listener, which stores the picked market and outcome and calls checkEvents. If the
 * coupon already holds that market, handleCouponOperation runs at once. Otherwise the event is
 * requested and the outcomeLiveData observer finishes the operation once the Event arrives. The
 * CouponManager singleton, BetSlipCache and the sMarketId and sOutcomeNo fields carry the state
 * between these steps, and the host must be an EventDetailActivity because the code casts to it.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content

import app.ui.binding.RecyclerListBinding
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.author2.AuthorViewModel
import app.authors.AuthorsInputAdapter
import app.cache2.BetSlipCache
import app.cache2.ButtonType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.network.responses.MisliAuthorsInputResponse
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment<RecyclerListBinding, AuthorViewModel>(AuthorViewModel::class.java) {

    private var adapter: AuthorsInputAdapter? = null
    /**
     * Filled only through newInstance or setBetRadarId before the view exists; when it is null,
     * onViewCreated loads no comments.
     */
    private var betRadarId: Int? = null
    /**
     * sMarketId and sOutcomeNo keep the last pick so the outcomeLiveData observer, which receives
     * only an Event, can still finish the coupon operation.
     */
    private var sMarketId: Int? = null
    private var sOutcomeNo: Int? = null
    private val manager = CouponManager.getInstance()
    /**
     * Set to "add_to_cart" or "remove_from_cart" in handleCouponOperation just before it is passed
     * to sendAnalytics.
     */
    private var firebaseLogEvent = ""

    companion object {
        fun newInstance(betRadarId: Int) = CommentFragment().apply {
            setBetRadarId(betRadarId)
        }
    }

    fun setBetRadarId(betRadarId: Int?) {
        this.betRadarId = betRadarId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        betRadarId?.let {
            viewModel.loadAuthorSearch(it.toString())
        }
        initView()
        initObserve()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        RecyclerListBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)

    private fun initView() {
        adapter = AuthorsInputAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The fourth listener argument is ignored; the cached comment is copied into the view
        // model before buildBetFromComments runs.
        adapter?.setBetListener { eventId, sportType, marketId, _, outcomeNo ->
            viewModel.authorComments = BetSlipCache.authorComments
            viewModel.buildBetFromComments()
            sMarketId = marketId
            sOutcomeNo = outcomeNo
            checkEvents(eventId, sportType, marketId.orDefault(), outcomeNo)
        }
    }

    private fun initObserve() {
        viewModel.authorSearchLiveData.observe(viewLifecycleOwner) { response ->
            response.onSuccess { data ->
                val list = data as List<MisliAuthorsInputResponse>?
                if (list.isNullOrEmpty().not())
                    // A null or empty response leaves the adapter's previous list in place.
                    adapter?.setList(list!!)
            }
        }

        viewModel.outcomeLiveData.observe(viewLifecycleOwner) { response ->
            response.onSuccess { event ->
                (event as Event?)?.let {
                    // The manager is updated before any coupon change, so a later
                    // addOutcomeByMarketId sees the fresh event.
                    VeldeRioManager.getInstance().updateEvent(it)
                    // Coupon changes happen only after a pick has stored sMarketId. An event that
                    // arrives without one only updates VeldeRioManager.
                    if (sMarketId != null) handleCouponOperation(
                        eventId = it.id,
                        marketId = sMarketId,
                        outcomeNo = sOutcomeNo,
                        fromEvent = true,
                        event = it
                    )
                }
                (activity as EventDetailActivity).resetTabSelection()
            }
        }

    }


    private fun checkEvents(
        eventId: Int?,
        sportType: String,
        marketId: Int?,
        outcomeNo: Int?
    ) {
        // A null marketId is checked as 0; when the market is present, the pick is handled
        // immediately with fromEvent false.
        if (manager.hasMarket(sportType, eventId.orDefault(), marketId ?: 0)) {
            if (manager.hasMarket(sportType, eventId.orDefault(), marketId ?: 0)) {
                handleCouponOperation(
                    eventId ,
                    marketId,
                    outcomeNo,
                    fromEvent = false
                )
            } else {
                eventId?.let { viewModel.setOutcomeValue(it.orDefault()) }
            }
        } else {
            // A null eventId does nothing here, so no event load and no coupon change follow.
            eventId?.let { viewModel.setOutcomeValue(it.orDefault()) }
        }
    }


    // Removes the selected outcome if it is already on the coupon, otherwise adds the comment's pick.
    private fun handleCouponOperation(
        eventId: Int? = null,
        marketId: Int? = null,
        outcomeNo: Int? = null,
        fromEvent: Boolean = false,
        event: Event? = null
    ) {
        // Removal needs both the COMMENT_BUTTON pending state and a match on the selected outcome;
        // null arguments fall back to the event's id and the stored sMarketId and sOutcomeNo. For
        // example, with sMarketId 5 and sOutcomeNo 2 already on the coupon, the outcome is
        // removed.
        if (BetSlipCache.pendingState == ButtonType.COMMENT_BUTTON && manager.isSameOutcomeSelected(
                eventId ?: event?.id,
                marketId ?: sMarketId,
                outcomeNo ?: sOutcomeNo
            )
        ) {
            firebaseLogEvent = "remove_from_cart"
            manager.removeOutcome(eventId, marketId, outcomeNo)
            (activity as EventDetailActivity).resetTabSelection()
        } else {
            firebaseLogEvent = "add_to_cart"

            // Adding uses the cached comment's own ids, odd and multiplier rather than the
            // method's arguments, and nothing is added when no comment is cached.
            BetSlipCache.authorComments?.let { comment ->
                addCoupon(
                    fromEvent = fromEvent,
                    odd = comment.outcomeOdd?.toFloat(),
                    outcomeNo = comment.outcomeNo,
                    eventId = comment.eventId,
                    sportType = comment.sportType,
                    marketId = comment.marketId ?: 0,
                    multiplier = comment.outcomeResult.orDefault(),
                    event = event
                )
            }
        }
        // Analytics go out for both adding and removing, and are skipped when BetSlipCache holds
        // no comment.
        BetSlipCache.authorComments?.let {
            sendAnalytics(
                fixtureId = it.eventId,
                eventName = it.eventName.orEmpty(),
                leagueName = it.leagueName,
                sportType = it.sportType,
                odd = it.outcomeOdd?.toFloat(),
                marketName = it.marketName.orEmpty(),
                mbc = it.mbc.orDefault().toString(),
                isOutcomeTwo = it.outcomeNo == 2,
                firebaseEvent = firebaseLogEvent
            )
        }
    }


    private fun addCoupon(
        odd: Float?,
        outcomeNo: Int?,
        eventId: Int?,
        sportType: String?,
        multiplier: Int,
        marketId: Int,
        fromEvent: Boolean,
        event: Event?
    ) {
        val outcome = getOutcomeModel(odd, outcomeNo)
        // A direct pick adds by sport, event and market ids, while the observer path adds against
        // the loaded Event.
        if (fromEvent.not()) {
            manager.addOutcomeForSelection(
                sportType.orEmpty(),
                eventId.orDefault(),
                marketId.orDefault(),
                outcome,
                false
            )
        } else {
            manager.addOutcomeByMarketId(event, marketId.orDefault(), outcome)
        }
        // The multiplier is set before recalculateCoupon so that the recalculation uses the
        // comment's value.
        manager.multiplier = multiplier.orDefault()
        manager.recalculateCoupon()
        (activity as EventDetailActivity).resetTabSelection()
    }

    /**
     * The same odd goes both to odd and to setPrevious, and a null odd or outcome number takes its
     * default.
     */
    private fun getOutcomeModel(odd: Float?, outcomeNo: Int?): Outcome =
        Outcome().apply {
            this.odd = odd.valueOrDefault()
            this.no = outcomeNo.orDefault()
            setPrevious(odd.valueOrDefault())
        }

    private fun sendAnalytics(
        fixtureId: Int?,
        eventName: String,
        leagueName: String?,
        marketName: String?,
        sportType: String?,
        odd: Float?,
        mbc: String,
        isOutcomeTwo: Boolean,
        firebaseEvent: String
    ) {
        // A null fixtureId becomes the text "null", because Kotlin's toString on a nullable value
        // returns that; the 0 and the screen name are fixed for this list.
        AnalyticsTracker.trackListingItem(
            fixtureId.toString(),
            0,
            leagueName,
            sportType,
            odd ?: 0f,
            eventName,
            marketName.orEmpty(),
            mbc,
            firebaseEvent,
            "MatchDetailsExpertComments"
        )
    }

}
