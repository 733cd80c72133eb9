package app.util

import java.math.BigInteger

/**
 * Number of ways to pick groupSize items out of count, C(count, groupSize). A group larger than
 * count, or a negative size, gives zero; an empty group gives one. For example, 4 and 2 give 6.
 */
class CombinationCounter(count: Int, groupSize: Int) {

    val total: BigInteger

    init {
        var result = BigInteger.ZERO
        if (groupSize in 0..count) {
            // Multiplying before dividing keeps every intermediate value a whole number.
            val k = minOf(groupSize, count - groupSize)
            result = BigInteger.ONE
            for (i in 1..k) {
                result = result.multiply(BigInteger.valueOf((count - k + i).toLong()))
                    .divide(BigInteger.valueOf(i.toLong()))
            }
        }
        total = result
    }
}
