/*
 * Converts untyped Resources holding a list of user wager codes, mapping each success element to
 * its domain model and forwarding Loading and Error rebuilt.
 */
package app.auth3

import app.mapper2.toUserWagerCodeModel
import com.milavo.data.remote.model.ixnozo.UserWagerCodeResponse
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class WagerCodesCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                // Each element is cast separately, so a single mistyped element throws, and an
                // empty list maps to an empty Success.
                val mappedData = (resource.data as List<*>).map { (it as UserWagerCodeResponse).toUserWagerCodeModel() }
                collector.emit(Resource.Success(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
