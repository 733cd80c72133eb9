/*
 * Adapts a stream of user ticket responses into ticket models. EkspresUserTicketFlow keeps no
 * state of its own. Each collect builds an EkspresUserTicketMapper for the given collector and
 * collects the source through it, giving one output per input.
 */
package app.auth3

import app.mapper2.toKenoEkspresUserTicketModel
import com.milavo.data.remote.model.keno.KenoEkspresUserTicketResponseModel
import com.milavo.domain.model.keno.KenoEkspresUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EkspresUserTicketFlow(
    private val source : Flow<Resource<KenoEkspresUserTicketResponseModel>>
) : Flow<Resource<KenoEkspresUserTicketModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspresUserTicketModel>>) {
        source.collect(EkspresUserTicketMapper(collector))
    }

    class EkspresUserTicketMapper(
        private val collector: FlowCollector<Resource<KenoEkspresUserTicketModel>>
    ) : FlowCollector<Resource<KenoEkspresUserTicketResponseModel>>{
        override suspend fun emit(value: Resource<KenoEkspresUserTicketResponseModel>) {
            // The when has no else branch, so a new Resource subtype would stop this from
            // compiling until it is handled here.
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.toKenoEkspresUserTicketModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(state)
        }
    }
}
