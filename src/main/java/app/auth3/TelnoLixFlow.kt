package app.auth3

import com.milavo.data.remote.model.keno.TelnoLixResponse
import com.milavo.domain.model.keno.TelnoLixModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collector gets its own TelnoLixCollector over a fresh collection of the
 * wrapped flow.
 */
class TelnoLixFlow(
    private val flow: Flow<Resource<TelnoLixResponse>>
) : Flow<Resource<TelnoLixModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<TelnoLixModel>>) {
        flow.collect(TelnoLixCollector(collector))
    }
}
