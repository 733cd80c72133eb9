/*
 * Lazily maps highlight responses to models: nothing runs until collect, and each collect call
 * collects the source again through a fresh HighlightCollector wrapping the caller's collector.
 */
package app.auth3

import com.milavo.data.remote.model.jalsano.ZenneRexHighlightResponse
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightFlow(
    private val source: Flow<Resource<ZenneRexHighlightResponse>>
) : Flow<Resource<ZenneRexHighlightModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<ZenneRexHighlightModel>>) {
        source.collect(HighlightCollector(collector))
    }
}
