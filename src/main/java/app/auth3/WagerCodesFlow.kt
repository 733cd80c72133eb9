/*
 * Each collect wraps the caller's collector in a new WagerCodesCollector and collects upstream
 * through it, and nothing is shared between collections.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through WagerCodesCollector.
class WagerCodesFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val wagerCodesCollector = WagerCodesCollector(collector)
        flow.collect(wagerCodesCollector)
    }
}
