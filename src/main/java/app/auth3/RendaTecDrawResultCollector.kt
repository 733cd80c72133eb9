/*
 * Converts draw result responses into RendaTecDrawResultModel values for the collector of this
 * flow. collect passes source a RendaTecDrawResultMapper that wraps that collector, so every
 * conversion happens inside source's emit calls.
 */
package app.auth3

import app.mapper2.toRendaTecDrawResultModel
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecDrawResultResponse
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each RendaTecDrawResultResponse Resource to its domain model and keeps the Resource
 * kind unchanged.
 */
class RendaTecDrawResultCollector(
    private val source: Flow<Resource<RendaTecDrawResultResponse>>
) : Flow<Resource<RendaTecDrawResultModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<RendaTecDrawResultModel>>
    ) {
        // Collecting this flow twice collects source twice, with a separate mapper each time.
        source.collect(
            RendaTecDrawResultMapper(collector)
        )
    }

    private class RendaTecDrawResultMapper(
        private val downstream: FlowCollector<Resource<RendaTecDrawResultModel>>
    ) : FlowCollector<Resource<RendaTecDrawResultResponse>> {

        override suspend fun emit(
            value: Resource<RendaTecDrawResultResponse>
        ) {
            // A when expression must be exhaustive, so these three branches cover every Resource
            // subtype. Adding a new subtype would stop this code from compiling until the new case
            // is handled here.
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

            downstream.emit(result)
        }
    }
}
