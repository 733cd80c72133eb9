/*
 * Turns one most-played selection into a data-binding list row: display texts come straight from
 * the UI model, while the market label and sport icon are resolved against the config read from
 * the VeldeRioManager singleton when the row is built. Every derived value is computed once by the
 * property initialisers, in declaration order. Only selectedOdd changes afterwards, through its
 * setter.
 */
package com.milavo.android.ui.views.list.models

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.extensions.orDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.milavo.android.MyApplication
import com.milavo.android.models.MarketType
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.explore.TheMostPlayedUiModel

class TheMostPlayedRow(index: Int, val item: TheMostPlayedUiModel, couponManager: CouponManager) : BaseObservable(), ListItem {
    private val veldeRioManager = VeldeRioManager.getInstance()
    /**
     * The config is read once per row, so later config changes do not reach an existing row, and a
     * null config leaves the market and icon texts empty.
     */
    private val config = veldeRioManager.getConfig()

    val number = index.toString()

    val eventName = item.eventNameText

    val mbc = item.mbcText

    val mbcBgDrawable: Int? = item.mbcBgDrawable

    val odd = item.oddText

    /**
     * Looks up the market by the key built from type and subtype (each passed through orDefault)
     * and names it with the special odds value; yields an empty string if the config or the market
     * is missing.
     */
    private fun getMarketDescription(): String {
        val marketType = config?.getMarket(
            MarketType(
                item.marketType.orDefault(),
                item.marketSubType.orDefault()
            ).key
        )
        return marketType?.getName(item.multiSpecialOddsValue.orEmpty()).orEmpty()
    }

    private fun getMarketNameValue(): SpannableString {
        val marketName = getMarketDescription()
        // The outcome name is looked up for the same market key and outcome number, with
        // mostPlayedOutcome given as the orDefault fallback.
        val outcomeName = config?.getOutcomeName(
            MarketType(
                item.marketType.orDefault(), item.marketSubType.orDefault()
            ).key, item.outcomeNo.orDefault()
        ).orDefault(item.mostPlayedOutcome.orEmpty())

        // For market "MS" and outcome "1" the text is "MS: 1", so both spans run from index 4 to
        // 5; the + 2 skips the colon and the space.
        val spannable = SpannableString(marketName + ": " + outcomeName)
        // The spans cover only the outcome part after the ": " separator
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    MyApplication.getContext(), StringResources.highlightColor
                )
            ),
            marketName.length + 2,
            marketName.length + outcomeName.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            getMarketDescription().length + 2,
            getMarketDescription().length + outcomeName.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Must stay below config, because initialisers run top to bottom; declared above it, config
     * would still read null here and the market label would come out empty.
     */
    val marketName = getMarketNameValue()

    private fun getSportIconPath() = config?.getSport(item.sportType.orEmpty())?.icon?.iconCouponPath.orEmpty()

    val leagueName = ""

    val sportIcon = getSportIconPath()

    val date = item.dateText


    /**
     * The starting value is asked of the coupon manager once, at construction; later assignments
     * store the flag and notify bound views so they redraw.
     */
    var selectedOdd = couponManager.isSameOutcomeSelected(
        item.eventId,
        item.marketId,
        item.outcomeNo,
    )
            set(value) {
                field = value

                notifyPropertyChanged(202)
            }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.item_the_most_played_row
    }
}
