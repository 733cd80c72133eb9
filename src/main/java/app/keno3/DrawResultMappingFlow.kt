/*
 * Presents an upstream flow of draw-result Resources as a flow of UiStates. Each call to collect
 * collects the upstream anew through a fresh translating collector, so the mapping runs lazily,
 * value by value, in the caller's coroutine.
 */
package app.keno3

import android.content.Context
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DrawResultMappingFlow(
    private val flow: Flow<Resource<KenoEkspressDrawResultModel>>,
    private val context: Context
) : Flow<UiState<KenoEkspressDrawResultUiModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<KenoEkspressDrawResultUiModel>>) {
        flow.collect(DrawResultMappingCollector(collector, context))
    }
}
