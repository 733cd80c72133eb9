/*
 * Converts untyped Resource values for a draw result into domain form and forwards each one to the
 * wrapped collector; Loading is re-emitted without arguments and Error keeps only its uiError.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ExpressDrawResultMapCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val resource = value as Resource<*>) {
            is Resource.Loading -> collector.emit(Resource.Loading())
            is Resource.Success -> {
                // A null payload, or one of another type, makes this cast throw, which ends the
                // collection.
                val mappedData = (resource.data as KenoEkspressDrawResultResponseModel).toKenoEkspressDrawResultModel()
                collector.emit(Resource.Success<KenoEkspressDrawResultModel>(mappedData))
            }
            is Resource.Error -> collector.emit(Resource.Error(resource.uiError))
        }
    }
}
