package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through UserTicketCollector.
class UserTicketFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new collector is made on every collect call, so each collection maps independently.
        val userTicketCollector = UserTicketCollector(collector)
        flow.collect(userTicketCollector)
    }
}
