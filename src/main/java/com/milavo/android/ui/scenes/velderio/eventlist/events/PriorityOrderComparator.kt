/*
 * Sorts ConfigMarketSubGroup items by ascending priority; equal priorities return 0, leaving their
 * order to any wrapping comparator.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import com.milavo.android.models.ConfigMarketSubGroup

class PriorityOrderComparator : Comparator<ConfigMarketSubGroup> {
    override fun compare(a: ConfigMarketSubGroup, b: ConfigMarketSubGroup): Int =
        compareValues(a.priority, b.priority)
}
