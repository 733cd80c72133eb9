/*
 * Turns one MarketRowData into values ready to bind for a market row item: visibilities, texts,
 * sizes, paddings and up to three outcome buttons. Almost everything is computed once by property
 * initializers and the init block, which run top to bottom, so a property may only read ones
 * declared above it. The viewType codes pick the layout variant (special or compact), and isFirst
 * decides whether the row carries the market name and favorite control. Only expanded changes
 * later, through setExpanded, which notifies data binding.
 */
package com.milavo.android.ui.views

import androidx.databinding.BaseObservable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import app.extensions.getMasterId
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.list.ListItem
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.resources3.ResourceIdsPrimary
import app.util.FormatUtils
import com.milavo.android.MyApplication
import com.milavo.android.models.MarketRowData
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import kotlin.math.abs

class MarketRowViewModel(data: MarketRowData, private val pageType: String?) : BaseObservable(),
    ListItem {

    private val resources = MyApplication.instance.resources
    val outcomeVisibilities: IntArray = IntArray(3)
    val marketRowData = data
    private val isSpecialView = marketRowData.viewType.contains(15)
    private val isCompact =
        marketRowData.viewType.contains(5) || marketRowData.viewType.contains(3)
    /**
     * With the favorite button enabled, a non-special first row shows it and other non-special
     * rows keep its space as INVISIBLE. Special views hide it here because firstFavoriteVisibility
     * covers them.
     */
    val favoriteVisibility =
        if (marketRowData.isShowFavoriteButton) {
            if (!isSpecialView && marketRowData.isFirst) {
                View.VISIBLE
            } else if (!isSpecialView) {
                View.INVISIBLE
            } else {
                View.GONE
            }
        } else {
            View.GONE
        }
    val firstFavoriteVisibility =
        if (marketRowData.isFirst && isSpecialView && marketRowData.isShowFavoriteButton) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Starts expanded when the market type and subtype are stored as favorites; setExpanded can
     * change it afterwards.
     */
    private var expanded =
        FavoriteMarketHelper.isFavoriteMarket(marketRowData.market.marketType, marketRowData.market.marketSubType)

    init {
        var counter = 0
        outcomeVisibilities.forEach {
            // The index counter++ is evaluated before the right side, so inside the when, counter
            // - 1 is the slot being filled. Example: one outcome on a special view gives VISIBLE,
            // INVISIBLE, GONE; two outcomes on a normal view give VISIBLE, VISIBLE, GONE.
            outcomeVisibilities[counter++] = when {
                (marketRowData.outcomes?.size.orDefault() > counter - 1) -> View.VISIBLE
                counter - 1 == 1 && isSpecialView -> View.INVISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Null when there are no outcomes, since createOutcomeButton returns null for a missing
     * position.
     */
    val firstOutcome: OutcomeBtnData? = createOutcomeButton(0)

    /**
     * An unknown or null pageType maps to "NONE".
     */
    val detailsScreen: String =
        when (pageType) {
            "pre" -> "PreMatchDetailsOdds"
            "live" -> "LiveMatchDetailsOdds"
            "chat" -> "LiveChat"
            else -> "NONE"
        }

    val secondOutcome: OutcomeBtnData? =
        if ((marketRowData.outcomes?.size.orDefault() > 1)) createOutcomeButton(1) else null
    val thirdOutcome: OutcomeBtnData? =
        if ((marketRowData.outcomes?.size.orDefault() > 2)) createOutcomeButton(2) else null

    /**
     * Declared before mbcBg because initializers run in order and mbcBg reads it.
     */
    val live = marketRowData.event.bettingPhase == 1

    val mbcBg = Utils.getCouponStatusRes(marketRowData.market.mbc, live)

    val ratioVisibility =
        if (isCompact || marketRowData.viewType.contains(4)) View.VISIBLE else View.GONE
    val specialFlag = if (isSpecialView) 1 else 0
    /**
     * Only the first row of a market carries the name; later rows get an empty string, which also
     * drives nameTextSize and getSpannableName.
     */
    val marketName = if (marketRowData.isFirst) marketRowData.marketName.orEmpty() else ""
    val mbc = marketRowData.market.mbc.toString()
    val nameVisibility = if (marketRowData.isFirst) View.VISIBLE else View.GONE

    val marketInfo = marketRowData.marketInfo.orEmpty()
    val infoVisibility =
        if (isSpecialView && !marketRowData.isFirst) View.GONE else View.VISIBLE
    val phaseColor =
        if (marketRowData.event.bettingPhase == 1) "#f00034" else "#fe4100"
    private val limitHandicapName = marketRowData.limitHandicapName.orEmpty()
    private val multiSpecialOddValue =
        marketRowData.market.multiSpecialOddValue.getMasterId().toFloat()

    /**
     * Compact rows show the handicap name. Otherwise the multi special odd value is formatted with
     * the "##0.#" pattern, and zero or negative values become "-".
     */
    val oddText = if (isCompact) limitHandicapName else {
        if (multiSpecialOddValue <= 0f) {
            "-"
        } else {
            FormatUtils.formatFloatWithPattern(abs(multiSpecialOddValue), "##0.#")
        }
    }

    val nameTextSize = resources.getDimensionPixelSize(
        if (marketName.isNotEmpty()) {
            DimenResources.marketNameSize
        } else {
            DimenResources.defaultSize
        },
    )
    private val columnCount =
        if ((marketRowData.outcomes?.size.orDefault() <= 3)) {
            if (marketRowData.outcomes?.size == 0) {
                1
            } else {
                marketRowData.outcomes?.size.orDefault(1)
            }
        } else {
            3
        }

    val maxWidth =
        if (isSpecialView || marketRowData.viewType.contains(4) || isCompact) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            168
        }

    val outcomeMargin =
        if (marketRowData.viewType.contains(4) || isCompact) 52 else 0

    val padStart =
        resources.getDimensionPixelSize(
            if (isSpecialView) {
                DimenResources.specialPaddingStart
            } else {
                DimenResources.defaultSize
            },
        )

    val padEnd =
        resources.getDimensionPixelSize(
            if (isSpecialView) {
                DimenResources.specialPaddingEnd
            } else {
                DimenResources.defaultSize
            },
        )

    /**
     * Picks the row background by position in the market. Rows after the first use Last only when
     * isLast is true (null counts as false), and Middle otherwise. The first row is Single when
     * index + multiplier reaches the market's outcome count: index 0, multiplier 3 and 3 outcomes
     * gives 0 + 3 >= 3, so Single; with 6 outcomes it is First.
     */
    fun getOutcomeBackground(): Int {
        val outcomeSize = marketRowData.market.outcomes.size.orDefault()
        val multiplier = marketRowData.multiplier.orDefault()
        return if ((marketRowData.index != 0)) {
            if (marketRowData.isLast == true) {
                DrawableResources.bgMarketRowLast
            } else {
                DrawableResources.bgMarketRowMiddle
            }
        } else if (((marketRowData.index + multiplier) >= outcomeSize)) {
            DrawableResources.bgMarketRowSingle
        } else {
            DrawableResources.bgMarketRowFirst
        }
    }

    /**
     * A name with non-empty marketInfo gets the info icon through Utils.createIconLabel, and one
     * without it stays plain text. Rows without a name yield an empty span, and compact rows that
     * are not first are forced empty too.
     */
    fun getSpannableName(): SpannableString {
        val value = if ((marketName.isNotEmpty())) {
            marketRowData.marketInfo?.isNotEmpty().orDefault().let {
                if (it) {
                    Utils.createIconLabel(marketName, DrawableResources.icMarketInfo)
                } else {
                    SpannableString(marketName)
                }
            }
        } else {
            SpannableString("")
        }

        return when {
            isCompact -> {
                if (!marketRowData.isFirst) {
                    SpannableString("")
                } else {
                    value
                }
            }
            else -> value
        }
    }

    override fun layoutId(): Int = ResourceIdsPrimary.itemMarketRow

    fun isExpanded(): Boolean = expanded

    /**
     * Stores the new state and notifies data binding with property id 83.
     */
    fun setExpanded(isExp: Boolean) {
        expanded = isExp
        notifyPropertyChanged(83)
    }

    /**
     * Returns null when outcomes is null or position is out of range, because getOrNull yields
     * null and the let is skipped. Otherwise it fills an OutcomeBtnData from the event, market and
     * outcome. showRatios is set only when playRatios exists, and in that case the play ratio and
     * highest flag are looked up by event id, marketId and the outcome's no.
     */
    fun createOutcomeButton(position: Int): OutcomeBtnData? {
        marketRowData.outcomes?.toMutableList()?.getOrNull(position)?.let { outcomeResponse ->
            return OutcomeBtnData()
                .setData(
                    marketRowData.event,
                    marketRowData.market,
                    outcomeResponse,
                ).apply {
                    showRatios = marketRowData.playRatios != null
                }.apply {
                    marketRowData.playRatios?.let { playRatios ->
                        setPlayRatio(
                            playRatios.getPlayRatio(marketRowData.event.id, marketId, outcomeResponse.no))
                        highestRatio = playRatios.isHighest(marketRowData.event.id, marketId, outcomeResponse.no)
                    }
                }
        }

        return null
    }
}
