/*
 * Presents a draw result response flow as a draw result model flow. Each collect call starts a
 * separate collection of the wrapped flow through a new KenoEkspressDrawResultSyncCollector.
 */
package app.auth3

import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoEkspressDrawResultSyncFlow(
    private val flow: Flow<Resource<KenoEkspressDrawResultResponse>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>) {
        flow.collect(KenoEkspressDrawResultSyncCollector(collector))
    }
}
