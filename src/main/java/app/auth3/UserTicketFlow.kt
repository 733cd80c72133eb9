/*
 * Maps user ticket responses to user ticket models. UserTicketFlow.collect hands the source a
 * UserTicketMapper wrapped around the given collector. The mapper converts each Success payload
 * with toKenoUserTicketModel, passes on an Error's uiError and emits a new Loading, giving one
 * output per input.
 */
package app.auth3

import app.mapper2.toKenoUserTicketModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTicketFlow(
    private val source : Flow<Resource<KenoUserTicketResponseModel>>
) : Flow<Resource<KenoUserTicketModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoUserTicketModel>>) {
        source.collect(UserTicketMapper(collector))
    }

    class UserTicketMapper(
        private val collector: FlowCollector<Resource<KenoUserTicketModel>>
    ) : FlowCollector<Resource<KenoUserTicketResponseModel>>{
        override suspend fun emit(value: Resource<KenoUserTicketResponseModel>) {
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.toKenoUserTicketModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            // A failure in the conversion or in the downstream collector surfaces from this emit
            // call.
            collector.emit(state)
        }
    }
}
