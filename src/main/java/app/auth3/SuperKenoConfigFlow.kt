/*
 * Presents a flow of Super Keno config responses as config models. Each collect call runs a
 * separate collection of the wrapped flow through a new SuperKenoConfigCollector.
 */
package app.auth3

import com.milavo.data.remote.model.keno.SuperKenoConfigResponse
import com.milavo.domain.model.keno.SuperKenoConfigModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuperKenoConfigFlow(
    private val flow: Flow<Resource<SuperKenoConfigResponse>>
) : Flow<Resource<SuperKenoConfigModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<SuperKenoConfigModel>>) {
        flow.collect(SuperKenoConfigCollector(collector))
    }
}
