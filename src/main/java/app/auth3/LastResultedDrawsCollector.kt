/*
 * Converts untyped Resources holding a list of last resulted draws, mapping each success element
 * to its domain model and forwarding every rebuilt Resource downstream.
 */
package app.auth3

import app.mapper2.toKenoEkspresLastResultedDrawModel
import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class LastResultedDrawsCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                // Elements are cast one at a time, so one mistyped element throws partway through
                // the list; an empty list gives an empty Success.
                val mappedData = (resource.data as List<*>).map { (it as KenoEkspresLastResultedDrawResponseModel).toKenoEkspresLastResultedDrawModel() }
                collector.emit(Resource.Success(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
