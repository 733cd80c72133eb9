/*
 * Converts each user ticket response result into a user ticket model result and forwards it to the
 * wrapped collector. Only Success is mapped; Error keeps its uiError, and Loading is rebuilt with
 * no arguments.
 */
package app.auth3

import app.mapper2.toKenoUserTicketModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class KenoUserTicketCollector(
    private val collector: FlowCollector<Resource<KenoUserTicketModel>>
) : FlowCollector<Resource<KenoUserTicketResponseModel>> {
    override suspend fun emit(value: Resource<KenoUserTicketResponseModel>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toKenoUserTicketModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // The downstream collector runs inside the upstream emission, so the upstream flow resumes
        // only after this returns.
        collector.emit(mapped)
    }
}
