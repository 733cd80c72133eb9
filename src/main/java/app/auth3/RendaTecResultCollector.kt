/*
 * Turns a flow of RendaTecDrawResultResponse resources into RendaTecDrawResultModel resources, one
 * for each upstream value and in the same order. collect runs source with a RendaTecResultMapper,
 * whose only state is the caller's collector, and the mapper forwards each converted value to it.
 */
package app.auth3

import app.mapper2.toRendaTecDrawResultModel
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecDrawResultResponse
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RendaTecResultCollector(
    private val source: Flow<Resource<RendaTecDrawResultResponse>>
) : Flow<Resource<RendaTecDrawResultModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<RendaTecDrawResultModel>>
    ) {
        // The mapper keeps no buffer. Each value is mapped and handed on within the emit call that
        // delivered it.
        source.collect(
            RendaTecResultMapper(collector)
        )
    }

    private class RendaTecResultMapper(
        private val downstream: FlowCollector<Resource<RendaTecDrawResultModel>>
    ) : FlowCollector<Resource<RendaTecDrawResultResponse>> {

        override suspend fun emit(
            value: Resource<RendaTecDrawResultResponse>
        ) {
            // toRendaTecDrawResultModel runs only for Success. If it throws, the exception
            // leaves collect and ends collection.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        value.data.toRendaTecDrawResultModel()
                    )

                is Resource.Error ->
                    Resource.Error(value.uiError)

                is Resource.Loading ->
                    Resource.Loading()
            }

            // An exception thrown by the downstream collector propagates back through
            // source.collect and ends the collection.
            downstream.emit(result)
        }
    }
}
