package app.shared.core.utils

/**
 * Date cut-offs of the coupon lists' day filters.
 */
object DateFormatter {
    /** The instant this many days before now, in milliseconds. */
    fun getTimeBeforeDays(days: Int): Long = System.currentTimeMillis() - days * 86_400_000L
}
