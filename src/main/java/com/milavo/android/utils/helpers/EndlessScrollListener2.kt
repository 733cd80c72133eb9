/*
 * Pages a RecyclerView: a subclass supplies onLoadMore, and this listener calls it when the list
 * is scrolled or dragged to its end. The loading flag gates both triggers. It is set right after
 * each request and cleared only when onScrolled sees the item count grow, so one page is requested
 * at a time.
 */
package com.milavo.android.utils.helpers

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener2 : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so the first request asks for page 1; a shrinking list resets it to
     * startingPage, so the next request asks for page 2.
     */
    private var currentPage = 0
    private var previousItemCount = 0
    private var loading = true
    private var visibleThreshold = 10
    private val startingPage = 1

    private var previousScrollState = RecyclerView.SCROLL_STATE_IDLE

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A drag (1) that settles to idle (0) at the bottom loads the next page
        if (!recyclerView.canScrollVertically(1)
            && previousScrollState == RecyclerView.SCROLL_STATE_DRAGGING
            && newState == RecyclerView.SCROLL_STATE_IDLE
            && !loading) {
            currentPage++
            Log.i("__Page__", "->onScrollStateChanged() -> onLoadMore() (manual trigger)")
            onLoadMore(currentPage, previousItemCount, recyclerView)
            loading = true
        }
        previousScrollState = newState
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        Log.i("__Page__", "->onScrolled()")
        val layoutManager = view.layoutManager ?: return

        val lastItem = layoutManager.itemCount
        val firstVisible = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1

        // Reset when collection is cleared
        if (lastItem < previousItemCount) {
            currentPage = startingPage
            previousItemCount = lastItem
            if (lastItem == 0) loading = true
        }

        if (loading && lastItem > previousItemCount) {
            loading = false
            previousItemCount = lastItem
        }

        // Example: first visible 45, threshold 10 and 50 items give 55 > 50, so the end counts as
        // near; without a LinearLayoutManager firstVisible is -1.
        val isBottom = (firstVisible + visibleThreshold) > lastItem

        if (!loading && isBottom && !view.canScrollVertically(1) && dy > 0) {
            currentPage++
            Log.i("__Page__", "->onScrolled() -> onLoadMore()")
            onLoadMore(currentPage, lastItem, view)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /**
     * With the count at 0, the next onScrolled that sees any items clears loading.
     */
    fun clearPrevious() {
        Log.i("__Page__", "->clearPrevious()")
        previousItemCount = 0
    }
}
