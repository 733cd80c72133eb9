/*
 * Draws a centred row of dots, one for each item in the pager adapter's count, with the current
 * page dark grey and the rest light grey. setViewPager takes the pager's current page and listens
 * for changes, and each change stores the position and redraws.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** A row of dots, one a page of its pager, the selected page's dot filled. */
class CirclePageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var pager: ViewPager? = null
    private var selected = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        selected = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = this@CirclePageIndicator.onPageSelected(position)
        })
        invalidate()
    }

    fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 16dp in pixels, for example 32 at density 2, whatever the parent
        // allows.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), (resources.displayMetrics.density * 16).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        // With no pager or no adapter, nothing is drawn.
        val count = pager?.adapter?.count ?: return
        val radius = height / 4f
        // Dots sit three radii apart around the centre: height 32 gives radius 8, and three dots
        // on width 200 start at 100 - 2 × 12 = 76, with centres 76, 100 and 124.
        val start = width / 2f - (count - 1) * radius * 1.5f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * radius * 3, height / 2f, radius, paint)
        }
    }
}
