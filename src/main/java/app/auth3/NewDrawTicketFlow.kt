/*
 * Exposes a typed Resource<DrawTicketModel> stream over an untyped upstream; each collect wraps
 * the caller's collector in a new NewDrawTicketCollector and collects upstream through it.
 */
package app.auth3

import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream Resource through NewDrawTicketCollector.
class NewDrawTicketFlow(private val flow: Flow<Any?>) : Flow<Resource<DrawTicketModel>> {

    override suspend fun collect(collector: FlowCollector<Resource<DrawTicketModel>>) {
        val newDrawTicketCollector = NewDrawTicketCollector(collector)
        flow.collect(newDrawTicketCollector)
    }
}
