/*
 * Turns favourite events into a flat list of screen items. buildEventItems walks the events in
 * order and drops those the manager's filters reject. It inserts header items whenever the
 * sport/phase section, the league or the day changes, then adds one event item for each event that
 * has the section's default market. buildMarketItems builds that item's single outcome page. The
 * last section, league, date and default market carry over from one loop step to the next, so
 * headers group correctly only when the events already arrive ordered by section and by league or
 * day.
 */
package eventlist.favorite

import app.coupon.render.EventListItem
import app.coupon.render.EventUiMapper
import app.coupon.render.OutcomeItemFactory
import app.coupon.render.OutcomePageData
import app.coupon.render.OutcomeRowUiModel
import app.util.DateUtils
import com.milavo.android.models.ConfigMarket
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.MarketViewData
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import java.util.Date

/**
 * Построение элементов списка избранного: для каждого [Event], прошедшего
 * фильтры, формирует заголовки (вид спорта, лига или дата) и элемент события
 * с единственной outcome-страницей.
 */
internal object FavouritesListBuilder {

    /**
     * Returns empty for empty input. Otherwise the MY_FAVOURITES_TITLE header is added only just
     * before the first sport header, so if every event is filtered out the result is still empty.
     */
    fun buildEventItems(
        events: List<Event>,
        veldeRioManager: VeldeRioManager,
        couponManager: CouponManager
    ): List<EventListItem> {
        if (events.isEmpty()) return emptyList()

        val items = mutableListOf<EventListItem>()
        val filters = veldeRioManager.filters
        // The empty start value never equals a section key, which always contains an underscore,
        // so the first passing event always opens a section.
        var lastSection = ""
        var lastLeagueId = -1
        var lastDate = 0L
        // Looked up once per section and reused for every event in it. It stays null without a
        // config or default market, which later gives an empty market key.
        var defaultMarket: ConfigMarket? = null

        for (event in events) {
            if (!filters.inFilter(event, null)) continue

            // For example, sport type 3 in phase 1 gives "3_1". A change in either part opens a
            // new sport header.
            val currentSection = "${event.sportType}_${event.bettingPhase}"
            if (currentSection != lastSection) {
                lastSection = currentSection
                // Clearing league and date forces a fresh league or date header under the new
                // sport header, even when the value repeats the previous section's.
                lastLeagueId = -1
                lastDate = 0L
                if (items.isEmpty()) {
                    items += EventListItem.JustView(EventListItem.HeaderKind.MY_FAVOURITES_TITLE)
                }
                val config = veldeRioManager.config
                val sport = config?.getSport(event.sportType)
                items += EventListItem.TitleFavoriteSport(
                    sportDisplayName = sport?.sportName ?: "",
                    isLiveBettingPhase = event.bettingPhase == 1,
                    sportIconUrl = sport?.getIcon(event.bettingPhase)?.iconPath ?: ""
                )
                defaultMarket = veldeRioManager.config?.getDefaultMarket(event.sportType, event.bettingPhase)
            }

            // League sort groups by league id only. Otherwise phase-1 events get no date headers,
            // and the others are grouped by the calendar day of closeDate.
            if (filters.isLeagueSort()) {
                if (lastLeagueId != event.leagueId) {
                    lastLeagueId = event.leagueId
                    val league = veldeRioManager.getLeague(lastLeagueId)
                    // !! throws if the league id is not known to veldeRioManager.
                    items += EventUiMapper.createLeagueSectionUiModel(league!!)
                    lastDate = 0L
                }
            } else if (event.bettingPhase != 1) {
                // Normalising to start of day means events closing at 10:00 and 18:00 on the same
                // day share one header.
                val date = DateUtils.startOfDay(Date(event.closeDate)).time
                if (lastDate != date) {
                    lastDate = date
                    items += EventUiMapper.createDateUiModel(lastDate, lastLeagueId)
                }
            }

            // An event without the matching market gets no item, but any headers it opened above
            // stay in the list.
            val marketType = defaultMarket?.marketType?.key ?: ""
            val targetMarket = event.getMarketByType(marketType)
            if (targetMarket != null) {
                val pageData = buildMarketItems(
                    event = event,
                    market = targetMarket,
                    configMarket = defaultMarket,
                    veldeRioManager = veldeRioManager,
                    couponManager = couponManager
                )
                items += EventUiMapper.buildEventUiModel(
                    event = event,
                    market = targetMarket,
                    markets = arrayListOf(targetMarket),
                    outcomePages = pageData,
                    isLastBookmark = false
                )
            }
        }
        return items
    }

    /**
     * Builds exactly one page holding one row of outcome buttons for the given market.
     */
    fun buildMarketItems(
        event: Event,
        market: Market,
        configMarket: ConfigMarket?,
        veldeRioManager: VeldeRioManager,
        couponManager: CouponManager
    ): List<OutcomePageData> {
        // Hidden lock layout only for phase-1 events whose status is not 1. The same flag goes to
        // the view data, the button factory and the row.
        val isLive = event.status != 1 && event.bettingPhase == 1
        val outcomes = market.outcomes
        // Maps each outcome number to whether the coupon already holds it. A duplicate number
        // keeps the last entry, as associate does.
        val outcomeSelectionMap = outcomes.associate { it.no to couponManager.isSameOutcomeSelected(event.id, market.id, it.no) }
        // Gives a "typeId_subTypeId" key, or null without a config market.
        val key = configMarket?.let { "${it.typeId}_${it.subTypeId}" }
        val marketViewData = MarketViewData(
            event = event,
            market = market,
            marketType = key,
            isOutcomeLockLayoutHide = isLive,
            outcomeSelections = outcomeSelectionMap
        )
        marketViewData.isFirst = true

        val outcomeItemFactory = OutcomeItemFactory
        // Falls back to viewId 0 when there is no config market.
        val numAllowed = outcomeItemFactory.getButtonCountForViewId(configMarket?.viewId ?: 0)
        val buttons = outcomeItemFactory.buildOutcomeItems(
            data = marketViewData,
            configMarket = configMarket,
            isMainOutcome = true,
            includeLockedStatus = isLive,
            veldeRioManager = veldeRioManager
        )

        // Prefers the market's own type key and falls back to the config key.
        val mKey = marketViewData.market?.type?.key ?: key
        val buttonHeight = outcomeItemFactory.getButtonHeight(
            veldeRioManager.filters.isShowRatios,
            veldeRioManager.filters.bettingPhase
        )
        // numAllowed is passed as the minimum button count for the row.
        val columnsToFillItems = outcomeItemFactory.fillButtons(
            buttons = buttons,
            configMarket = configMarket,
            minimumCount = numAllowed,
            keyOverride = mKey,
            veldeRioManager = veldeRioManager
        )
        val rows = listOf(
            OutcomeRowUiModel(
                outcomeButtons = columnsToFillItems,
                isLockLayoutHide = isLive,
                expectedOutcomeCount = numAllowed,
                outcomeButtonHeight = buttonHeight
            )
        )
        // Asks the coupon about this event in markets other than market.id.
        val showAllCategoryMarket = couponManager.hasEventWithMarketNotIn(event.id, arrayListOf(market.id))
        // Gives 0 columns without a config market, unlike numAllowed, which still asks the factory
        // for viewId 0.
        val columnCount = if (configMarket != null) outcomeItemFactory.getColumnCountForViewId(configMarket.viewId) else 0
        return listOf(
            OutcomePageData(
                outcomeRows = rows,
                anyOtherMarketInCoupon = showAllCategoryMarket!!,
                naturalVisibleOutcomeCount = columnCount,
                displayedOutcomeCount = outcomeItemFactory.countButtons(rows)
            )
        )
    }
}
