/*
 * Sits between an upstream flow and its collector, turning each Resource of CybeMexBrasaTraModel
 * into the matching UiState and passing it on; only the Success branch needs the view model, for
 * the context used to build the UI model.
 */
package app.cybemex.coupon

import com.milavo.domain.model.cybemex.CybeMexBrasaTraModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.FlowCollector

class BrasaTraUiMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: CybeMexBrasaTraViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val resource = value as Resource<CybeMexBrasaTraModel>
        val uiState = when (resource) {
            is Resource.Error -> {
                UiState.Error(uiError = resource.uiError)
            }

            is Resource.Success -> {
                val uiData = resource.data.toUiModel(
                    context = viewModel.context
                )
                UiState.Success(uiData)
            }

            is Resource.Loading -> {
                UiState.Loading(progress = resource.progress)
            }
        }
        // One UiState goes out per upstream value, in the same order, since emit suspends until
        // the downstream collector has handled it.
        collector.emit(uiState)
    }
}
