/*
 * Converts between sp and dp by piecewise-linear interpolation over two parallel lookup tables.
 * Both directions share one interpolate routine and simply swap which table is searched. Values
 * beyond the last entry scale linearly, and negative inputs are mirrored through their absolute
 * value. Equality, hashing and toString go by table contents.
 */
package app.text

import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : ScaleConverter {

    companion object {
        private fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            // The tables cover magnitudes only, so the sign is split off and reapplied at the end,
            // which gives sign(-x) results equal to minus the result for x.
            val constrainedX = abs(x)
            val sign = sign(x)

            // binarySearch requires xs sorted ascending, otherwise the bracketing entries are
            // wrong.
            var index = xs.binarySearch(constrainedX)

            val unsignedInterpolation = if (index >= 0) {
                ys[index]
            } else {
                // Turn the negative search result into the insertion point
                index++
                index *= -1

                when (index - 1) {
                    // Past the last entry, for example x = 20 on [8, 10, 12] gives an insertion
                    // point of 3. The result is x * ys[2] / 12, using the signed x, and it returns
                    // early.
                    xs.size - 1 -> {
                        // Beyond the table: scale linearly from the last entry
                        val xMax = xs[xs.size - 1]
                        val yMax = ys[xs.size - 1]
                        // The zero check avoids dividing by zero when the last entry is 0.
                        return if (xMax == 0f) 0f else x * (yMax / xMax)
                    }
                    -1 -> {
                        // Below the first entry, the origin and the first table entry are passed
                        // as the bracketing points.
                        ScaleMath.constrainedMap(0f, ys[0], 0f, xs[0], constrainedX)
                    }
                    else -> {
                        ScaleMath.constrainedMap(ys[index - 1], ys[index], xs[index - 1], xs[index], constrainedX)
                    }
                }
            }

            return sign * unsignedInterpolation
        }
    }

    init {
        // Nonempty, equal-length tables keep every index used by interpolate in range. Otherwise
        // an IllegalArgumentException is thrown.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float {
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null) {
            return false
        } else if (other !is FontScaleConverter) {
            return false
        }
        return fromSpValues.contentEquals((other.fromSpValues)) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        // Content hashes are used so that hashCode stays consistent with the content-based equals.
        return (fromSpValues.contentHashCode() * 31) + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=" + fromSpValues.contentToString() +
            ", toDpValues=" + toDpValues.contentToString() +
            "}"
    }
}
