/*
 * Converts each TelnoLixResponse result into a TelnoLixModel result for the downstream collector.
 * A Success payload goes through toTelnoLixModel, Error keeps its uiError, and Loading is rebuilt
 * with no arguments.
 */
package app.auth3

import app.mapper2.toTelnoLixModel
import com.milavo.data.remote.model.keno.TelnoLixResponse
import com.milavo.domain.model.keno.TelnoLixModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class TelnoLixCollector(
    private val collector: FlowCollector<Resource<TelnoLixModel>>
) : FlowCollector<Resource<TelnoLixResponse>> {
    override suspend fun emit(value: Resource<TelnoLixResponse>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toTelnoLixModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // Because this emit runs inside the upstream emission, the upstream flow continues only
        // after the downstream collector returns.
        collector.emit(mapped)
    }
}
