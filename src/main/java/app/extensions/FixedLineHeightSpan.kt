/*
 * Forces every line under the span to a fixed pixel height by growing or shrinking the font
 * metrics, splitting the change between descent and ascent. Example: height 61 with ascent -40 and
 * descent 10 gives a difference of 11, so 5 goes below and 6 above, ending at descent 15 and
 * ascent -46.
 */
package app.extensions

import android.graphics.Paint
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(private val height: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanStartV: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val originalHeight = fm.descent - fm.ascent
        if (originalHeight <= 0) {
            return
        }
        val diff = height - originalHeight
        if (diff != 0) {
            // Integer division gives any odd pixel to the top. For a diff of -5, bottom is -2 and
            // top is -3.
            val bottom = diff / 2
            val top = diff - bottom
            fm.descent = fm.descent + bottom
            fm.ascent = fm.ascent - top
            fm.bottom = fm.descent
            fm.top = fm.ascent
        }
    }
}
