package app.auth3

import app.mapper2.IxnozoMapper
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * There is no buffering or dispatcher change. Mapping and emission run in the collecting
 * coroutine, one output per input.
 */
class KenoEkspressDrawResultCollector(
    private val source: Flow<Resource<KenoEkspressDrawResultResponseModel>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>
    ) {
        source.collect(
            KenoEkspressDrawResultMapper(collector)
        )
    }

    private class KenoEkspressDrawResultMapper(
        private val downstream: FlowCollector<Resource<KenoEkspressDrawResultModel>>
    ) : FlowCollector<Resource<KenoEkspressDrawResultResponseModel>> {

        override suspend fun emit(
            value: Resource<KenoEkspressDrawResultResponseModel>
        ) {

            // A when expression must be exhaustive, so a new Resource subtype fails compilation
            // here. Loading is recreated with no arguments.
            val result = when (value) {

                is Resource.Success ->
                    Resource.Success(
                        IxnozoMapper.toKenoEkspressDrawResultModel(
                            value.data
                        )
                    )

                is Resource.Error ->
                    Resource.Error(value.uiError)

                is Resource.Loading ->
                    Resource.Loading()
            }

            // Suspends until downstream has handled the value.
            downstream.emit(result)
        }
    }
}
