/*
 * Serves the support chat token through the bonus API; the token request runs via safeApiCall, and
 * its flow is wrapped so that collectors receive domain models instead of responses.
 */
package app.auth3

import app.data.api.BonusApi
import app.support.SupportChatApi
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.help.SupportChatTokenModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SupportChatRepositoryImpl @Inject constructor(val service: SupportChatApi) : BaseRepository(), BonusApi {
    override suspend fun fetchBonuses(): Flow<Resource<SupportChatTokenModel>> {
        return SupportChatTokenFlow(safeApiCall { service.getChatToken() } )
    }
}
