/*
 * Converts every Resource emitted for an externally looked-up draw result into the corresponding
 * UiState and emits it immediately to the wrapped collector, keeping the order and one output per
 * input.
 */
package app.keno3

import android.content.Context
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.FlowCollector

class ExternalDrawResultMappingCollector(
    private val collector: FlowCollector<UiState<KenoEkspressDrawResultUiModel>>,
    private val context: Context
) : FlowCollector<Resource<KenoEkspressDrawResultModel>> {
    override suspend fun emit(value: Resource<KenoEkspressDrawResultModel>) {
        collector.emit(
            when (value) {
                is Resource.Success -> UiState.Success(value.data.toUiModel(context))
                is Resource.Error -> UiState.Error(value.uiError)
                is Resource.Loading -> UiState.Loading(value.progress)
            }
        )
    }
}
