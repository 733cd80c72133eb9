/*
 * Each collect call wraps the caller's collector in a new ExpressDrawResultCollector and collects
 * upstream through it, so mapping happens lazily for each collection.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through ExpressDrawResultCollector.
class ExpressDrawResultFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val expressDrawResultCollector = ExpressDrawResultCollector(collector)
        flow.collect(expressDrawResultCollector)
    }
}
