/*
 * Ends a DisposableEffect by removing its pre-draw listener from the view's current
 * ViewTreeObserver, which stops the listener's per-frame calls.
 */
package eventlist.content

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class PreDrawListenerDisposable(
    val view: View,
    val listener: ViewTreeObserver.OnPreDrawListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
