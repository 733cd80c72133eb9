/*
 * Converts each Resource holding a support chat token response into one holding the domain token
 * model, then hands it to the downstream collector, one emission out for each emission in.
 */
package app.auth3

import app.mapper2.toSupportChatTokenModel
import com.milavo.data.remote.model.help.SupportChatTokenResponse
import com.milavo.domain.model.help.SupportChatTokenModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class SupportChatTokenCollector(val downstream : FlowCollector<Resource<SupportChatTokenModel>>) : FlowCollector<Resource<SupportChatTokenResponse>> {
    override suspend fun emit(value: Resource<SupportChatTokenResponse>) {
        val mappedResource: Resource<SupportChatTokenModel> = when(value) {
            is Resource.Error -> {
                // Only uiError is carried over; the Error is rebuilt because its payload type
                // changes.
                Resource.Error(value.uiError)
            }
            is Resource.Loading -> {
                Resource.Loading()
            }
            is Resource.Success -> {
                val apiResponse = value.data
                // Only Success has a response to convert, so the mapper runs just on this branch.
                val domainModel = apiResponse.toSupportChatTokenModel()
                Resource.Success(domainModel)
            }
        }
        downstream.emit(mappedResource)
    }
}
