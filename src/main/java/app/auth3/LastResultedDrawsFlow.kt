/*
 * Turns a stream of lists of last resulted draw responses into lists of models. collect wraps the
 * caller's collector in LastResultedDrawsMapper and collects the source with it. Each Success list
 * is mapped element by element in order, so three responses give three models at the same
 * positions.
 */
package app.auth3

import app.mapper2.toKenoEkspresLastResultedDrawModel
import com.milavo.data.remote.model.keno.KenoEkspresLastResultedDrawResponse
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastResultedDrawsFlow(
    private val source : Flow<Resource<List<KenoEkspresLastResultedDrawResponse>>>
) : Flow<Resource<List<KenoEkspresLastResultedDrawModel>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>) {
        source.collect(LastResultedDrawsMapper(collector))
    }

    class LastResultedDrawsMapper(
        private val collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>
    ) : FlowCollector<Resource<List<KenoEkspresLastResultedDrawResponse>>>{
        override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawResponse>>) {
            // Only the Success branch maps items, and an Error passes on just its uiError.
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.map { item -> item.toKenoEkspresLastResultedDrawModel() })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(state)
        }
    }
}
