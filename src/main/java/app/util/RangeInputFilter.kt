package app.util

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] that only allows numbers between min and max values
 */

class RangeInputFilter(minValue: String, maxValue: String) : InputFilter {
    /**
     * Both bounds are parsed once, here. A non-numeric bound throws NumberFormatException from the
     * constructor.
     */
    private val minValue: Int = minValue.toInt()
    private val maxValue: Int = maxValue.toInt()

    fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // The bounds may arrive in either order: isInRange(10, 1, 5) is true.
        return if (b > a) c in a..b else c in b..a
    }

    // True if appending more digits to a positive partial value can bring it into range.
    private fun canReachRange(value: Int): Boolean {
        if (value <= 0) return false
        val lo = minOf(minValue, maxValue).toLong()
        val hi = maxOf(minValue, maxValue).toLong()
        var low = value.toLong()
        var high = value.toLong()
        while (low <= hi) {
            if (high >= lo) return true
            low *= 10
            high = high * 10 + 9
        }
        return false
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // Remove the string under the cursor to check the value after the new char is inserted
            val input = dest.toString().substring(0, dstart) + source.toString() + dest
                .toString()
                .substring(dend)
            // An empty result is accepted so that the field can be cleared. Returning null keeps
            // the edit as typed.
            if (input.isEmpty())
                return null

            val newVal = input.toInt()

            if (isInRange(minValue, maxValue, newVal) || canReachRange(newVal))
                return null

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Returning "" discards the inserted text. This covers out-of-range values that more digits
        // cannot bring into range, and text that
        // isn't an Int, such as "-" or digits past Int range.
        return ""
    }
}
