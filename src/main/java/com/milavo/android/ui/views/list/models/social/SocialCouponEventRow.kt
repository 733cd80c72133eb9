/*
 * Builds the display model for one event of a shared coupon: its date, market and outcome label,
 * odd, full and half-time scores, and a status icon. Most values are computed once in the
 * constructor from the event and the VeldeRioManager config, while selectedOdd and the status
 * animation flag are the observable parts. getStatusIcon takes the icon from the stored result, or
 * for undetermined events from a live status built from the score, and raises a binding change
 * when the animation flag flips.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.milavo.android.BR
import com.milavo.android.models.MarketType
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import app.extensions.nullToEmpty
import app.extensions.orDefault
import app.list.ListItem
import app.resources3.DrawableResources
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import app.util.FormatUtils
import util.OutcomeStatusBuilder
import java.text.SimpleDateFormat
import java.util.Locale

class SocialCouponEventRow(val socialCouponEvent: SocialCouponEvent, couponManager: CouponManager) :
    BaseObservable(), ListItem {

    /**
     * Starts true when the coupon manager already holds this event, market and outcome; the setter
     * lets callers toggle it and refresh the binding.
     */
    var selectedOdd = couponManager.isSameOutcomeSelected(
        socialCouponEvent.eventId,
        socialCouponEvent.marketId,
        socialCouponEvent.outcomeNo
    )
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedOdd)
        }

    private val veldeRioManager = VeldeRioManager.getInstance()
    private val config = veldeRioManager.config

    val eventName = socialCouponEvent.eventName
    val mbc = socialCouponEvent.mbc.toString()
    val mbcBgDrawable = Utils.getTypeLabelRes(socialCouponEvent.mbc.orDefault())
    /**
     * Day and month come from DateUtils and the time from a Turkish-locale formatter, giving for
     * example "05.03 - 19:30"; the value is null when the event has no date.
     */
    val date =
        socialCouponEvent.date?.let {
            DateUtils.formatTimestamp(
                it,
                "dd.MM"
            ) + " - " + SimpleDateFormat("HH:mm", Locale("TR", "tr")).format(it)
        }
    val banker = socialCouponEvent.banker
    val marketName = getMarketNameValue(socialCouponEvent)
    val odd = socialCouponEvent.outcomeOdd?.let { FormatUtils.formatTwoDecimals(it.toFloat()) }
    val score = getEventScore()
    val halfScore = getEventScore(false)
    val halfScoreVisibility = if (socialCouponEvent.score?.homeTeam == null
        || socialCouponEvent.score?.awayTeam == null
    ) View.GONE else View.VISIBLE
    val live = socialCouponEvent.bettingPhase == 1
    /**
     * Remembers the animation flag from the last getStatusIcon call; statusAnimation() reads it.
     */
    private var statusAnimation = false

    fun statusAnimation() = statusAnimation

    fun getStatusIcon(): Int {
        var statusIcon = DrawableResources.statusDefault

        var statusAnim = false
        // Writes the default back into the event, so a missing result is treated as undetermined
        // from then on.
        if (socialCouponEvent.result == null) socialCouponEvent.result = "NOT_DETERMINED"

        if (socialCouponEvent.result == "NOT_DETERMINED") {

            val couponEvent = socialCouponEvent

            val sportMarketOutcome =
                listOf(couponEvent.marketType, couponEvent.marketSubType, couponEvent.outcomeNo)
            // A missing market type, subtype or outcome yields an empty status, which keeps the
            // default icon with no animation.
            val statusText = if (sportMarketOutcome.any { it == null }) ""
            else {
                val (marketType, marketSubType, outcome) = sportMarketOutcome.toList() as List<Int>
                OutcomeStatusBuilder().withMarket(
                    marketType,
                    marketSubType
                ).withOutcome(outcome).withSpecialOdd(couponEvent.multiSpecialOddValue)
                    .withMatchScore(couponEvent.convertSocialScoreToScore()).build()
            }

            if (statusText == "WINNING") {
                statusIcon = DrawableResources.statusWinning
                statusAnim = true
            } else if (statusText == "LOSING") {
                statusIcon = DrawableResources.statusLosing
                statusAnim = true
            }

        } else if (socialCouponEvent.result == "LOSER") {
            statusIcon = DrawableResources.statusLosing
        } else {
            // Any other settled result, not only a win, falls through to the winning icon.
            statusIcon = DrawableResources.statusWinning
        }

        // notifyChange rebinds every property; updating only when the flag flips means a rebind
        // that calls this again finds equal flags and stops.
        if (statusAnim != statusAnimation) {
            statusAnimation = statusAnim
            this.notifyChange()
        }

        return statusIcon
    }

    override fun layoutId() = ResourceIdsPrimary.socialCouponEventRow

    /**
     * Picks each team's score entry of the requested type. SOCCER reads REGULAR or HALF_TIME,
     * BASKETBALL reads CURRENT or HALF_TIME only when both teams have entries, and other sports
     * leave both scores null. For example, home 2 and away 1 give "2 - 1".
     */
    private fun getEventScore(current: Boolean = true): String {
        if (socialCouponEvent.score == null) return " - "
        var homeScore: Int? = null
        var awayScore: Int? = null

        if (socialCouponEvent.sportType == "SOCCER") {
            val type = if (current) "REGULAR" else "HALF_TIME"
            homeScore =
                socialCouponEvent.score?.homeTeam?.scores?.firstOrNull { it.type == type }?.score
            awayScore =
                socialCouponEvent.score?.awayTeam?.scores?.firstOrNull { it.type == type }?.score
        } else if (socialCouponEvent.sportType == "BASKETBALL") {
            val type = if (current) "CURRENT" else "HALF_TIME"
            if (!socialCouponEvent.score?.homeTeam?.scores.isNullOrEmpty() && !socialCouponEvent.score?.awayTeam?.scores.isNullOrEmpty()) {
                homeScore =
                    socialCouponEvent.score?.homeTeam?.scores?.firstOrNull { it.type == type }?.score
                awayScore =
                    socialCouponEvent.score?.awayTeam?.scores?.firstOrNull { it.type == type }?.score
            }
        }

        // A null score becomes the string "null" before nullToEmpty is applied.
        return "${homeScore.toString().nullToEmpty()} - ${awayScore.toString().nullToEmpty()}"
    }


    /**
     * Builds the market key from type and subtype, each defaulted when null, and asks the config
     * for that market's name filled in with the special odd value and suffix.
     */
    private fun getMarketDescription(): String {
        val marketKey = MarketType(
            socialCouponEvent.marketType.orDefault(),
            socialCouponEvent.marketSubType.orDefault()
        ).key
        return config.getMarket(marketKey)
            .getName(socialCouponEvent.multiSpecialOddValue, socialCouponEvent.marketNameSuffix)
    }

    /**
     * Returns "-" when the event has no market name. Otherwise it builds "description : outcome"
     * with the outcome part bold and tinted by one of two fixed colours, chosen by whether the
     * event is live.
     */
    private fun getMarketNameValue(event: SocialCouponEvent): SpannableString {
        return if ((event.marketName?.length ?: 0) > 0) {
            val marketKey = event.getMarketKey()
            val outcomeNo = event.outcomeNo
            // The outcome name comes from the config, falling back to the event's own outcomeName;
            // outcomeNo must be non-null here or the call throws.
            val outcomeName = config.getOutcomeName(marketKey, outcomeNo!!).orDefault(event.outcomeName.orEmpty())
            val marketName = "${getMarketDescription()} : $outcomeName"

            val spannableString = marketName.let { SpannableString(it) }
            // Adding 3 skips the " : " separator so the spans cover only the outcome name; for
            // example, a 12-character description starts the span at 15. Both getMarketDescription
            // calls must return the same text for this offset to hold.
            val startSpan = getMarketDescription().length + 3
            val endSpan = marketName.length

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color =
                if (event.bettingPhase == 1) Color.parseColor("#e1233d") else Color.parseColor("#ea5223")
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            marketName.let { spannableString }
        } else SpannableString.valueOf("-")
    }
}
