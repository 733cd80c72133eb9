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

            if (isInRange(minValue, maxValue, newVal))
                return null

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Returning "" discards the inserted text. This covers out-of-range values and text that
        // isn't an Int, such as "-" or digits past Int range.
        return ""
    }
}
