/*
 * Loads selections into the shared CouponManager coupon and shows the follow-up dialogs. Both add
 * methods match incoming entries to loaded events by event id, then market id, then outcome
 * number. They build four parallel lists (event, market, outcome, banker flag) whose shared index
 * describes one selection and pass them to addOutcomes before restoring combinations and
 * multiplier. hasMatchingEvents runs the same match without changing the coupon. isCouponValid
 * compares against the current coupon, and runWithCouponCheck asks before acting while the coupon
 * holds events.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.Outcome
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.manager.CouponManager
import app.extensions.orDefault

class CouponHelper {

    fun addCouponEvents(
        events: ArrayList<Event>?, coupon: SocialCoupon?,
        clearCoupon: Boolean = false, source: String? = ""
    ) {
        val couponManager = CouponManager.getInstance()
        // The clear runs before the null and empty checks, so it takes effect even when there is
        // nothing to add.
        if (clearCoupon) {
            couponManager.clearCoupon()
        }
        val listEvent = ArrayList<Event>()
        events ?: return
        if (events.isEmpty()) return
        val selectedOutcomes = ArrayList<Outcome>()
        val markets = ArrayList<Market>()
        val bankers = ArrayList<Boolean>()
        var bankerCount = 0

        // Each entry is checked against every event. An event whose id matches is tracked as
        // add_to_cart even if none of its outcomes matches.
        coupon?.socialCouponEvents?.forEach { event ->
            events.forEach { selectedEvent ->
                if (event.eventId == selectedEvent.id) {
                    val market = selectedEvent.marketsById[event.marketId]

                    market?.outcomes?.forEach { outcome ->
                        if (event.outcomeNo == outcome.no) {
                            if (event.banker.orDefault()) bankerCount++
                            bankers.add(event.banker.orDefault())
                            listEvent.add(selectedEvent)
                            markets.add(market)
                            selectedOutcomes.add(outcome)
                        }
                    }

                    // Any source other than shared, profile or comment is reported under the plain
                    // MisliArena label. That includes null and the default empty string.
                    AnalyticsTracker.trackListingItem(
                        selectedEvent.id.toString(),
                        selectedEvent.bettingPhase,
                        null,
                        selectedEvent.sportType,
                        event.outcomeOdd ?: 0f,
                        selectedEvent.name,
                        event.marketName.orEmpty(),
                        event.mbc.toString(),
                        "add_to_cart",
                        when (source) {
                            "shared" -> "MisliArenaBrasaTra"
                            "profile" -> "MisliArenaUserProfile"
                            "comment" -> "MisliArenaComments"
                            else -> "MisliArena"
                        }
                    )
                }
            }
        }
        // Nothing is written to the coupon unless at least one outcome matched, so the multiplier
        // and parent id stay as they were.
        if (listEvent.isNotEmpty()) {

            couponManager.addOutcomes(listEvent, markets, selectedOutcomes, bankers)
            // Combinations are joined with commas, so entries 2 and 3 become "2,3". A null coupon
            // or null combinations passes null.
            couponManager.restoreSelectedEventIds(coupon?.combinations?.joinToString(","), bankerCount)
            couponManager.multiplier = coupon?.multiplier.orDefault()
            couponManager.parentSocialCouponId = coupon?.id
        }



    }

    /**
     * Always replaces the whole coupon and always shows the add dialog afterwards. The
     * multi-coupon message and confirm screen appear only when events is non-empty. multiCount
     * defaults to 1.
     */
    fun addCouponDetailEvents(
        events: ArrayList<Event>?, couponDetailEvents: ArrayList<CouponDetailEvent>,
        couponIdList: String?, multiplier: Int?, multiCount: Int?
    ) {
        val couponManager = CouponManager.getInstance()
        couponManager.clearCoupon()
        if (!events.isNullOrEmpty()) {
            val listEvent = ArrayList<Event>()
            val selectedOutcomes = ArrayList<Outcome>()
            val markets = ArrayList<Market>()
            val bankers = ArrayList<Boolean>()
            var bankerCount = 0

            couponDetailEvents.forEach { event ->
                events.forEach { eventModel ->
                    if (event.eventId == eventModel.id) {
                        // A missing market skips only this event, because the labelled return
                        // leaves the inner events.forEach lambda.
                        val market = eventModel.marketsById[event.marketId] ?: return@forEach

                        market.outcomes?.forEach { outcome ->
                            if (event.outcomeNo == outcome.no) {
                                if (event.banker) bankerCount++
                                bankers.add(event.banker)
                                listEvent.add(eventModel)
                                markets.add(market)
                                selectedOutcomes.add(outcome)
                            }
                        }
                    }
                }
            }

            couponManager.addOutcomes(listEvent, markets, selectedOutcomes, bankers)
            couponManager.restoreSelectedEventIds(couponIdList.orEmpty(), bankerCount)
            couponManager.multiplier = multiplier.orDefault()
            couponManager.multiCount = multiCount.orDefault(1)
        }

        CouponHelper().showConfirmDialog(events?.size.orDefault() > 0)
    }
    
    /**
     * If the coupon has events, block runs only when the user confirms the prompt. With an empty
     * coupon, the coupon is cleared and block runs at once.
     */
    fun runWithCouponCheck(block: () -> Unit) {
        val couponManager = CouponManager.getInstance()
        if (!couponManager.couponEvents.isNullOrEmpty()) {
            showCancelDialog(block)
            return
        }
        couponManager.clearCoupon()
        block()
    }

    /**
     * Returns false at the first entry whose outcome differs from the coupon, and also for an
     * empty list. socialCouponEvents must be non-null.
     */
    fun isCouponValid(coupon: SocialCoupon): Boolean {
        var isAvailable = false
        val couponManager = CouponManager.getInstance()

        coupon.socialCouponEvents!!.forEach {
            isAvailable = couponManager.isSameOutcomeSelected(
                it.eventId,
                it.marketId,
                it.outcomeNo
            )

            if (isAvailable.not()) {
                return isAvailable
            }
        }

        return isAvailable
    }

    /**
     * Uses the same matching as addCouponDetailEvents but changes nothing. Returns true when at
     * least one outcome matches, and false for null or empty events.
     */
    fun hasMatchingEvents(
        events: ArrayList<Event>?,
        couponDetailEvents: ArrayList<CouponDetailEvent>
    ): Boolean {
        val listEvent = ArrayList<Event>()
        events ?: return false
        if (events.isEmpty()) return false

        couponDetailEvents.forEach { event ->
            events.forEach { eventModel ->
                if (event.eventId == eventModel.id) {
                    val market = eventModel.marketsById[event.marketId] ?: return@forEach

                    market.outcomes?.forEach { outcome ->
                        if (event.outcomeNo == outcome.no) {
                            listEvent.add(eventModel)
                        }
                    }
                }
            }
        }

        return listEvent.isNotEmpty()
    }

    fun showConfirmDialog(showConfirm: Boolean) {
        val activity = MyApplication.currentActivity
        PopupDisplay.showTypedPopup(
            activity,
            null,
            if (showConfirm) activity.getString(R.string.multi_coupon_add_message)
            else activity.getString(R.string.coupon_add_message),
            activity.getString(R.string.ad_blocker_dismiss),
            0,
            ConfirmCouponCallback(showConfirm, activity)
        )
    }

    /**
     * The confirm button runs block through CouponBlockCallback, and cancel does nothing.
     */
    fun showCancelDialog(block: () -> Unit) {
        val activity = MyApplication.currentActivity

        PopupDisplay.showPromptDialog(
            activity,
            null,
            activity.getString(R.string.coupon_block_message),
            activity.getString(R.string.ad_blocker_dismiss),
            activity.getString(R.string.cancel),
            R.raw.ic_check_circle,
            CouponBlockCallback(block)
        )
    }
}
