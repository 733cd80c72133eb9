/*
 * DisposableEffect result with an empty dispose, for effects needing no cleanup.
 */
package eventlist.content

import androidx.compose.runtime.DisposableEffectResult

internal object NoopDisposable : DisposableEffectResult {
    override fun dispose() {}
}
