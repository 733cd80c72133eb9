/*
 * Ordering over ConfigMarketSubGroup items in which id is looked at only when the base comparator
 * returns 0; base ties on ids 8 and 3 put id 3 first.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import com.milavo.android.models.ConfigMarketSubGroup

/** Bir comparator'a id tiebreaker ekler: Altta beraberse id artan. */
class IdTieBreakComparator(
    private val base: Comparator<ConfigMarketSubGroup>
) : Comparator<ConfigMarketSubGroup> {
    override fun compare(a: ConfigMarketSubGroup, b: ConfigMarketSubGroup): Int {
        val primary = base.compare(a, b)
        return if (primary != 0) primary else compareValues(a.id, b.id)
    }
}
