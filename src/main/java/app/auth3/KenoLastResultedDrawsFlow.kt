/*
 * Presents a flow of last resulted draw response lists as lists of draw models. Each collect call
 * collects the wrapped flow separately through a new KenoLastResultedDrawsCollector, so collectors
 * share no state.
 */
package app.auth3

import com.milavo.data.remote.model.keno.KenoEkspresLastResultedDrawResponse
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoLastResultedDrawsFlow(
    private val flow: Flow<Resource<List<KenoEkspresLastResultedDrawResponse>>>
) : Flow<Resource<List<KenoEkspresLastResultedDrawModel>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>) {
        flow.collect(KenoLastResultedDrawsCollector(collector))
    }
}
