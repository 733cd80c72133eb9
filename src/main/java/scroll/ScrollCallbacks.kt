package scroll

/**
 * The event list's horizontal drag callbacks: the touch handler over the list reads the pages'
 * current offset, reports each drag step and the release with its velocity, and the fragment
 * hears when such a drag starts and ends. Missing from the tree; written from its callers.
 */
class ScrollCallbacks {
    fun interface ReleaseListener {
        fun onRelease(startOffset: Int, dx: Float, velocity: Float, minFlingVelocity: Int)
    }

    var offsetProvider: (() -> Int)? = null
    var scrollListener: ((Float) -> Unit)? = null
    var releaseListener: ReleaseListener? = null
    var scrollChanged: ((Boolean) -> Unit)? = null

    fun setOnScrollChanged(listener: (Boolean) -> Unit) {
        scrollChanged = listener
    }
}
