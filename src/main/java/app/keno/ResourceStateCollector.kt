/*
 * Maps each Resource to the matching UiState and emits it downstream, one state per resource and
 * in upstream order. Success data is converted with the owner's application context, while Error
 * and Loading carry their uiError and progress across unchanged.
 */
package app.keno

import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.mapper.toKenoSharedUiModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.FlowCollector

class ResourceStateCollector(
    private val downstream: FlowCollector<UiState<KenoSharedDetailUiModel>>,
    private val owner: KenoViewModel
) : FlowCollector<Resource<KenoUserTicketModel>> {
    override suspend fun emit(resource: Resource<KenoUserTicketModel>) {

        val newState = when (resource) {
            is Resource.Success -> UiState.Success(
                resource.data.toKenoSharedUiModel(owner.context))
            is Resource.Error -> UiState.Error(resource.uiError)
            is Resource.Loading -> UiState.Loading(resource.progress)
        }

        // emit suspends until the downstream collector has handled the state.
        downstream.emit(newState)
    }
}
