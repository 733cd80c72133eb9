/*
 * Maps a stream of single draw result responses to draw result models. DrawResultFlow.collect
 * passes the source a DrawResultMapper wrapped around the caller's collector. That mapper converts
 * each Success payload with toKenoEkspressDrawResultModel, copies the uiError of an Error and
 * forwards a fresh Loading.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawResultFlow(
    private val source : Flow<Resource<KenoEkspressDrawResultResponse>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>) {
        source.collect(DrawResultMapper(collector))
    }
    class DrawResultMapper(
        private val collector : FlowCollector<Resource<KenoEkspressDrawResultModel>>
    ) : FlowCollector<Resource<KenoEkspressDrawResultResponse>>{
        override suspend fun emit(value: Resource<KenoEkspressDrawResultResponse>) {
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.toKenoEkspressDrawResultModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            // emit suspends until the downstream collector returns, so a slow collector holds back
            // the source.
            collector.emit(state)
        }
    }
}
