/*
 * Maps the latest draw result response stream to a model stream, using the same conversion as
 * DrawResultFlow, toKenoEkspressDrawResultModel. LatestDrawResultFlow.collect hands the source a
 * LatestDrawResultMapper wrapped around the caller's collector. The mapper converts each value and
 * emits it before the source can go on.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestDrawResultFlow (
    private val source : Flow<Resource<KenoEkspressDrawResultResponse>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>) {
        source.collect(LatestDrawResultMapper(collector))
    }

    class LatestDrawResultMapper(
        private val collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>
    ) : FlowCollector<Resource<KenoEkspressDrawResultResponse>> {
        override suspend fun emit(value: Resource<KenoEkspressDrawResultResponse>) {
            // Loading is built anew with no arguments, so nothing the upstream Loading held
            // reaches the collector.
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.toKenoEkspressDrawResultModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(state)
        }
    }
}
