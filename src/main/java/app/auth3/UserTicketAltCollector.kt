/*
 * Converts untyped Resource values for a user ticket into domain form and forwards each one to the
 * wrapped collector; only a success payload is mapped.
 */
package app.auth3

import app.mapper2.toKenoUserTicketModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class UserTicketAltCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                // A null or mistyped payload throws on this cast and stops the collection.
                val mappedData = (resource.data as KenoUserTicketResponseModel).toKenoUserTicketModel()
                collector.emit(Resource.Success<KenoUserTicketModel>(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
