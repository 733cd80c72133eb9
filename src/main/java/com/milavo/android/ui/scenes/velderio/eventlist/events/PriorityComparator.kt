/*
 * Orders ConfigMarketSubGroup items by ascending priority, so lower priority values come first and
 * equal priorities return 0.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import com.milavo.android.models.ConfigMarketSubGroup

class PriorityComparator : Comparator<ConfigMarketSubGroup> {
    override fun compare(o1: ConfigMarketSubGroup, o2: ConfigMarketSubGroup): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
