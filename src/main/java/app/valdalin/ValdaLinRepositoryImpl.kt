package app.valdalin

import app.data.api.StatisticsApi
import app.mapper2.toEventTallaRaList
import app.mapper2.toEventTallaRaMap
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.valdalin.EventTallaRaModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valdalin.api.ValdaLinApi
import javax.inject.Inject

/**
 * The event details' play statistics (the most played tabs), missing from the tree and written
 * from its callers: each call wraps one ValdaLinApi call in safeApiCall and maps the answer with
 * the ValdaLin mappers.
 */
class ValdaLinRepositoryImpl @Inject constructor(
    private val service: ValdaLinApi
) : BaseRepository(), StatisticsApi {

    /** The plays of an event in one betting phase, keyed by their time. */
    override suspend fun fetchStatistics(id: Int, page: Int): Flow<Resource<Map<String, EventTallaRaModel>>> =
        safeApiCall { service.getEventTallaRa(id, page) }.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(resource.data.toEventTallaRaMap())
                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading(resource.progress)
            }
        }

    /** The most played pick of the last hour, the last day and all time. */
    override suspend fun fetchStatisticsDetail(id: Int): Flow<Resource<List<EventTallaRaModel>>> =
        safeApiCall { service.getEventTallaRaResult(id) }.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(resource.data.toEventTallaRaList())
                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading(resource.progress)
            }
        }
}
