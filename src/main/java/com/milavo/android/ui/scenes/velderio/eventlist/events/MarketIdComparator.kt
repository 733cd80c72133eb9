/*
 * Orders pairs by the id of their ConfigSubGroupMarket first element, ascending; the second
 * element is never read.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import com.milavo.android.models.ConfigSubGroupMarket

class MarketIdComparator : Comparator<Pair<ConfigSubGroupMarket, *>> {
    override fun compare(
        o1: Pair<ConfigSubGroupMarket, *>,
        o2: Pair<ConfigSubGroupMarket, *>
    ) = compareValues(o1.first.id, o2.first.id)
}
