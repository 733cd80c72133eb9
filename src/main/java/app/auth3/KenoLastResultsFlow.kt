/*
 * Wraps the last-results response flow so collectors receive domain lists; it holds no state, so
 * each collect call collects the source again through a fresh KenoLastResultsCollector.
 */
package app.auth3

import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoLastResultsFlow(
    private val source: Flow<Resource<List<KenoEkspresLastResultedDrawResponseModel>>>
) : Flow<Resource<List<KenoEkspresLastResultedDrawModel>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>) {
        source.collect(KenoLastResultsCollector(collector))
    }
}
