/*
 * When its DisposableEffect ends, calls the connection's onScrollingChange with false if both
 * exist; otherwise it does nothing.
 */
package eventlist.content

import androidx.compose.runtime.DisposableEffectResult
import ui.scroll.HeaderScrollConnection

internal class SelectionDisposable(
    val scrollState: HeaderScrollConnection?
) : DisposableEffectResult {
    override fun dispose() {
        if (scrollState != null) {
            scrollState.onScrollingChange?.invoke(false)
        }
    }
}
