/*
 * Converts new ticket responses into ticket models, using the same conversion as NewTicketFlow,
 * toKenoNewTicketModel. collect wraps the caller's collector in NewTicketRetryMapper and collects
 * the source through it. Mapping therefore runs inside the source's emit, and each collect
 * restarts the source.
 */
package app.auth3

import app.mapper2.toKenoNewTicketModel
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.domain.model.keno.KenoNewTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewTicketRetryFlow(
    private val source : Flow<Resource<KenoNewTicketResponseModel>>
) : Flow<Resource<KenoNewTicketModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoNewTicketModel>>) {
        source.collect(NewTicketRetryMapper(collector))
    }

    class NewTicketRetryMapper(
        private val collector: FlowCollector<Resource<KenoNewTicketModel>>
    ) : FlowCollector<Resource<KenoNewTicketResponseModel>>{
        override suspend fun emit(value: Resource<KenoNewTicketResponseModel>) {
            // An Error keeps only its uiError, and a Success payload is converted before it is
            // emitted.
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.toKenoNewTicketModel())
                is Resource.Error ->Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(state)
        }
    }
}
