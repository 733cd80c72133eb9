/*
 * Presents a flow of network config results as domain config results. Each collect call collects
 * the wrapped flow anew through its own ExpressKenoConfigCollector, so collectors share no state.
 */
package app.auth3

import com.milavo.data.remote.model.keno.KenoExpressConfigResponse
import com.milavo.domain.model.keno.EkspresKenoConfigModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExpressKenoConfigFlow(
    private val flow: Flow<Resource<KenoExpressConfigResponse>>
) : Flow<Resource<EkspresKenoConfigModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<EkspresKenoConfigModel>>) {
        flow.collect(ExpressKenoConfigCollector(collector))
    }
}
