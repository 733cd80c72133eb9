package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through NewDrawTicketCollector.
class NewDrawTicketFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new collector on every collect call keeps each collection independent.
        val newDrawTicketCollector = NewDrawTicketCollector(collector)
        flow.collect(newDrawTicketCollector)
    }
}
