package app.extensions

import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import android.view.View

fun NestedScrollView.scrollToBottomDelayed() {
    // Runs scrollToBottom 100 ms later on the view's message queue, not immediately.
    postDelayed({ scrollToBottom() }, 100)
}

// Scrolls just far enough to show the bottom of the last child
fun NestedScrollView.scrollToBottom() {
    val lastChild: View? = children.lastOrNull()
    if (lastChild == null) return

    val bottom = lastChild.bottom + paddingBottom
    // Example: last child bottom 900 plus padding 20, scrollY 400 and height 500 give delta 20.
    val delta = bottom - (scrollY + height)
    if (delta <= 0) return

    smoothScrollBy(0, delta)
}
