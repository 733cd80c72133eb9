/*
 * Loads a ticket by id and publishes its states as LiveData. loadBrasaTra runs in a coroutine,
 * gets a resource flow from the repository, wraps it in BrasaTraFlow and stores each resulting
 * state in uiStateLiveData, which getUiState hands to observers.
 */
package app.keno

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.repository.KenoRepository
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The context is internal because ResourceStateCollector reads it to map successful results.
 */
@HiltViewModel
class KenoViewModel @Inject constructor(@ApplicationContext internal val context: Context,
                                        private val kenoRepository: KenoRepository): BaseViewModel() {

    private val uiStateLiveData =
        MutableLiveData<UiState<KenoSharedDetailUiModel>>()

    fun loadBrasaTra(id:String) {

        launch {
            val flow = kenoRepository.fetchSuperKenoBrasaTra(id)

            // Map each resource to a UI state, then collect with the loading indicator shown
            BrasaTraFlow(flow, this@KenoViewModel).collectWithIndicator(
                true
            ) {
                // Setting LiveData.value must happen on the main thread; each new state replaces
                // the previous one.
                uiStateLiveData.value = it
            }
        }
    }

    fun getUiState(): MutableLiveData<UiState<KenoSharedDetailUiModel>> {
        return uiStateLiveData
    }
}
