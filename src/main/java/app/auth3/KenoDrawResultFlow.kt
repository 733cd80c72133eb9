/*
 * Cold flow of draw result models: every collect call collects the source again, passing each
 * value through a new KenoDrawResultCollector before it reaches the caller's collector.
 */
package app.auth3

import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KenoDrawResultFlow(
    private val source: Flow<Resource<KenoEkspressDrawResultResponseModel>>
) : Flow<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun collect(collector: FlowCollector<Resource<KenoEkspressDrawResultModel>>) {
        source.collect(KenoDrawResultCollector(collector))
    }
}
