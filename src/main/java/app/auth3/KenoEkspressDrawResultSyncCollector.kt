/*
 * Applies the same per-value mapping as KenoEkspressDrawResultCollector, with the same
 * toKenoEkspressDrawResultModel mapper. Success is converted, Error keeps its uiError and Loading
 * is rebuilt with no arguments, then each result is forwarded downstream.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class KenoEkspressDrawResultSyncCollector(
    private val collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>
) : FlowCollector<Resource<KenoEkspressDrawResultResponse>> {
    override suspend fun emit(value: Resource<KenoEkspressDrawResultResponse>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.toKenoEkspressDrawResultModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // A mapper exception propagates out of emit to the upstream flow before this line runs.
        collector.emit(mapped)
    }
}
