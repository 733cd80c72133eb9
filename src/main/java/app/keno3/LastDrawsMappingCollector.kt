/*
 * Turns each Resource holding the last resulted draws into a UiState for the wrapped collector. On
 * success every draw in the list is converted to its UI model, so an empty list yields a Success
 * with an empty list.
 */
package app.keno3

import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import kotlinx.coroutines.flow.FlowCollector

class LastDrawsMappingCollector(
    private val collector: FlowCollector<UiState<*>>
) : FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>{
    override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawModel>>) {
        collector.emit(
            when (value) {
                is Resource.Success -> UiState.Success(value.data.map { it.toUiModel() })
                is Resource.Error -> UiState.Error(value.uiError)
                is Resource.Loading -> UiState.Loading(value.progress)
            }
        )
    }
}
