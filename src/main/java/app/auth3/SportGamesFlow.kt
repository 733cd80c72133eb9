/*
 * Provides the game list flow returned by JalsaNoRepositoryImpl; all work is deferred until a
 * caller collects it.
 */
package app.auth3

import com.milavo.data.remote.model.jalsano.ZenneRexGameResponse
import com.milavo.domain.model.jalsano.ZenneRexGameModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms DTO → Domain before emitting.
 */
internal class SportGamesFlow(
    private val source: Flow<Resource<List<ZenneRexGameResponse>>>
) : Flow<Resource<List<ZenneRexGameModel>>> {
    /**
     * Each call builds a new SportGamesCollector, so concurrent collectors never share an adapter.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<ZenneRexGameModel>>>) {
        source.collect(SportGamesCollector(collector))
    }
}
