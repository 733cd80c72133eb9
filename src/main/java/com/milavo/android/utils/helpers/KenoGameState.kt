/*
 * Holds process-wide keno play state in a companion: keyed buckets of entries (four by default),
 * the combination size, two counts and four flags. resolveSelectionCount maps the combination to a
 * count, using countFullBuckets for combination 5, and stores the result as repeatCount;
 * computeRepeatUnits divides that count by 3. selectionCountOf applies the same table to a saved
 * ticket, and getTicketAmount returns that as a Double. reset restores the buckets, combination,
 * counts and flagThree, and leaves the other three flags unchanged.
 */
package com.milavo.android.utils.helpers

import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import app.extensions.orDefault

abstract class KenoGameState {
    companion object {
        /**
         * Bucket keys run from 0 to 3, and each list holds untyped entries.
         */
        private var buckets: ArrayList<Pair<Int, ArrayList<Any>>> =
            arrayListOf(0 to arrayListOf(), 1 to arrayListOf(), 2 to arrayListOf(), 3 to arrayListOf())
        private var combination: Int = 5
        private var selectedCount: Int = 1
        private var repeatCount: Int = 1
        private var flagThree = false
        private var flagFour = false
        private var flagOne = false
        private var flagTwo = false

        fun getCombination(): Int = combination

        fun getFlagOne(): Boolean = flagOne

        fun getRepeatCount(): Int = repeatCount

        fun countFullBuckets(): Int {
            // Example: with combination 5 and bucket sizes 5, 3, 5 and 0, the count is 2.
            return getBuckets().filter { (_, bucket) -> bucket.size == getCombination() }.size
        }

        fun isFlagFour(): Boolean = flagFour

        fun isFlagThree(): Boolean = flagThree

        fun getTicketAmount(ticket: KenoUserTicketModel): Double {
            val total = selectionCountOf(ticket)
            return total.toDouble() / 1
        }

        fun reset() {
            setBuckets(arrayListOf(0 to arrayListOf(), 1 to arrayListOf(), 2 to arrayListOf(), 3 to arrayListOf()))
            setCombination(5)
            setSelectedCount(1)
            setRepeatCount(1)
            setFlagThree(false)
            TemplateState.reset()
        }

        fun setFlagThree(value: Boolean) { flagThree = value }

        fun setFlagOne(value: Boolean) { flagOne = value }

        fun setFlagTwo(value: Boolean) { flagTwo = value }

        fun setBuckets(value: ArrayList<Pair<Int, ArrayList<Any>>>) { buckets = value }

        fun setFlagFour(value: Boolean) { flagFour = value }

        fun setSelectedCount(value: Int) { selectedCount = value }

        fun setRepeatCount(value: Int) { repeatCount = value }

        fun setCombination(value: Int) { combination = value }

        fun getBuckets(): ArrayList<Pair<Int, ArrayList<Any>>> = buckets

        fun resolveSelectionCount(): Int {
            val result = when (getCombination()) {
                // For combination 5 the result depends on how many buckets are full; 6 to 13 use
                // fixed counts, and any other value yields 5.
                5 -> countFullBuckets()
                6 -> 6
                7 -> 21
                8 -> 56
                9 -> 126
                10 -> 252
                11 -> 462
                12 -> 792
                13 -> 1287
                else -> 5
            }
            setRepeatCount(result)
            return getRepeatCount()
        }

        /**
         * Integer division: combination 8 gives 56 / 3 = 18, and repeatCount is overwritten with
         * 56 along the way.
         */
        fun computeRepeatUnits(): Int = resolveSelectionCount() / 3

        fun selectionCountOf(model: KenoUserTicketModel): Int {
            return when (model.combination) {
                // Uses the ticket's panel count where the live state uses full buckets; all other
                // combinations match resolveSelectionCount.
                5 -> model.panels?.size.orDefault()
                6 -> 6
                7 -> 21
                8 -> 56
                9 -> 126
                10 -> 252
                11 -> 462
                12 -> 792
                13 -> 1287
                else -> 5
            }
        }
    }
}
