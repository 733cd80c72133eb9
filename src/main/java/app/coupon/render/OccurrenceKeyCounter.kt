package app.coupon.render

/**
 * Builds row keys; when the same base key comes up again, an occurrence
 * suffix is added so that every key stays unique.
 */
class OccurrenceKeyCounter {
    val occurrences = mutableMapOf<String, Int>()

    /**
     * Counts last as long as the instance. Example: nextKey(1, 2, 3) gives "1-2-3", then
     * "1-2-3-occ2".
     */
    fun nextKey(firstId: Int, secondId: Int, thirdId: Long, prefix: String = ""): String {
        val base = "$prefix$firstId-$secondId-$thirdId"
        val nextCount = (occurrences[base] ?: 0) + 1
        occurrences[base] = nextCount
        return if (nextCount == 1) base else "$base-occ$nextCount"
    }
}
