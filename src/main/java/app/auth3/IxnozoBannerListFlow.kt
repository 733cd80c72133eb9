/*
 * Presents a flow of banner response lists as banner model lists. Every collect call runs a
 * separate collection of the wrapped flow through a new IxnozoBannerListCollector.
 */
package app.auth3

import com.milavo.data.remote.model.keno.IxnozoBannerResponse
import com.milavo.domain.model.ixnozo.IxnozoBannerModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IxnozoBannerListFlow(
    private val flow: Flow<Resource<List<IxnozoBannerResponse>>>
) : Flow<Resource<List<IxnozoBannerModel>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<IxnozoBannerModel>>>) {
        flow.collect(IxnozoBannerListCollector(collector))
    }
}
