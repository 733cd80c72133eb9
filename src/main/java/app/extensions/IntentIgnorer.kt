package app.extensions

import android.content.Intent

/**
 * Intent callback that discards its argument, for places needing an (Intent) -> Unit.
 */
object IntentIgnorer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Do nothing (ignores the intent)
    }
}
