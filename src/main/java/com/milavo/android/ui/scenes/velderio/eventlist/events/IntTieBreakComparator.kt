/*
 * Orders Ints by a base comparator and falls back to ascending numeric order when base calls two
 * values equal.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

class IntTieBreakComparator(
    private val base: Comparator<Int>
) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        val primary = base.compare(a, b)
        return if (primary != 0) primary else compareValues(a, b)
    }
}
