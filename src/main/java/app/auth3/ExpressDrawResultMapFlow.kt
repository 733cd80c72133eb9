/*
 * Every collect call creates a fresh ExpressDrawResultMapCollector around the caller's collector
 * and collects upstream through it, so no state is shared between collections.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through ExpressDrawResultMapCollector.
class ExpressDrawResultMapFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val expressDrawResultMapCollector = ExpressDrawResultMapCollector(collector)
        flow.collect(expressDrawResultMapCollector)
    }
}
