/*
 * Converts new ticket responses into ticket models as they are emitted. NewTicketFlow.collect
 * wraps the downstream collector in NewTicketMapper and collects the source through it. The mapper
 * converts a Success payload with toKenoNewTicketModel, keeps only the uiError from an Error and
 * emits a new Loading.
 */
package app.auth3

import app.mapper2.toKenoNewTicketModel
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.domain.model.keno.KenoNewTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewTicketFlow(
    private val source : Flow<Resource<KenoNewTicketResponseModel>>
) : Flow<Resource<KenoNewTicketModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoNewTicketModel>>) {
        source.collect(NewTicketMapper(collector))
    }

    class NewTicketMapper(
        private val collector: FlowCollector<Resource<KenoNewTicketModel>>
    ) : FlowCollector<Resource<KenoNewTicketResponseModel>>{
        override suspend fun emit(value: Resource<KenoNewTicketResponseModel>) {
            val state = when (value) {
                is Resource.Success -> Resource.Success(value.data.toKenoNewTicketModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            // One value reaches the collector for each source value, in the same order.
            collector.emit(state)
        }
    }
}
