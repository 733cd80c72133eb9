/*
 * Turns event, market and outcome models into outcome button UI models and sizes them for a market
 * view. Outcome data goes through buildOutcomeItems or buildOutcomeItem, which derive a status, an
 * odd-change arrow, colors and an optional click payload. fillButtons pads short lists with
 * placeholders or trims long ones to the view's limit. Column counts come from a fixed mapping of
 * view ids, and button height depends on whether play ratios are shown. Theme colors and heights
 * are resolved once, when the object is initialized, and are shared by every call.
 */
package app.coupon.render

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.outcome.OutcomeButtonClickPayload
import app.outcome.OutcomeButtonUiModel
import app.resources3.ResourceIdsSecondary
import app.theme.TimeKeys
import app.theme.toArgbLong
import app.util.FormatUtils
import com.milavo.android.models.ConfigMarket
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.MarketViewData
import com.milavo.android.models.Outcome
import com.milavo.android.utils.manager.VeldeRioManager

/**
 * Factory for creating outcome selection items.
 */
internal object OutcomeItemFactory {

    /**
     * The collapsed height is used when ratios are hidden and the expanded one when a ratio line
     * is shown, as chosen by getButtonHeight.
     */
    private val collapsedHeight = 40.dp
    private val expandedHeight = 58.dp
    /**
     * Colors are converted from theme keys once, when the object is initialized, so later theme
     * changes do not reach these values.
     */
    private val pendingColor = toArgbLong(TimeKeys.pendingKey())
    private val riseColor = toArgbLong(TimeKeys.riseKey())
    private val fallColor = toArgbLong(TimeKeys.fallKey())
    private val neutralColor = toArgbLong(TimeKeys.neutralKey())
    private val selectedNeutralColor = toArgbLong(TimeKeys.selectedNeutralKey())
    private val textColor = toArgbLong(TimeKeys.textKey())
    private val selectedTextColor = toArgbLong(TimeKeys.selectedTextKey())

    /**
     * Shifts index back by how far size exceeds targetIndex, never below 0; for example index 4,
     * target 5, size 8 gives 1, while index 2 gives -1, clamped to 0.
     */
    fun clampedIndex(index: Int, targetIndex: Int, size: Int) =
        (index + (targetIndex - size)).coerceAtLeast(0)

    /**
     * Total number of buttons across all rows, not the number of rows.
     */
    fun countButtons(outcomeRows: List<OutcomeRowUiModel>) = outcomeRows.sumOf {
        it.outcomeButtons.size
    }

    /**
     * Pads or trims buttons to min(minimumCount, 6); for example 2 buttons with minimumCount 3 get
     * placeholder number 3 appended, and 8 buttons with minimumCount 9 are cut to 6.
     */
    fun fillButtons(
        buttons: List<OutcomeButtonUiModel>,
        configMarket: ConfigMarket?,
        minimumCount: Int,
        keyOverride: String?,
        veldeRioManager: VeldeRioManager
    ): List<OutcomeButtonUiModel> {
        val limit = minimumCount.coerceAtMost(6)
        // A non-positive minimum means no padding, only the six-button cap.
        if (limit <= 0) return buttons.take(6)
        if (buttons.isEmpty()) {
            return buildPlaceholderItems(
                configMarket,
                limit,
                keyOverride,
                veldeRioManager
            )
        }
        return when {
            // Placeholders are built for the full limit and the first buttons.size are dropped, so
            // the appended ones keep numbers following the real buttons, e.g. 4 and 5 after three
            // buttons.
            buttons.size < limit ->
                buttons +
                        buildPlaceholderItems(configMarket, limit, keyOverride, veldeRioManager).drop(buttons.size)

            buttons.size > limit -> buttons.take(limit)
            else -> buttons
        }
    }

    /**
     * The column count is capped at six buttons; view id 12 maps to 9 columns but yields 6
     * buttons.
     */
    fun getButtonCountForViewId(viewId: Int): Int =
        getColumnCountForViewId(viewId).coerceAtMost(6)

    fun formatPlusPrefix(value: Int): String = "+$value"

    /**
     * Sums uncapped column counts, so a view id 12 market contributes 9 slots here even though
     * getButtonCountForViewId gives 6.
     */
    fun countViewSlots(configMarkets: List<ConfigMarket>): Int =
        configMarkets.sumOf { getColumnCountForViewId(it.viewId) }

    fun getButtonHeight(showRatio: Boolean, bettingPhase: Int): Dp =
        if (shouldShowRatios(showRatio, bettingPhase)) {
            expandedHeight
        } else {
            collapsedHeight
        }

    /**
     * Unlisted view ids fall back to their own value clamped to 2..9; for example 0 gives 2, 11
     * gives 9 and 10 gives 9.
     */
    fun getColumnCountForViewId(viewId: Int): Int = when (viewId) {
        2, 3, 4 -> 2
        1, 5 -> 3
        6, 7 -> 4
        8, 13 -> 6
        12 -> 9
        else -> viewId.coerceIn(2, 9)
    }

    /**
     * Prefers the configured name for the market type key and outcome number, then the outcome's
     * own name, then "-".
     */
    private fun getOutcomeLabel(
        market: Market,
        outcome: Outcome,
        configMarket: ConfigMarket?,
        veldeRioManager: VeldeRioManager
    ): String {
        val baseOutcomeLabel =
            veldeRioManager.config?.getOutcomeName(market.type?.key ?: "", outcome.no)
                ?: outcome.name
                ?: "-"
        // View id 4 puts the market's special odd value in front of the label; when that value is
        // null, the label starts with a space.
        return if (configMarket?.viewId == 4) {
            "${market.multiSpecialOddValue ?: ""} $baseOutcomeLabel"
        } else baseOutcomeLabel
    }

    /**
     * Ratios are shown only when the filter enables them and the betting phase is 0; any other
     * phase hides them.
     */
    private fun shouldShowRatios(showRatios: Boolean, bettingPhase: Int): Boolean =
        showRatios && bettingPhase == 0

    /**
     * Builds a button without a config market or lock status, so it always uses the neutral
     * background, never shows ratios and locks whenever the status is 2.
     */
    fun buildOutcomeItem(
        event: Event,
        market: Market,
        outcome: Outcome,
        veldeRioManager: VeldeRioManager,
        selected: Boolean
    ): OutcomeButtonUiModel {

        val title = veldeRioManager.config?.getOutcomeName(market.type?.key ?: "", outcome.no)
            ?: outcome.name ?: "-"
        val totalOdd = outcome.odd
        // Odds at or below 1.00 count as having no valid price and show "-".
        val displayOdd = if (totalOdd <= 1.00f) "-" else FormatUtils.formatTwoDecimals(totalOdd)
        // 1: no valid odd, 2: event or market not open, 0: playable
        val status = when {
            // The odd check runs first, so an outcome with odd 1.00 in a closed market gets status
            // 1 and the pending color rather than being locked.
            totalOdd <= 1.00f -> 1
            // The event's own status matters only in betting phase 1; in other phases only the
            // market status can lock the outcome.
            event.bettingPhase == 1 && event.status != 1 -> 2
            market.status != 1 -> 2
            else -> 0
        }
        val isClickable = status == 0
        // A previous odd of 0 or less means there is nothing to compare with, so no arrow is
        // shown; for example previous 1.80 and current 1.95 give state 1, an up arrow.
        val iconChangeState = when {
            outcome.previousOdd <= 0.00f -> 0
            totalOdd <= 1.00f -> 0
            totalOdd > outcome.previousOdd -> 1
            outcome.odd < outcome.previousOdd -> 2
            else -> 0
        }
        // The selection highlight uses the rise color in betting phase 1 and the fall color in
        // every other phase.
        val dynamicHighlightColor =
            (if (event.bettingPhase == 1) riseColor else fallColor)

        val oddBgColor = (if (status == 1) pendingColor else neutralColor)
        val iconChangeColor = if (selected) dynamicHighlightColor else oddBgColor
        // This local shadows the textColor field, so the field is reached through this.textColor.
        val textColor =
            (if (status == 1) selectedTextColor else this.textColor)
        val iconChangeResId = when (iconChangeState) {
            1 -> ResourceIdsSecondary.ic_arrow_up
            2 -> ResourceIdsSecondary.ic_arrow_down
            else -> null
        }
        val isLocked = status == 2

        // Only playable outcomes carry a click payload, and the league name falls back to an empty
        // string when the league is not found.
        val outcomeButtonPayload =
            if (isClickable) OutcomeButtonClickPayload(
                sportType = event.sportType,
                eventId = event.id,
                marketId = market.id,
                outcomeNo = outcome.no,
                phase = event.bettingPhase,
                leagueName = veldeRioManager.getLeague(event.leagueId)?.name ?: "",
                eventName = event.name,
                eventMbc = event.mbc.toString(),
                marketName = market.name,
                outcomeOdd = outcome.odd
            ) else {
                null
            }

        return OutcomeButtonUiModel(
            title = title,
            displayOdd = displayOdd,
            oddBgColor = oddBgColor,
            iconChangeColor = iconChangeColor,
            textColor = textColor,
            iconChangeResId = iconChangeResId,
            isClickable = isClickable,
            isLocked = isLocked,
            isShowTotalPercent = false,
            totalPlayText = "",
            outcomeButtonSelected = selected,
            outcomeButtonSelectedColor = dynamicHighlightColor,
            outcomeButtonClickPayload = outcomeButtonPayload
        )
    }

    /**
     * Like buildOutcomeItem, but it takes the selection from the view data, labels through
     * getOutcomeLabel, may show play ratios and uses lockStatus to pick the background color.
     */
    fun buildOutcomeItemWithSelection(
        event: Event,
        market: Market,
        outcome: Outcome,
        configMarket: ConfigMarket?,
        lockStatus: Int,
        data: MarketViewData?,
        includeLockedStatus: Boolean,
        veldeRioManager: VeldeRioManager
    ): OutcomeButtonUiModel {
        // Selection is looked up by outcome number; an absent entry or missing data counts as not
        // selected.
        val isSelected = data?.outcomeSelections?.get(outcome.no) ?: false
        val title = getOutcomeLabel(market, outcome, configMarket, veldeRioManager)

        val isShowTotalPercent = shouldShowRatios(
            veldeRioManager.filters.isShowRatios,
            veldeRioManager.filters.bettingPhase
        )

        // When ratios are shown, the play ratio for this event, market and outcome is formatted
        // with the ",##0" pattern and prefixed with a percent sign.
        val totalPlayText = if (isShowTotalPercent) {
            val ratio = veldeRioManager.getPlayRatio(event.id, market.id, outcome.no)
            "%" + FormatUtils.formatFloatWithPattern(ratio, ",##0")
        } else {
            ""
        }

        val totalOdd = outcome.odd

        // 1: no valid odd, 2: event or market not open, 0: playable
        val status = when {
            totalOdd <= 1.00f -> 1
            event.bettingPhase == 1 && event.status != 1 -> 2
            market.status != 1 -> 2
            else -> 0
        }

        val isClickable = status == 0

        val iconChangeState = when {
            outcome.previousOdd <= 0.00f -> 0
            totalOdd <= 1.00f -> 0
            totalOdd > outcome.previousOdd -> 1
            outcome.odd < outcome.previousOdd -> 2
            else -> 0
        }

        val displayOdd = if (totalOdd <= 1.00f) "-" else FormatUtils.formatTwoDecimals(totalOdd)

        val outcomeButtonSelectedColor = (if (event.bettingPhase == 1) riseColor else fallColor)

        // Status 1 takes precedence over lockStatus, so an outcome without a valid odd always gets
        // the pending background.
        val oddBgColor = when {
            status == 1 -> pendingColor
            lockStatus == 0 -> neutralColor
            else -> selectedNeutralColor
        }

        val iconChangeColor = if (isSelected) outcomeButtonSelectedColor else oddBgColor
        val textColor = (if (status == 1) selectedTextColor else this.textColor)

        val iconChangeResId = when (iconChangeState) {
            1 -> ResourceIdsSecondary.ic_arrow_up
            2 -> ResourceIdsSecondary.ic_arrow_down
            else -> null
        }

        // When includeLockedStatus is true, a status 2 outcome is not flagged as locked, although
        // it still stays unclickable.
        val isLocked =
            (status == 2) && !includeLockedStatus

        val outcomeButtonPayload =
            if (isClickable) {
                val league = veldeRioManager.getLeague(event.leagueId)
                OutcomeButtonClickPayload(
                    sportType = event.sportType,
                    eventId = event.id,
                    marketId = market.id,
                    outcomeNo = outcome.no,
                    phase = event.bettingPhase,
                    leagueName = (league?.name ?: "").orEmpty(),
                    eventName = event.name.orEmpty(),
                    eventMbc = event.mbc.toString(),
                    marketName = market.name,
                    outcomeOdd = outcome.odd
                )
            } else {
                null
            }

        return OutcomeButtonUiModel(
            title = title,
            displayOdd = displayOdd,
            oddBgColor = oddBgColor,
            iconChangeColor = iconChangeColor,
            textColor = textColor,
            iconChangeResId = iconChangeResId,
            isClickable = isClickable,
            isLocked = isLocked,
            isShowTotalPercent = isShowTotalPercent,
            totalPlayText = totalPlayText,
            outcomeButtonSelected = isSelected,
            outcomeButtonSelectedColor = outcomeButtonSelectedColor,
            outcomeButtonClickPayload = outcomeButtonPayload
        )
    }

    /**
     * Returns an empty list if the data, event, market or outcome list is missing; otherwise it
     * sorts outcomes by number and builds at most six buttons.
     */
    fun buildOutcomeItems(
        data: MarketViewData?,
        configMarket: ConfigMarket?,
        isMainOutcome: Boolean,
        includeLockedStatus: Boolean,
        veldeRioManager: VeldeRioManager
    ): List<OutcomeButtonUiModel> {
        if (data == null) return emptyList()
        val event = data.event ?: return emptyList()
        val market = data.market ?: return emptyList()
        val outcomes: List<Outcome> = market.outcomes ?: return emptyList()

        // Main outcomes get lockStatus 0, the neutral background; all others get the
        // selected-neutral background.
        val lockStatus = if (isMainOutcome) 0 else 1

        return outcomes.sortedWith(OutcomeNoComparator()).take(6).map {
            buildOutcomeItemWithSelection(
                event, market, it, configMarket, lockStatus, data, includeLockedStatus,
                veldeRioManager
            )
        }
    }


    /**
     * Builds unclickable, unlocked placeholder buttons numbered 1 to requestedCount, all in the
     * pending color with "-" as the odd.
     */
    fun buildPlaceholderItems(
        configMarket: ConfigMarket?,
        requestedCount: Int,
        keyOverride: String? = null,
        veldeRioManager: VeldeRioManager
    ): List<OutcomeButtonUiModel> {
        if (requestedCount <= 0) return emptyList()

        // The override key wins over the config market's type key; an empty key is used when
        // neither is present.
        val key = keyOverride ?: configMarket?.marketType?.key ?: ""
        val isShowTotalPercent = shouldShowRatios(
            veldeRioManager.filters.isShowRatios,
            veldeRioManager.filters.bettingPhase
        )

        // Each title comes from the manager's config first, then the config market, and falls back
        // to "-" when both give nothing or an empty name.
        return (1..requestedCount).map { i ->
            val outcomeText =
                veldeRioManager.config?.getOutcomeName(key, i)
                    ?: configMarket?.getOutcomeName(i)
                    ?: ""
            OutcomeButtonUiModel(
                title = outcomeText.ifEmpty { "-" },
                displayOdd = "-",
                oddBgColor = pendingColor,
                iconChangeColor = pendingColor,
                textColor = selectedTextColor,
                iconChangeResId = null,
                isClickable = false,
                isLocked = false,
                isShowTotalPercent = isShowTotalPercent,
                totalPlayText = "",
                outcomeButtonSelected = false,
                outcomeButtonSelectedColor = fallColor,
                outcomeButtonClickPayload = null
            )
        }
    }

    /**
     * Orders outcomes by ascending outcome number.
     */
    class OutcomeNoComparator : Comparator<Outcome> {
        override fun compare(o1: Outcome, o2: Outcome) = compareValues(o1.no, o2.no)
    }

}
