/*
 * Lays out items like a plain LinearLayoutManager but changes smooth scrolling so the target item
 * ends up centered in the RecyclerView instead of just brought into view. smoothScrollToPosition
 * builds a CenterSmoothScroller for the requested position and hands it to startSmoothScroll. The
 * scroller then works out the centering offset and its own speed.
 */
package com.milavo.android.utils

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault

class CenterLayoutManager : LinearLayoutManager {

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
    ) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // NO_POSITION means there is no target, so no scroller is started.
        if (position == RecyclerView.NO_POSITION) return

        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(
            recyclerView,
            recyclerView.context
        )
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Example of the centering offset: a box of 0..1000 has its center at 500 and a view of
     * 100..300 has its center at 200, giving 300 pixels of travel; snapPreference plays no part.
     */
    class CenterSmoothScroller(val recyclerView: RecyclerView, context: Context) : LinearSmoothScroller(context) {

        // Offset that puts the view's center on the center of the box.
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // The result is milliseconds per pixel: at 400 dpi it is 0.25, and a null
            // DisplayMetrics goes through orDefault(1).
            return 100f / (displayMetrics?.densityDpi).orDefault(1)
        }
    }
}
