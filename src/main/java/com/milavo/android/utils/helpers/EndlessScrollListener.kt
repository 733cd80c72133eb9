/*
 * Scroll listener that asks the subclass for the next page when the user reaches the end of a
 * RecyclerView list. It keeps its own paging state. previousTotal holds the item count at the last
 * load, and loading stays true until the count grows past it. A shrinking count is taken as a
 * reset to the starting page.
 */
package com.milavo.android.utils.helpers

import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    var visibleThreshold = 10
    /**
     * Starts at 0 and is incremented before onLoadMore, so the first request passes page 1.
     */
    var currentPage = 0
    var previousTotal = 0
    var loading = true
    val startingPageIndex = 1
    var layoutManager: RecyclerView.LayoutManager = layoutManager

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.itemCount
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
                        null
                    )

                lastVisibleItemPosition = getLastVisibleItemPosition(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // A smaller count means the data was replaced. An empty list also re-arms loading, so the
        // first items to arrive count as a finished load.
        if (totalItemCount < previousTotal) {
            currentPage = this.startingPageIndex
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: with 40 items, last visible 35 and threshold 10, 45 > 40 makes a load possible.
        // It fires only on a downward scroll that cannot go further.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {

            // 1 checks whether the list can still scroll down
            if (!view.canScrollVertically(1) && dy > 0) {
                currentPage++

                Log.i("__Page__", "->onScrolled() -> onLoadMore()")

                onLoadMore(currentPage, totalItemCount, view)
                // Blocks further requests until the item count grows.
                loading = true
            }
        }
    }

    /**
     * Returns the largest position across the staggered spans, or 0 for an empty array.
     */
    fun getLastVisibleItemPosition(lastVisibleItemPositions: IntArray): Int {
        val size = lastVisibleItemPositions.size
        var maxSize = 0
        for (i in 0 until size) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
