/*
 * Repository for the two game endpoints: each call wraps a service request in safeApiCall and
 * returns a flow that converts response resources to domain models when collected.
 */
package app.auth3

import app.data.api.JalsaNoApi
import app.jalsano.JalsaNoService
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.jalsano.ZenneRexGameModel
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel
import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class JalsaNoRepositoryImpl @Inject constructor(
    private val gamesService: JalsaNoService
) : BaseRepository(), JalsaNoApi {

    override suspend fun fetchVirtualSports(categoryId: String):
            Flow<Resource<List<ZenneRexGameModel>>> {
        // The request inside this lambda is handed to safeApiCall; conversion to domain models
        // happens only when the returned SportGamesFlow is collected.
        val source = safeApiCall {
            gamesService.fetchVirtualSports(categoryId)
        }
        return SportGamesFlow(source)
    }

    override suspend fun fetchVirtualHighlights(
        request: ZenneRexHighlightRequest
    ): Flow<Resource<ZenneRexHighlightModel>> {
        val source = safeApiCall {
            gamesService.fetchVirtualHighlights(request)
        }
        return HighlightFlow(source)
    }
}
