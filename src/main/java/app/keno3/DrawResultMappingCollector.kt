/*
 * Translates each domain Resource for a draw result into the matching UiState and forwards it at
 * once to the wrapped collector, so downstream sees one state per upstream value, in the same
 * order.
 */
package app.keno3

import android.content.Context
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.FlowCollector

class DrawResultMappingCollector(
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
