/*
 * Converts each draw result response wrapped in a Resource into a draw result model and hands it
 * to the downstream collector. Only Success calls the mapper; Error carries its uiError, and
 * Loading is rebuilt with no arguments.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class KenoEkspressDrawResultCollector(
    private val collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>
) : FlowCollector<Resource<KenoEkspressDrawResultResponse>> {
    override suspend fun emit(value: Resource<KenoEkspressDrawResultResponse>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toKenoEkspressDrawResultModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // The upstream emit stays suspended here until the downstream collector has handled the
        // mapped value.
        collector.emit(mapped)
    }
}
