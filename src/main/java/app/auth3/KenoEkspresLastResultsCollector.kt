/*
 * Maps a flow of lists of Keno Ekspres last resulted draw responses into lists of domain models,
 * keeping the Resource kind of each value. collect wires source to a KenoEkspresLastResultsMapper
 * that forwards each converted value to the caller's collector in upstream order.
 */
package app.auth3

import app.mapper2.toKenoEkspresLastResultedDrawModel
import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoEkspresLastResultsCollector(
    private val source: Flow<Resource<List<KenoEkspresLastResultedDrawResponseModel>>>
) : Flow<Resource<List<KenoEkspresLastResultedDrawModel>>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>
    ) {
        source.collect(KenoEkspresLastResultsMapper(collector))
    }

    private class KenoEkspresLastResultsMapper(
        private val downstream: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>
    ) : FlowCollector<Resource<List<KenoEkspresLastResultedDrawResponseModel>>> {

        override suspend fun emit(
            value: Resource<List<KenoEkspresLastResultedDrawResponseModel>>
        ) {

            // Success is mapped element by element. A list of three responses gives three models
            // in the same order, and an empty list gives an empty list. Error keeps its uiError.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        value.data.map {
                            it.toKenoEkspresLastResultedDrawModel()
                        }
                    )

                is Resource.Error ->
                    Resource.Error(value.uiError)

                is Resource.Loading ->
                    Resource.Loading()
            }

            // The mapper's emit returns only after the downstream emit returns, so this adapter
            // adds no buffering.
            downstream.emit(result)
        }
    }
}
