/*
 * Converts each Super Keno config response result into a domain config result for the downstream
 * collector. A Success payload goes through toSuperKenoConfigModel, Error keeps its uiError, and
 * Loading is rebuilt with no arguments.
 */
package app.auth3

import app.mapper2.toSuperKenoConfigModel
import com.milavo.data.remote.model.keno.SuperKenoConfigResponse
import com.milavo.domain.model.keno.SuperKenoConfigModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuperKenoConfigCollector(
    private val collector: FlowCollector<Resource<SuperKenoConfigModel>>
) : FlowCollector<Resource<SuperKenoConfigResponse>> {
    override suspend fun emit(value: Resource<SuperKenoConfigResponse>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toSuperKenoConfigModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // If the mapper throws, the exception leaves emit and the downstream collector never sees
        // this value.
        collector.emit(mapped)
    }
}
