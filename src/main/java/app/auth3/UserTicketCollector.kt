/*
 * Converts untyped Resource values for a user ticket into domain form before forwarding them;
 * Loading is re-emitted without arguments and Error keeps only its uiError.
 */
package app.auth3

import app.mapper2.toKenoUserTicketModel
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class UserTicketCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a Resource throws here, ending the collection with a
        // ClassCastException.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                val mappedData = (resource.data as KenoUserTicketResponseModel).toKenoUserTicketModel()
                collector.emit(Resource.Success<KenoUserTicketModel>(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
