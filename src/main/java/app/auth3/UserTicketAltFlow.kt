/*
 * Each collect builds a new UserTicketAltCollector around the caller's collector and collects
 * upstream through it, mapping values as they arrive.
 */
package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through UserTicketAltCollector.
class UserTicketAltFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val userTicketAltCollector = UserTicketAltCollector(collector)
        flow.collect(userTicketAltCollector)
    }
}
