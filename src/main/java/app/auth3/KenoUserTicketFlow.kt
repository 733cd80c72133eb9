/*
 * Presents a flow of user ticket responses as user ticket models. Every collect call collects the
 * wrapped flow anew through a fresh KenoUserTicketCollector.
 */
package app.auth3

import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoUserTicketFlow(
    private val flow: Flow<Resource<KenoUserTicketResponseModel>>
) : Flow<Resource<KenoUserTicketModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoUserTicketModel>>) {
        flow.collect(KenoUserTicketCollector(collector))
    }
}
