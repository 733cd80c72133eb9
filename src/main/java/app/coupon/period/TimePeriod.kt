/*
 * Maps positions to periods: findByOrdinal returns null for an unknown index, adjustForInclusive
 * raises every index except 0 by one, and getDayOffset lowers every ordinal except 0 by one.
 */
package app.coupon.period

/**
 * Selectable time intervals, each with its length in days.
 */
enum class TimePeriod(val value: Int) {
    A_DAY(1),
    TWO_DAYS(2),
    A_WEEK(7),
    A_MONTH(30),
    THREE_MONTHS(90),
    ONE_YEAR(365);

    companion object {
        fun findByOrdinal(index: Int): TimePeriod? {
            return entries.find { it.ordinal == index }
        }

        fun adjustForInclusive(index: Int): Int {
            return if (index == 0) index else index + 1
        }

        fun getDayOffset(interval: TimePeriod): Int {
            return if (interval.ordinal == 0) interval.ordinal else interval.ordinal - 1
        }
    }
}
