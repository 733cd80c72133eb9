/*
 * Maps each game list resource from upstream into domain game models and emits it to the
 * downstream collector supplied by SportGamesFlow.
 */
package app.auth3

import app.mapper2.toZenneRexGameModel
import com.milavo.data.remote.model.jalsano.ZenneRexGameResponse
import com.milavo.domain.model.jalsano.ZenneRexGameModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SportGamesCollector(
    private val downstream: FlowCollector<Resource<List<ZenneRexGameModel>>>
) : FlowCollector<Resource<List<ZenneRexGameResponse>>> {

    override suspend fun emit(value: Resource<List<ZenneRexGameResponse>>) {
        // Success lists map per element in order; Error keeps only uiError; Loading becomes a
        // fresh Loading with no arguments.
        val mapped: Resource<List<ZenneRexGameModel>> = when (value) {
            is Resource.Success -> Resource.Success(
                value.data.map { it.toZenneRexGameModel() }
            )
            is Resource.Error   -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        downstream.emit(mapped)
    }
}
