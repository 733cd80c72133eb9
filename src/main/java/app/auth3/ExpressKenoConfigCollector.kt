/*
 * Turns each network Keno Express config result into a domain config result and passes it to the
 * wrapped collector. A Success payload goes through toEkspresKenoConfigModel, Error keeps its
 * uiError, and Loading is rebuilt with no arguments.
 */
package app.auth3

import app.mapper2.toEkspresKenoConfigModel
import com.milavo.data.remote.model.keno.KenoExpressConfigResponse
import com.milavo.domain.model.keno.EkspresKenoConfigModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ExpressKenoConfigCollector(
    private val collector: FlowCollector<Resource<EkspresKenoConfigModel>>
) : FlowCollector<Resource<KenoExpressConfigResponse>> {
    override suspend fun emit(value: Resource<KenoExpressConfigResponse>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toEkspresKenoConfigModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // Mapping finishes before this call, so if the mapper throws, the downstream collector
        // never receives this value.
        collector.emit(mapped)
    }
}
