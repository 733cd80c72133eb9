/*
 * Holds the state of the keno draws screen. Small Flow wrappers turn repository flows for a single
 * draw result and for the last draws into UI states, which are pushed into two LiveData fields. A
 * list of drawn numbers, set from outside, feeds a lazily created grid adapter. setDraws must be
 * called before refreshAdapter, and refreshAdapter only acts once getAdapter has created the
 * adapter.
 */
package app.keno2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class KenoViewModel @Inject constructor(
    private val repository: KenoRepository, @ApplicationContext private val context: Context
) : BaseViewModel() {

    /**
     * Both loadDrawResult and loadExternalDrawResult write here, so whichever request emits last
     * decides what observers see.
     */
    private val drawResultState = MutableLiveData<UiState<Any>>()
    private val lastDrawsState = MutableLiveData<UiState<Any>>()
    /**
     * Kept apart from the adapter; the numbers reach the grid only when refreshAdapter runs.
     */
    private var draws: List<Number>? = null
    private var adapter: NumberGridAdapter? = null

    // The last draws are requested as soon as the view model is created.
    init {
        loadLastDraws()
    }

    /**
     * Creates the adapter on the first call and returns the same instance afterwards, so the view
     * and refreshAdapter always work on one object.
     */
    fun getAdapter(): NumberGridAdapter {
        if (adapter == null) adapter = NumberGridAdapter()
        return adapter!!
    }

    fun getDrawResultState() = drawResultState
    fun getLastDrawsState() = lastDrawsState

    fun loadDrawResult(id: String) {
        launch {
            // Each Resource from the repository becomes exactly one UiState, emitted in the same
            // order, so Loading, Success and Error reach the LiveData in the order the repository
            // sends them.
            DrawResultFlow(repository.fetchEkspresKenoDrawResult(id), this@KenoViewModel)
                .collectWithIndicator { drawResultState.value = it }
        }
    }

    fun loadExternalDrawResult(externalDrawNo: String) {
        launch {
            // Fetches the draw by its external draw number but shares drawResultState and the same
            // mapping as loadDrawResult.
            ExternalDrawResultFlow(repository.fetchEkspresKenoExternalDrawResult(externalDrawNo), this@KenoViewModel)
                .collectWithIndicator { drawResultState.value = it }
        }
    }

    fun loadLastDraws() {
        launch {
            LastDrawsFlow(repository.fetchEkspresKenoLastDraws()).collect { uiState ->
                lastDrawsState.value = uiState
            }
        }
    }

    // Maps repository resources of a single draw result to UI states.
    private class DrawResultFlow(
        private val upstream: Flow<Resource<KenoEkspressDrawResultModel>>,
        private val viewModel: KenoViewModel
    ) : Flow<UiState<Any>> {
        /**
         * Nothing is fetched until a collector calls this, and each call starts a fresh collection
         * of the upstream flow.
         */
        override suspend fun collect(collector: FlowCollector<UiState<Any>>) {
            upstream.collect(object : FlowCollector<Resource<KenoEkspressDrawResultModel>> {
                override suspend fun emit(value: Resource<KenoEkspressDrawResultModel>) {
                    // Success formats dates as day.month.year - hour:minute and needs the view
                    // model's application context; Loading passes its progress through unchanged.
                    val uiStateValue: UiState<Any> = when (value) {
                        is Resource.Success -> UiState.Success(value.data.toUiModel(viewModel.context, "dd.MM.yyyy - HH:mm"))
                        is Resource.Error -> UiState.Error(value.uiError)
                        is Resource.Loading -> UiState.Loading(value.progress)
                    }

                    collector.emit(uiStateValue)
                }
            })
        }
    }

    /**
     * Applies the same mapping as DrawResultFlow to results looked up by external draw number.
     */
    private class ExternalDrawResultFlow(
        private val upstream: Flow<Resource<KenoEkspressDrawResultModel>>,
        private val viewModel: KenoViewModel
    ) : Flow<UiState<Any>> {
        override suspend fun collect(collector: FlowCollector<UiState<Any>>) {
            upstream.collect(object : FlowCollector<Resource<KenoEkspressDrawResultModel>> {
                override suspend fun emit(value: Resource<KenoEkspressDrawResultModel>) {
                    val uiStateValue: UiState<Any> = when (value) {
                        is Resource.Success -> UiState.Success(value.data.toUiModel(viewModel.context, "dd.MM.yyyy - HH:mm"))
                        is Resource.Error -> UiState.Error(value.uiError)
                        is Resource.Loading -> UiState.Loading(value.progress)
                    }

                    collector.emit(uiStateValue)
                }
            })
        }
    }

    // Maps repository resources of the last draws list to UI states.
    private class LastDrawsFlow(
        private val upstream: Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>
    ) : Flow<UiState<Any>> {
        override suspend fun collect(collector: FlowCollector<UiState<Any>>) {
            upstream.collect(object : FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>> {
                override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawModel>>) {
                    // Each draw in a successful list is mapped on its own and needs no context, so
                    // an empty list still yields a Success holding an empty list.
                    val uiStateValue: UiState<Any> = when (value) {
                        is Resource.Success -> UiState.Success(
                            value.data.map { it.toUiModel("dd.MM.yyyy - HH:mm") }

                        )
                        is Resource.Error -> UiState.Error(value.uiError)
                        is Resource.Loading -> UiState.Loading(value.progress)
                    }

                    collector.emit(uiStateValue)
                }
            })
        }
    }

    /**
     * Does nothing until getAdapter has created the adapter. A null draws list shows as empty. The
     * ArrayList copy means a later clearItems empties only the adapter's own list, never the one
     * passed to setDraws.
     */
    fun refreshAdapter() {
        adapter?.let {
            it.clearItems()
            it.setItems(ArrayList(draws ?: emptyList()))
        }
    }

    /**
     * Only stores the list; the grid shows it after the next refreshAdapter call.
     */
    fun setDraws(draws: List<Number>?) {
        this.draws = draws
    }
}
