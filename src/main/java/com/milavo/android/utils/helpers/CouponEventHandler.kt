/*
 * Routes taps on coupon events to the event-detail screen, the VeldeRio screen or
 * notifyEventUpdate. The choice depends on the event's phase, on its date compared with
 * MyApplication's current time, on its result and, for live events, on whether the score status
 * counts as finished. handleCouponDetail handles coupon-detail events and handleSocialCoupon
 * handles social coupon events; both use openEventDetail and notifyEventUpdate.
 * openVeldeRioForMarket writes the shared VeldeRioManager filters before launching its activity.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import app.extensions.orDefault
import app.util.ScoreFormatter

/**
 * Responsible for processing event results from Betting Phases,
 */
class CouponEventHandler {

    fun handleCouponDetail(couponDetailEvent: CouponDetailEvent?) {
        // A null event is ignored, and because let is inline, the return in phase 0 leaves
        // handleCouponDetail itself.
        couponDetailEvent?.let { event ->
            val isFuture = MyApplication.getCurrentDate().time > event.date

            // isFuture is true once the current time is past event.date; in phase 0 such events go
            // to notifyEventUpdate and all others open the detail screen.
            when (event.phase) {
                0 -> {
                    if (isFuture)
                        return notifyEventUpdate(event.eventId, event.sportType)
                    Utils.openEventDetail(event.eventId, event.sportType, event.phase)
                }

                1 -> {
                    // Without matchScore nothing happens; when ScoreFormatter.isFinished accepts
                    // the status the detail screen opens, otherwise notifyEventUpdate runs.
                    event.matchScore?.let { liveEvent ->
                        if (ScoreFormatter.isFinished(liveEvent.getNonNullStatus())) {
                            Utils.openEventDetail(event.eventId, event.sportType, event.phase)
                        } else
                            notifyEventUpdate(event.eventId, event.sportType)
                    }
                }
                2 -> {
                    // Only undetermined results open the velderio; other results and unlisted
                    // phases do nothing.
                    if (event.result == "NOT_DETERMINED") {
                        openVeldeRioForMarket(event.sportType, event.marketId)
                    }
                }
            }
        }
    }

    fun handleSocialCoupon(socialCouponEvent: SocialCouponEvent?) {
        socialCouponEvent?.let { event ->
            val isFuture = event.date.orDefault() > MyApplication.getCurrentDate().time
            // Here the comparison runs the other way, so the event counts as future while its date
            // is still after the current time. For example, phase 1 with NOT_DETERMINED opens the
            // detail screen even for a past date.
            val isOutcomePending = event.bettingPhase == 1 &&
                    event.result == "NOT_DETERMINED"

            if (isFuture || isOutcomePending) {
                Utils.openEventDetail(
                    event.eventId.orDefault(),
                    event.sportType,
                    event.bettingPhase.orDefault()
                )
                return
            } else {
                notifyEventUpdate(
                    event.eventId.orDefault(),
                    event.sportType.orEmpty()
                )
            }
        }
    }

    fun notifyEventUpdate(eventId: Int, sportType: String?) {

    }

    fun openVeldeRioForMarket(sportType: String?, marketId: Int) {
        VeldeRioManager.getInstance().filters.selectedLongTermMarket = marketId
        VeldeRioManager.getInstance().filters.sportType = sportType ?: "SOCCER"
        VeldeRioManager.getInstance().filters.bettingPhase = 2
        Utils.startActivityWithFlags(VeldeRioActivity::class.java, null, false)
    }
}
