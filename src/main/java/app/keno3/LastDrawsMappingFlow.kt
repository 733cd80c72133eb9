/*
 * Exposes the last-draws Resource flow as a UiState flow; each collect call collects the upstream
 * through a new LastDrawsMappingCollector, converting values one by one.
 */
package app.keno3

import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastDrawsMappingFlow(private val flow:Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>) : Flow<UiState<*>>  {
    override suspend fun collect(collector: FlowCollector<UiState<*>>) {
        flow.collect(LastDrawsMappingCollector(collector))
    }
}
