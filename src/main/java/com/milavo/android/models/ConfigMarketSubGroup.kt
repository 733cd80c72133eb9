/*
 * Gson-mapped market subgroup holding links to config markets by id. addMarket adds a link for a
 * market only once, and getSubGroupMarkets resolves each link against the config from the
 * VeldeRioManager singleton to filter by sport and live state. The markets list may be null after
 * deserialization, and both methods handle that.
 */
package com.milavo.android.models

import com.milavo.android.utils.manager.VeldeRioManager
import com.google.gson.annotations.SerializedName

class ConfigMarketSubGroup(id: Int, priority: Int, desc: String) {
    @SerializedName("i")
    var id: Int
    @JvmField
    @SerializedName("d")
    var description: String?
    @SerializedName("p")
    var priority: Int
    @SerializedName("m")
    var markets: ArrayList<ConfigSubGroupMarket>? = ArrayList()

    init {
        this.id = id
        this.priority = priority
        this.description = desc
    }

    /**
     * Re-creates the list if it is null, then matches on configMarketId, so adding market 5 twice
     * leaves one link. A new link gets id 0 and specialOddValue 0.0f.
     */
    fun addMarket(configMarket: ConfigMarket) {
        if (markets == null) markets = ArrayList()

        for (market1 in markets!!) {
            if (market1.configMarketId == configMarket.id) return
        }

        val subMarket = ConfigSubGroupMarket(0, configMarket.id, 0.0f)
        markets!!.add(subMarket)
    }

    /**
     * Returns a new list, but its elements are the same link objects held in markets.
     */
    fun getSubGroupMarkets(sportType: String, liveStatus: Int): ArrayList<ConfigSubGroupMarket> {
        val eventRepository = VeldeRioManager.getInstance()
        val subGroupMarkets = ArrayList<ConfigSubGroupMarket>()

        // Iterate over a copy of the markets
        val subGroups = markets?.let { ArrayList(it) } ?: emptyList()

        for (subMarket in subGroups) {
            // A link whose market id is not found in the config is dropped from the result.
            val market = eventRepository.getConfig().getMarketById(subMarket.configMarketId)

            // A sportType of "ALL" matches markets of every sport type.
            if (market != null && (market.sportType == sportType || sportType == "ALL")) {
                // A live status of 1 selects live markets, anything else pre-match markets
                if (market.isLive == (liveStatus == 1)) {
                    subGroupMarkets.add(subMarket)
                }
            }
        }

        return subGroupMarkets
    }

    override fun toString(): String {
        return "ConfigMarketSubGroup{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", priority=" + priority +
                ", markets=" + markets +
                '}'
    }
}
