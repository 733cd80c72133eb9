package app.auth3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through LastResultedDrawsCollector.
class LastResultedDrawsFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A new collector is made for every collect call, so no state is shared.
        val lastResultedDrawsCollector = LastResultedDrawsCollector(collector)
        flow.collect(lastResultedDrawsCollector)
    }
}
