/*
 * Mirrors a ScrollSynchronizer's shared offset into Compose state, registering with it on
 * creation. Pushed offsets set currentScroll and flag whether the move is animated; local scrolls
 * go back through onScrolled, and detach stops further pushes.
 */
package ui.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class SyncedScrollState(
    private val synchronizer: ScrollSynchronizer
) : ScrollSynchronizer.ScrollTarget {

    private val _currentScroll: MutableState<Int> = mutableIntStateOf(
        0
    )
    val currentScroll: MutableState<Int>
        get() = _currentScroll
    private val _isAnimating = mutableStateOf(false)
    val isAnimating: MutableState<Boolean>
        get() = _isAnimating

    init {
        synchronizer.addView(this)
    }

    override fun onScrollSettled(scrollPx: Int) {
        _isAnimating.value = false
        _currentScroll.value = scrollPx
    }

    override fun onScrollAnimating(scrollPx: Int) {
        _isAnimating.value = true
        _currentScroll.value = scrollPx
    }

    /**
     * The synchronizer drops this report while it is pushing offsets or once detached.
     */
    fun onScrolled(scroll: Int, size: Int, page: Int) {
        synchronizer.onViewScrolled(
            this, scroll, size, page
        )
    }

    fun clearScrolling() {
        _isAnimating.value = false
    }

    fun detach() {
        synchronizer.removeView(this)
    }
}
