/*
 * A shared intent callback that accepts any Intent and does nothing.
 */
package app.extensions

import android.content.Intent

object IntentNoOp : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Do nothing
    }
}
