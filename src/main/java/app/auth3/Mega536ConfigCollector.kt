/*
 * Adapts a flow of Mega536ConfigResponse resources into Mega536ConfigModel resources, with one
 * output per input and in upstream order. Each collect call starts a new collection of source
 * through a new Mega536ConfigMapper, which holds only the caller's collector.
 */
package app.auth3

import app.mapper2.toMega536ConfigModel
import com.milavo.data.remote.model.ixnozo.mega536.Mega536ConfigResponse
import com.milavo.domain.model.ixnozo.mega536.Mega536ConfigModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Mega536ConfigCollector(
    private val source: Flow<Resource<Mega536ConfigResponse>>
) : Flow<Resource<Mega536ConfigModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<Mega536ConfigModel>>
    ) {
        source.collect(Mega536ConfigMapper(collector))
    }

    private class Mega536ConfigMapper(
        private val downstream: FlowCollector<Resource<Mega536ConfigModel>>
    ) : FlowCollector<Resource<Mega536ConfigResponse>> {

        override suspend fun emit(
            value: Resource<Mega536ConfigResponse>
        ) {

            // Error passes its uiError through unchanged, and Loading is rebuilt with no arguments
            // instead of reusing the upstream instance.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        value.data.toMega536ConfigModel()
                    )

                is Resource.Error ->
                    Resource.Error(value.uiError)

                is Resource.Loading ->
                    Resource.Loading()
            }

            // An exception thrown by the downstream collector propagates back through
            // source.collect.
            downstream.emit(result)
        }
    }
}
