/*
 * Presents a flow of support chat token responses as a flow of domain models; the mapping starts
 * only when collect is called, which wraps the given collector and collects upstream with it.
 */
package app.auth3

import com.milavo.data.remote.model.help.SupportChatTokenResponse
import com.milavo.domain.model.help.SupportChatTokenModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportChatTokenFlow(val upstream : Flow<Resource<SupportChatTokenResponse>>) : Flow<Resource<SupportChatTokenModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<SupportChatTokenModel>>) {
        upstream.collect(SupportChatTokenCollector(collector))
    }
}
