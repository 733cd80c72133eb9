/*
 * Turns an event's markets into ordered market group tabs. updateEvent stores the event, gathers
 * the group ids of its markets from the loaded config, sorts them by group priority and returns
 * each id with its description. buildTabs then makes one content fragment per tab from the stored
 * event, so updateEvent must run first.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market

import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.Event
import com.milavo.android.utils.helpers.SingletonFlagHolder
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Vector
import javax.inject.Inject

@HiltViewModel
class PreMarketViewModel @Inject constructor() : BaseViewModel() {

    var event: Event? = null
    var items = Vector<EventPreMarketContentFragment>()
    var liveData: MutableLiveData<Any> = MutableLiveData()

    private val veldeRioManager = VeldeRioManager.getInstance()
    var selectedIndex = -1

    init {
        SingletonFlagHolder.INSTANCE.isEnabled = veldeRioManager.filters.isShowRatios
    }
    /**
     * Returns null when there is no event, the event has no market map or the config is not
     * loaded; otherwise it returns an id-to-description map in priority order.
     */
    fun updateEvent(item: Event?): HashMap<Int, String>? {
        event = item

        // A set, so a group id shared by several markets becomes one tab.
        val groups = hashSetOf<Int>()

        if (event != null && event?.marketsById != null && veldeRioManager.isConfigLoaded) {
            // collect the market group ids of every market
            event?.getMarketsById()?.values?.forEach { market ->
                val m = veldeRioManager.config.getMarket(
                    market.type?.key
                )
                groups.addAll(m.marketLookups)
            }

            event?.getMarketsById()?.values?.forEach { market ->
                val m = veldeRioManager.config.getMarket(
                    market.type?.key
                )
                groups.addAll(m.marketLookups)
            }
            val list = sortGroupIds(ArrayList(groups))

            return groupDescriptions(list)

        }
        return null
    }


    /**
     * LinkedHashMap keeps the sorted order of groupIds for the caller.
     */
    private fun groupDescriptions(groupIds: ArrayList<Int>): LinkedHashMap<Int, String> {
        val map = LinkedHashMap<Int, String>()

        groupIds.forEach {
            map[it] = veldeRioManager.config.getMarketGroup(it).description
        }

        return map
    }

    fun buildTabs(groupIDs: List<Number>): Vector<EventPreMarketContentFragment> {
        // Clearing first stops repeated calls from stacking tabs; the result is the shared items
        // vector, which holds two more entries than groupIDs.
        items.clear()
        // two fixed tabs (-2 and -1) come before the market group tabs
        items.add(EventPreMarketContentFragment.newInstance(-2,event))

        items.add(EventPreMarketContentFragment.newInstance(-1,event))

        groupIDs.forEach {
            val item = it.toInt()
            items.add(EventPreMarketContentFragment.newInstance(item, event))
        }

        return items
    }

    fun sortGroupIds(list: ArrayList<Int>): ArrayList<Int> {

        list.sortWith { m1: Int, m2: Int ->
            compareMarketGroups(m1, m2)
        }

        return list
    }


    private fun compareMarketGroups(m1: Int?, m2: Int?): Int {
        val group1 = veldeRioManager.config.getMarketGroup(m1)
                val  group2 = veldeRioManager.config.getMarketGroup(m2)

        // Ascending priority: groups with priorities 2 and 1 come out with the priority-1 group
        // first, and equal priorities keep their order because the sort is stable.
        return group1.priority.compareTo(group2.priority)
    }
}
