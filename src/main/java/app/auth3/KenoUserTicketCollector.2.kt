package app.auth3

import app.mapper2.IxnozoMapper
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call collects source anew and forwards one mapped value per upstream value, in the
 * same order.
 */
class KenoUserTicketCollector(
    private val source: Flow<Resource<KenoUserTicketResponseModel>>
) : Flow<Resource<KenoUserTicketModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<KenoUserTicketModel>>
    ) {
        source.collect(KenoUserTicketMapper(collector))
    }

    private class KenoUserTicketMapper(
        private val downstream: FlowCollector<Resource<KenoUserTicketModel>>
    ) : FlowCollector<Resource<KenoUserTicketResponseModel>> {

        override suspend fun emit(value: Resource<KenoUserTicketResponseModel>) {

            // Error keeps only uiError, and Loading is rebuilt with no data. An exception from the
            // mapper ends collection.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        IxnozoMapper.toKenoUserTicketModel(value.data)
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
