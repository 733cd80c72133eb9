/*
 * Implements the live chat API by passing each request to the injected service inside safeApiCall
 * from BaseRepository. Sending and reporting return that wrapped result unchanged. Chat history
 * maps each emitted state instead.
 */
package app.auth3

import app.data.api.LiveChatService
import app.data.api.LiveChatApi
import app.mapper2.toChatModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.livechat.ChatModel
import com.milavo.domain.model.livechat.ChatReportRequestModel
import com.milavo.domain.model.livechat.ChatRequestModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ChatRepositoryImpl @Inject constructor(private val service: LiveChatService) : BaseRepository(), LiveChatApi {

    /**
     * No return type is declared, so it is inferred from what safeApiCall returns for this service
     * call.
     */
    override suspend fun sendChatMessage(
        model: ChatRequestModel,
    ) = safeApiCall { service.sendChatMessage(model) }

    /**
     * Same pattern as sendChatMessage, with the report model passed through as given.
     */
    override suspend fun reportChat(
        model: ChatReportRequestModel,
    ) = safeApiCall { service.reportChat(model) }

    // Maps the successful response list to chat models; errors and loading states are passed on.
    override suspend fun fetchChatHistory(
        page: Int,
    ): Flow<Resource<List<ChatModel>>> = safeApiCall { service.fetchChatHistory(page) }.map { resource ->
        when (resource) {
            is Resource.Success -> Resource.Success(resource.data.map { it.toChatModel() })
            is Resource.Error -> Resource.Error(resource.uiError)
            is Resource.Loading -> Resource.Loading()
        }
    }

}
