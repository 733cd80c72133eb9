/*
 * Reports list scroll changes to optional callbacks from a composable. One effect emits whether
 * the list sits at its very top, starting with the current value and then on each change. The
 * other calls onVisible when scrolling starts and onHidden when it stops. Each effect restarts
 * when its callbacks change.
 */
package eventlist.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow

@Composable
fun ScrollStateEffects(
    listState: LazyListState,
    onVisible: (() -> Unit)?,
    onHidden: (() -> Unit)?,
    onScrollStateChanged: ((Boolean) -> Unit)?
) {
    val isAtTop = remember {derivedStateOf { listState.isListAtTop()}}

    LaunchedEffect(onScrollStateChanged) {
        snapshotFlow { isAtTop.value }.collect { atTop ->
            onScrollStateChanged?.invoke(atTop)
        }
    }

    LaunchedEffect(onVisible, onHidden) {
        if (onVisible == null && onHidden == null) return@LaunchedEffect
        // onHidden only fires after a preceding onVisible
        var wasVisible = false
        // Here visible means a scroll is in progress, not that the list is on screen.
        snapshotFlow { listState.isScrollInProgress }.collect { visible ->
            if (visible) {
                wasVisible = true
                onVisible?.invoke()
            } else {
                if (wasVisible) onHidden?.invoke()
                wasVisible = false
            }
        }
    }
}

private fun LazyListState.isListAtTop(): Boolean {
    return firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
}
