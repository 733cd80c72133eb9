/*
 * Converts untyped Resources holding a list of wager code counts, mapping each element of a
 * success payload to its domain model and forwarding every rebuilt Resource.
 */
package app.auth3

import app.mapper2.toWagerCodeCountModel
import com.milavo.data.remote.model.ixnozo.WagerCodeCountResponseModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class WagerCodeCountCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                // An empty list yields an empty Success, and one mistyped element throws partway
                // through the mapping.
                val mappedData = (resource.data as List<*>).map { (it as WagerCodeCountResponseModel).toWagerCodeCountModel() }
                collector.emit(Resource.Success(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
