/*
 * Loads a shared ticket by id and exposes its loading, success and error states as LiveData.
 * fetchSharedTicket wraps the repository flow in TicketStateFlow, and its TicketStateMapper turns
 * each Resource into the matching UiState, mapping successful data with the given context. Each
 * mapped state is written to state. collectWinningNumbers separately gathers the winning numbers
 * of draws into drawNumbers.
 */
package app.keno.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.model.ixnozo.KenoEkspresTicketDrawModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toMegaSharedUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.Mega536SharedUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class SharedTicketViewModel @Inject constructor(
    private val repository: IxnozoRepository,
) : BaseViewModel() {

    private val state: MutableLiveData<UiState<Mega536SharedUiModel>> = MutableLiveData()
    fun getState(): LiveData<UiState<Mega536SharedUiModel>> = state

    /**
     * Only grows: collectWinningNumbers appends and nothing here clears it, so repeated calls
     * accumulate draws.
     */
    private val drawNumbers: MutableList<List<Int>> = mutableListOf()

    fun fetchSharedTicket(context: Context, ticketId: String) {
        launch {
            TicketStateFlow(repository.fetchMega536SharedTicket(ticketId), context).collectWithIndicator(
                true,
                false,
            ) {
                state.value = it
            }
        }
    }

    fun collectWinningNumbers(kenoEkspres: List<KenoEkspresTicketDrawModel>?) {
        // A null list adds nothing; a draw with null winningNumbers adds an empty list, keeping
        // one entry per draw in order.
        kenoEkspres?.forEach { eligible ->
            drawNumbers.add(eligible.winningNumbers ?: emptyList())
        }
    }

    /**
     * Collects the upstream flow again on each collect call and passes every item through the
     * mapper, so order and completion follow the repository flow.
     */
    private class TicketStateFlow(
        private val flow: Flow<Resource<KenoUserTicketModel>>,
        private val context: Context,
    ) : Flow<UiState<Mega536SharedUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<Mega536SharedUiModel>>) {
            flow.collect(
                TicketStateMapper(collector, context)
            )
        }

        private class TicketStateMapper(
            private val collector: FlowCollector<UiState<Mega536SharedUiModel>>,
            private val context: Context,
        ) : FlowCollector<Resource<KenoUserTicketModel>> {
            override suspend fun emit(value: Resource<KenoUserTicketModel>) {
                val state = when (value) {
                    is Resource.Success -> {
                        UiState.Success(
                            value.data.toMegaSharedUiModel(context)
                        )
                    }
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(state)
            }
        }
    }
}
