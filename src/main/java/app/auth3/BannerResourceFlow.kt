/*
 * Wraps a flow of banner responses so that collecting it yields banner models; each collect call
 * subscribes upstream through a fresh mapping collector around the caller's collector.
 */
package app.auth3

import com.milavo.data.remote.model.epoz.EPozBannerResponse
import com.milavo.domain.model.epoz.EPozBannerModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerResourceFlow(val upstream : Flow<Resource<List<EPozBannerResponse>>>) : Flow<Resource<List<EPozBannerModel>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<EPozBannerModel>>>) {
        upstream.collect(BannerResourceCollector(collector))
    }
}
