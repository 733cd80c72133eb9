/*
 * Converts untyped Resource values for a draw result into domain form before passing each one to
 * the wrapped collector; only a success payload is mapped, and the other states are rebuilt.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ExpressDrawResultCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a Resource throws here and ends the collection.
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                val mappedData = (resource.data as KenoEkspressDrawResultResponseModel).toKenoEkspressDrawResultModel()
                collector.emit(Resource.Success<KenoEkspressDrawResultModel>(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
