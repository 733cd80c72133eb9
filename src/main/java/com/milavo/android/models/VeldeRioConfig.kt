/*
 * Builds lookup tables from a config response: sports by key, market groups by id, markets both by
 * type key and by id, outcome names under "marketKey_no" keys, and a list of menu markets.
 * Construction also copies non-empty preselected paths into BetSlipCache. Queries then filter
 * markets by sport type and live flag, and several of them read the current filters from
 * VeldeRioManager.instance. When a lookup misses, the methods return lazily built "Digər"
 * fallbacks. The fallback group's getter calls getDefaultMarket, whose sort calls getMarketGroup,
 * which can return that same group.
 */
package com.milavo.android.models

import app.cache2.BetSlipCache
import com.milavo.android.network.responses.VeldeRioConfigResponse
import com.milavo.android.utils.manager.VeldeRioManager
import java.util.concurrent.ConcurrentHashMap

class VeldeRioConfig(data: VeldeRioConfigResponse) {

    /**
     * The only table exposed directly; it is keyed by each sport's sport string.
     */
    @JvmField
    val sports = ConcurrentHashMap<String, ConfigSport>()
    private val marketGroups = ConcurrentHashMap<Int, ConfigMarketGroup>()
    private val markets = ConcurrentHashMap<String, ConfigMarket>()
    private val marketByIds = ConcurrentHashMap<Int, ConfigMarket>()
    /**
     * Keys join the market type key and the outcome number, so key "M" with outcome 3 is stored as
     * "M_3"; getOutcomeName builds keys the same way.
     */
    private val outcomeLookups = ConcurrentHashMap<String, String>()
    /**
     * Filled only in init and only read afterwards; it keeps every displayOnMenu market, even when
     * a later market overwrites the same key in the maps.
     */
    private val menuMarkets = ArrayList<ConfigMarket>()

    /**
     * Returned by getMarket and getDefaultMarket when nothing matches; it is created on first read
     * and reused after that.
     */
    private var otherMarket: ConfigMarket? = null
        get() {
            if (field == null) {
                field = ConfigMarket().apply {
                    id = -1
                    sportType = "SOCCER"
                    isLive = false
                    priority = 99999
                    description = "Digər"
                    typeId = -1
                    subTypeId = -1
                    displayOnMenu = false
                }
            }

            return field
        }

    private var otherGroup: ConfigMarketGroup? = null
        get() {
            if (field == null) {
                // Assigned before adding the default market, which may look this group up again
                field = ConfigMarketGroup().apply {
                    id = 0
                    description = "Digər"
                }
                // The market is chosen from the manager's filters at first access, and the group
                // keeps it from then on.
                field!!.addMarket(getDefaultMarket(VeldeRioManager.instance.filters.sportType, VeldeRioManager.instance.filters.bettingPhase))
            }

            return field
        }

    /**
     * Returned by getSport for a null or unknown sport key.
     */
    private var otherSport: ConfigSport? = null
        get() {
            if (field == null) {
                field = ConfigSport().apply {
                    id = 0
                    sportName = "Digər"
                    prePriority = 9999
                    livePriority = 9999
                    longTermPriority = 9999
                }
            }

            return field
        }

    init {
        for (sport in data.sports) {
            sport.sport?.let {
                sports[it] = sport
            }

            // A side effect of construction: the sport's preselected path is stored in
            // BetSlipCache under its sport key.
            if (sport.preSelectedPath?.isEmpty() == false) {
                BetSlipCache.cache[sport.sport!!] = sport.preSelectedPath!!
            }
        }

        for (marketGroup in data.marketGroups) {
            marketGroups[marketGroup.id] = marketGroup
        }

        for (market in data.markets) {
            // A later market with the same type key or id replaces the earlier one in that map.
            markets[market.marketType.key] = market
            marketByIds[market.id] = market

            if (market.displayOnMenu) {
                menuMarkets.add(market)
            }

            if (market.outcomeLookups != null) {
                for (lookup in market.outcomeLookups!!) {
                    // A null lookup name is stored as an empty string, so getOutcomeName returns
                    // non-null for any key built here.
                    outcomeLookups["${market.marketType.key}_${lookup.no}"] = lookup.name ?: ""
                }
            }
        }
    }

    /**
     * Each getter returns a new list, so callers can change it without touching the maps.
     */
    fun getMarketGroups(): MutableList<ConfigMarketGroup> = marketGroups.values.toMutableList()

    fun getMarkets(): MutableList<ConfigMarket> = markets.values.toMutableList()

    fun getSports(): MutableList<ConfigSport> = sports.values.toMutableList()

    fun getMarketGroups(sportType: String, bettingPhase: Int): List<ConfigMarketGroup> {
        // Keyed by group id, so a group reached through several matching markets appears once.
        val groups = hashMapOf<Int, ConfigMarketGroup>()
        for (group in marketGroups.values) {
            if (group.subGroups == null) continue
            for (sub in group.subGroups!!) {
                if (sub.markets == null) continue
                for (subMar in sub.markets!!) {
                    val configMarket = marketByIds[subMar.configMarketId]

                    if (configMarket == null) continue
                    else if (configMarket.isLive != (bettingPhase == 1)) continue
                    else if (!(sportType == "ALL" || configMarket.sportType == sportType)) continue

                    groups[group.id] = group
                }
            }
        }

        // Ascending priority, so first() in getDefaultMarketGroup picks the smallest priority
        // number.
        return groups.values.sortedWith { a, b -> a.priority.compareTo(b.priority) }
    }

    /**
     * This method is returns config markets that belongs to subGroup
     * @param subGroup selected subGroup
     * @return list of config markets in subGroup
     */
    fun getConfigMarkets(subGroup: ConfigMarketSubGroup): List<ConfigMarket> {
        val filters = VeldeRioManager.instance.filters
        // The live flag comes from the group selected in the filters, not from subGroup; an
        // unknown selected group counts as not live.
        val selectedGroup = marketGroups[filters.getSelectedGroupId()]
        val markets = subGroup.markets
        if (markets != null) {
            return markets.mapNotNull {
                marketByIds[it.configMarketId]?.takeIf { configMarket ->
                    configMarket.sportType == filters.sportType
                            && configMarket.isLive == (selectedGroup?.isLive ?: false)
                }
            }
        }
        return emptyList()
    }

    /**
     * This method return default market
     * @param sportType Sport name to get default market
     * @param bettingPhase Betting phase, 1 for live and 0 for pre event
     * @return default ConfigMarket
     */
    fun getDefaultMarket(sportType: String, bettingPhase: Int): ConfigMarket {
        // Sorted by group priority, then group description, then market priority, then pureName. A
        // market whose group id is missing takes the fallback group's values.
        val orderedMarkets = menuMarkets.sortedWith(compareBy<ConfigMarket>(
            { getMarketGroup(it.marketGroupId).priority },
            { getMarketGroup(it.marketGroupId).description },
            { it.priority },
            { it.pureName }
        ))

        // A bettingPhase other than 0 or 1 matches nothing, which leads to otherMarket.
        val filteredMarkets = orderedMarkets.filter {
            it.displayOnMenu
                    && it.sportType == sportType
                    && ((bettingPhase == 1 && it.isLive)
                    || (bettingPhase == 0 && !it.isLive))
        }

        // Prefers the first active market, then the first inactive one, then the fallback.
        return filteredMarkets.firstOrNull { !VeldeRioManager.instance.isInactiveMarketType(it.marketType.key) }
            ?: filteredMarkets.firstOrNull()
            ?: otherMarket!!
    }

    fun getDefaultMarketGroup(sportType: String, bettingPhase: Int): ConfigMarketGroup {
        val groups = getMarketGroups(sportType, bettingPhase)
        if (groups.isNotEmpty()) {
            return groups.first()
        } else if (bettingPhase == 1) {
            val newGroups = getMarketGroups(sportType, 0)
            if (newGroups.isNotEmpty()) {
                return newGroups.first()
            }
        }

        return otherGroup!!
    }

    fun getMarket(market: String?): ConfigMarket {
        // Falls back when the key is null or unknown.
        return market?.let { markets[it] } ?: otherMarket!!
    }

    fun getMarketById(marketId: Int): ConfigMarket? {
        return marketByIds[marketId]
    }

    fun getMarketGroup(id: Int?): ConfigMarketGroup {
        return marketGroups[id] ?: otherGroup!!
    }

    fun getOtherMarketGroup(): ConfigMarketGroup {
        return otherGroup!!
    }

    fun getOutcomeName(marketId: String?, outcome: Int): String? {
        return marketId?.let { outcomeLookups["${it}_$outcome"] }
    }

    fun getSport(sportType: String?): ConfigSport {
        return sportType?.let {
            sports[it]
        } ?: otherSport!!
    }

    fun hasData(): Boolean {
        // Only the three main tables are checked; outcome lookups and menu markets are ignored.
        return sports.isNotEmpty() && marketGroups.isNotEmpty() && markets.isNotEmpty()
    }

    /**
     * Returns the smallest priority among groups whose sub-groups list the id, or 999999 if none
     * do. For example, if groups with priorities 5 and 2 both contain it, the result is 2.
     */
    fun minGroupPriorityContainingConfigMarketId(id: Int): Int {
        var minPriority = 999999
        marketGroups.values.forEach { mg ->
            if (mg.priority < minPriority) {
                val subs = mg.subGroups ?: emptyList()
                loop@ for (sub in subs) {
                    val markets = sub.markets ?: emptyList()
                    for (market in markets) {
                        if (market.configMarketId == id) {
                            minPriority = mg.priority
                            // Leaves only this group's sub-group loop; the forEach goes on to the
                            // next group.
                            break@loop
                        }
                    }
                }
            }
        }
        return minPriority
    }

    /**
     * This method checks if subGroup has a market for the selected sport and phase.
     * @param subGroupMarkets markets in subGroup
     * @param isLive sport event phase source
     * @return true if subGroup has such a market
     */
    fun validateSubGroup(subGroupMarkets: List<ConfigSubGroupMarket>, isLive: Boolean): Boolean {
        // The sport type comes from the manager's filters, while the live flag comes from the
        // caller.
        val sportType = VeldeRioManager.instance.filters.sportType

        if (subGroupMarkets.isEmpty()) return false
        for (market in subGroupMarkets) {
            val model = marketByIds[market.configMarketId]
            if (model != null && model.isLive == isLive && model.sportType == sportType) {
                return true
            }
        }

        return false
    }
}
