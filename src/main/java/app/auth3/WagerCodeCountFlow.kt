/*
 * Every collect wraps the caller's collector in a new WagerCodeCountCollector and collects
 * upstream through it, so mapping runs once per collection.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through WagerCodeCountCollector.
class WagerCodeCountFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val wagerCodeCountCollector = WagerCodeCountCollector(collector)
        flow.collect(wagerCodeCountCollector)
    }
}
