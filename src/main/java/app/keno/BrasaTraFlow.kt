/*
 * Turns a flow of ticket resources into a flow of UI states. It is cold: each collect call
 * collects the upstream afresh through a ResourceStateCollector that maps and forwards every
 * resource.
 */
package app.keno

import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrasaTraFlow(
    private val upstream: Flow<Resource<KenoUserTicketModel>>,
    private val viewModel: KenoViewModel
) : Flow<UiState<KenoSharedDetailUiModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<KenoSharedDetailUiModel>>) {
        upstream.collect(ResourceStateCollector(collector, viewModel))
    }
}
