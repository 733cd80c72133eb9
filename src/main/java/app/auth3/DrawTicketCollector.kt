/*
 * Turns a flow of keno ticket responses into a flow of DrawTicketModel resources, one output per
 * input and in the same order. Collecting this flow collects source with a DrawTicketMapper
 * wrapped around the caller's collector, so each collection runs source again.
 */
package app.auth3

import app.mapper2.toDrawTicketModel
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawTicketCollector(
    private val source: Flow<Resource<KenoNewTicketResponseModel>>
) : Flow<Resource<DrawTicketModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<DrawTicketModel>>
    ) {
        // A new mapper is made for every collect call, so no state is shared between collectors.
        source.collect(DrawTicketMapper(collector))
    }

    private class DrawTicketMapper(
        private val downstream: FlowCollector<Resource<DrawTicketModel>>
    ) : FlowCollector<Resource<KenoNewTicketResponseModel>> {

        override suspend fun emit(value: Resource<KenoNewTicketResponseModel>) {

            // A when expression must be exhaustive, so these three branches cover every Resource
            // subtype, and only Success data goes through the mapping call.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        value.data.toDrawTicketModel()
                    )

                is Resource.Error ->
                    Resource.Error(value.uiError)

                is Resource.Loading ->
                    Resource.Loading()
            }

            downstream.emit(result)
        }
    }
}
