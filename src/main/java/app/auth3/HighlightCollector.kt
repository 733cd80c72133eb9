/*
 * Adapts a stream of highlight response resources into highlight model resources, sending one
 * output per input value; HighlightFlow wraps each downstream collector in it.
 */
package app.auth3

import app.mapper2.toZenneRexHighlightModel
import com.milavo.data.remote.model.jalsano.ZenneRexHighlightResponse
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightCollector(
    private val downstream: FlowCollector<Resource<ZenneRexHighlightModel>>
) : FlowCollector<Resource<ZenneRexHighlightResponse>> {

    override suspend fun emit(value: Resource<ZenneRexHighlightResponse>) {
        // This when has no else branch, so it compiles only while these three branches cover
        // Resource. Error keeps only uiError, and Loading is rebuilt with no arguments.
        val mapped: Resource<ZenneRexHighlightModel> = when (value) {
            is Resource.Success -> Resource.Success(
                value.data.toZenneRexHighlightModel()
            )
            is Resource.Error   -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        downstream.emit(mapped)
    }
}
