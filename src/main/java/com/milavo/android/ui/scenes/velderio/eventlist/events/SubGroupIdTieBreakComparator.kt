/*
 * Wraps a base ConfigMarketSubGroup comparator and settles its ties by ascending id; with a
 * priority base, priorities 1 and 1 with ids 9 and 4 put id 4 first.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import com.milavo.android.models.ConfigMarketSubGroup

class SubGroupIdTieBreakComparator(
    private val base: Comparator<ConfigMarketSubGroup>
) : Comparator<ConfigMarketSubGroup> {
    override fun compare(a: ConfigMarketSubGroup, b: ConfigMarketSubGroup): Int {
        val primary = base.compare(a, b)
        return if (primary != 0) primary else compareValues(a.id, b.id)
    }
}
