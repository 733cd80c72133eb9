/*
 * Maps untyped Resource values for a new ticket into Resource<DrawTicketModel> for a typed
 * downstream collector; Loading and Error are rebuilt, with their type inferred from the
 * collector.
 */
package app.auth3

import app.mapper2.toDrawTicketModel
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel
import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class NewDrawTicketCollector(private val collector: FlowCollector<Resource<DrawTicketModel>>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Resource makes this cast throw.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                val mappedData = (resource.data as KenoNewTicketResponseModel).toDrawTicketModel()
                collector.emit(Resource.Success<DrawTicketModel>(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
