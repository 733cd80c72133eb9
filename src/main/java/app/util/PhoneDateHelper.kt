package app.util

import app.list.ListItem
import app.list.MRecycleAdapter
import com.milavo.android.models.Event
import com.milavo.android.models.MarketRowData
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.ui.views.MarketRowViewModel
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailMarketGroupRow
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import com.milavo.android.utils.manager.VeldeRioManager

/**
 * Builds the market list of a pre-match event detail tab into an adapter: a header row for each
 * market group of the event (in the config's priority order) and, under an open group, a row of
 * up to three outcome buttons for each of its markets. The selected tab is -1 for every group,
 * -2 for the member's favourite markets, otherwise one group's id.
 */
class PhoneDateHelper {
    private var adapter: MRecycleAdapter? = null
    private var event: Event? = null
    private var selected = -1
    private var toggledGroups: List<Int> = emptyList()
    private var playRatios: PlayRatioResponse? = null

    fun withAdapter(adapter: MRecycleAdapter) = apply { this.adapter = adapter }

    fun withEvent(event: Event) = apply { this.event = event }

    fun withSelected(selected: Int) = apply { this.selected = selected }

    /** Groups whose header the user tapped; each tap closes an open group or opens it again. */
    fun withExpanded(groupIds: List<Int>) = apply { toggledGroups = groupIds }

    fun withPlayRatios(playRatios: PlayRatioResponse?) = apply { this.playRatios = playRatios }

    /** Fills the adapter; searchText, when given, keeps only markets whose name holds it. */
    fun load(searchText: String?, owner: Any?, onLoaded: (() -> Unit)?) {
        val event = event ?: return
        val config = VeldeRioManager.getInstance().config ?: return
        val byGroup = LinkedHashMap<Int, MutableList<MarketRowData>>()
        val markets = event.getMarketsById()?.values?.sortedBy { it.id } ?: emptyList()
        for (market in markets) {
            val configMarket = config.getMarket(market.type?.key)
            if (selected == -2 && !FavoriteMarketHelper.isFavoriteMarket(market.marketType, market.marketSubType)) continue
            val group = configMarket.marketLookups.firstOrNull { selected < 0 || it == selected } ?: continue
            val rows = byGroup.getOrPut(group) { ArrayList() }
            val chunks = market.outcomes.chunked(3)
            chunks.forEachIndexed { i, outcomes ->
                val row = MarketRowData(
                    mutableListOf(configMarket.detailViewId), event, market, outcomes, playRatios,
                    isFirst = i == 0, index = i * 3, multiplier = 3, isLast = i == chunks.size - 1
                )
                if (searchText.isNullOrEmpty() || row.marketName.orEmpty().contains(searchText, true)) rows.add(row)
            }
        }
        val items = ArrayList<ListItem>()
        byGroup.keys.sortedBy { config.getMarketGroup(it).priority }.forEach { groupId ->
            val rows = byGroup.getValue(groupId)
            if (rows.isEmpty()) return@forEach
            val open = !toggledGroups.contains(groupId)
            items.add(EventDetailMarketGroupRow(config.getMarketGroup(groupId).description, open, groupId))
            if (open) rows.forEach { items.add(MarketRowViewModel(it, "pre")) }
        }
        adapter?.setList(items)
        onLoaded?.invoke()
    }
}
