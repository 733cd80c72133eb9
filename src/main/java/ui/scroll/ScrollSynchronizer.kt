/*
 * Keeps every registered scroll target at one shared pixel offset and derives the current page
 * from it. A target reports its own scroll through onViewScrolled, which records the offset,
 * learns the page size and pushes the offset to the other targets; scrollBy, scrollToPage and
 * onFling instead push a computed offset to all targets. Listeners are told only after the push
 * ends and only when the page changed, while pageFlow also publishes the current page.
 */
package ui.scroll

import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScrollSynchronizer {
    interface OffsetListener { fun onCurrentPageChanged(page: Int) }

    interface ScrollTarget {
        fun onScrollSettled(scrollPx: Int)
        fun onScrollAnimating(scrollPx: Int)
    }

    /**
     * Insertion-ordered set, so adding a target twice keeps one entry and pushes run in
     * registration order.
     */
    private val views = java.util.LinkedHashSet<ScrollTarget>()
    private val pageState = MutableStateFlow(0)
    val pageFlow: StateFlow<Int> = pageState.asStateFlow()
    private val listeners = mutableListOf<OffsetListener>()
    var currentPage = 0
        private set
    var pageSize = 0
    var scrollPx = 0
        private set
    // Guards against re-entrant updates while the views are being synced
    private var updating = false
    private val flingFraction = 0.25f
    private var pageCount = 1

    fun reset() {
        views.clear(); listeners.clear()
        scrollPx = 0; setCurrentPage(0); pageSize = 0; setPageCount(1)
    }

    fun setPageCount(count: Int) { pageCount = count.coerceAtLeast(1) }

    fun addView(view: ScrollTarget) { views.add(view); view.onScrollSettled(scrollPx) }
    fun removeView(view: ScrollTarget) { views.remove(view) }
    /**
     * Holds at most one listener; passing null just removes it.
     */
    fun setListener(listener: OffsetListener?) { listeners.clear(); if (listener != null) listeners.add(listener) }

    fun onViewScrolled(source: ScrollTarget, scroll: Int, size: Int, page: Int) {
        if (updating || !views.contains(source)) return
        updating = true
        scrollPx = scroll
        // Page size only grows: a size of 0, or 1000 after 1080 was known, is ignored.
        if (size > 0 && (pageSize == 0 || size >= pageSize)) pageSize = size
        val prev = currentPage
        val effectiveSize = if (size > 0) size else pageSize
        // Nearest page: scroll 1700 with size 1000 gives (1700 + 500) / 1000 = 2.
        if (effectiveSize > 0) setCurrentPage((scroll + effectiveSize / 2) / effectiveSize)
        // A non-negative page from the view overrides the rounded one.
        if (page >= 0) setCurrentPage(page)
        views.forEach { if (it !== source) it.onScrollSettled(scroll) }
        updating = false
        if (currentPage != prev) listeners.forEach { it.onCurrentPageChanged(currentPage) }
    }

    fun scrollBy(delta: Int) {
        val size = pageSize
        if (size <= 0) return
        // With 3 pages of 1000 px, offsets are clamped to 0..2000.
        val maxScroll = (pageCount - 1) * size
        val newScroll = (scrollPx + delta).coerceIn(0, maxScroll)
        if (newScroll == scrollPx) return
        val prev = currentPage
        updating = true; scrollPx = newScroll
        if (size > 0) setCurrentPage((newScroll + size / 2) / size)
        views.forEach { it.onScrollSettled(newScroll) }
        updating = false
        if (currentPage != prev) listeners.forEach { it.onCurrentPageChanged(currentPage) }
    }

    fun scrollToPage(page: Int, animate: Boolean) {
        if (pageSize <= 0) return
        val prev = currentPage; setCurrentPage(page); val scroll = currentPage * pageSize
        updating = true; scrollPx = scroll
        views.forEach { if (animate) it.onScrollAnimating(scroll) else it.onScrollSettled(scroll) }
        updating = false
        if (currentPage != prev) listeners.forEach { it.onCurrentPageChanged(currentPage) }
    }

    fun onFling(page: Int, offset: Float, velocity: Float, threshold: Int) {
        val size = pageSize; if (size <= 0) return
        val maxPage = (pageCount - 1)
        // Dragging past a quarter page, 250 px of 1000, changes page without a fast fling.
        val dist = size * flingFraction
        val target = when {
            // Velocity above the threshold wins over distance; positive values step back a page,
            // negative ones forward.
            abs(velocity) > threshold -> if (velocity > 0) page - 1 else page + 1
            abs(offset) > dist -> if (offset > 0) page - 1 else page + 1
            else -> page
        }.coerceIn(0, maxPage)
        scrollToPage(target, animate = true)
    }

    private fun setCurrentPage(page: Int) {
        currentPage = page.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        pageState.value = currentPage
    }
}
