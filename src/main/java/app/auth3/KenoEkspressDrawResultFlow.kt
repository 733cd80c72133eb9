/*
 * Presents a flow of draw result responses as draw result models. Each collect call runs its own
 * collection of the wrapped flow through a new KenoEkspressDrawResultCollector.
 */
package app.auth3

import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoEkspressDrawResultFlow(
    private val flow: Flow<Resource<KenoEkspressDrawResultResponse>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>) {
        flow.collect(KenoEkspressDrawResultCollector(collector))
    }
}
