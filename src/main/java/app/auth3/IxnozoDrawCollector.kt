/*
 * Converts RendaTecConfigResponse resources from source into IxnozoDrawModel resources for whoever
 * collects this flow. collect hands source a private IxnozoDrawMapper bound to the caller's
 * collector, and the mapper converts each value and forwards it inside the same emit call.
 */
package app.auth3

import app.mapper2.toIxnozoDrawModel
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecConfigResponse
import com.milavo.domain.model.ixnozo.IxnozoDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps source without changing its timing. Each upstream Resource yields exactly one
 * IxnozoDrawModel Resource.
 */
class IxnozoDrawCollector(
    private val source: Flow<Resource<RendaTecConfigResponse>>
) : Flow<Resource<IxnozoDrawModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<IxnozoDrawModel>>
    ) {
        source.collect(
            IxnozoDrawMapper(collector)
        )
    }

    private class IxnozoDrawMapper(
        private val downstream: FlowCollector<Resource<IxnozoDrawModel>>
    ) : FlowCollector<Resource<RendaTecConfigResponse>> {

        override suspend fun emit(value: Resource<RendaTecConfigResponse>) {

            // Only Success data passes through toIxnozoDrawModel. Error keeps its uiError, and
            // Loading is rebuilt with no arguments instead of reusing the upstream instance.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        value.data.toIxnozoDrawModel()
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
