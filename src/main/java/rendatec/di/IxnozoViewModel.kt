/*
 * Loads the latest draw list once when the view model is created, and on request one draw result
 * by id through either of two repository calls. Each repository Resource stream is wrapped in a
 * small Flow and FlowCollector pair that converts every Resource into a UiState, and each state is
 * posted to LiveData for the screen. On a successful result, the winning numbers, second winning
 * numbers and dividends are stored in fields and pushed into whichever of three adapters already
 * exist. An adapter is created only when its getter is first read, so reading it after a result
 * arrives leaves it empty until addItemsToDividendAdapter runs again.
 */
package rendatec.di

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.orDefault
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecDrawResultUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.keno.ui2.DividenAdapter
import app.keno2.NumberGridAdapter
import com.milavo.domain.model.ixnozo.Dividen
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class IxnozoViewModel @Inject constructor(
    private val ixnozoRepository: IxnozoRepository,
) : BaseViewModel() {
    /**
     * Written only from loadLastDraws; observers read the same object through lastDrawsState,
     * typed as read-only LiveData.
     */
    private val mutableLastDrawsState = MutableLiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>>()
    val lastDrawsState: LiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>>
        get() = mutableLastDrawsState

    /**
     * Shared by both draw-result loaders, so whichever loader emits last decides what observers
     * see.
     */
    private val mutableDrawResultState =
        MutableLiveData<UiState<RendaTecDrawResultUiModel>>()
    val drawResultState: LiveData<UiState<RendaTecDrawResultUiModel>>
        get() = mutableDrawResultState

    private var dividendsAdapterField: DividenAdapter? = null

    /**
     * Created on first read and kept in the backing field, so later reads return the same adapter;
     * while the field is still null, addItemsToDividendAdapter skips it.
     */
    val dividendsAdapter: DividenAdapter
        get() = dividendsAdapterField ?: DividenAdapter().also {
            dividendsAdapterField = it
        }

    private var winningAdapterField: NumberGridAdapter? = null
    val winningAdapter: NumberGridAdapter
        get() =
            winningAdapterField ?: NumberGridAdapter().also { winningAdapterField = it }

    private var secondWinningAdapterField: NumberGridAdapter? = null
    val secondWinningAdapter: NumberGridAdapter
        get() = secondWinningAdapterField ?: NumberGridAdapter().also { secondWinningAdapterField = it }

    /**
     * Stays null until the first successful draw result, then holds whether that result's
     * dividends list was null or empty.
     */
    private var noDividends: Boolean? = null

    private var winningNumbers: List<Int>? = null

    private var secondWinningNumbers: List<Int>? = null

    private var dividends: List<Dividen>? = null

    /**
     * GONE when the last successful result had a null or empty dividends list, VISIBLE otherwise;
     * before any result, it depends on what orDefault returns for null.
     */
    val emptyViewVisibility: Int
        get() = if (noDividends.orDefault()) View.GONE else View.VISIBLE

    /**
     * Runs once per view model instance, so the last-draws request is not repeated for the same
     * instance.
     */
    init {
        loadLastDraws()
    }

    private fun loadLastDraws() {
        launch {
            LastDrawsFlow(ixnozoRepository.fetchLastDrawsResult()).collectWithIndicator { state ->
                mutableLastDrawsState.value = state
            }
        }
    }

    fun loadRendaTecDrawResult(context: Context, id: String) {
        launch {
            RendaTecResultFlow(
                    ixnozoRepository.fetchRendaTecDrawResult(id),
                    context
                ).collectWithIndicator(true) { state ->
                mutableDrawResultState.value = state
                // Only Success updates the stored numbers and dividends; Loading and Error leave
                // the previous values and adapter contents in place.
                if (state is UiState.Success) {
                    val data = state.data
                    winningNumbers = data.winningNumbers
                    setSecondWinningNumbers(data.secondWinningNumbers)
                    dividends = data.dividens
                    // Example: if dividens is null or an empty list, noDividends becomes true and
                    // emptyViewVisibility returns GONE.
                    noDividends = dividends.isNullOrEmpty()
                    addItemsToDividendAdapter()
                }
            }
        }
    }

    /**
     * Same handling as loadRendaTecDrawResult, but with a different repository call and collector;
     * both write to the same LiveData and fields.
     */
    fun loadRendaTecExternalDrawResult(context: Context, id: String) {
        launch {
            RendaTecExternalResultFlow(
                    ixnozoRepository.fetchRendaTecExternalDrawResult(id),
                    context
                ).collectWithIndicator(true) { state ->
                mutableDrawResultState.value = state
                if (state is UiState.Success) {
                    val data = state.data
                    winningNumbers = data.winningNumbers
                    setSecondWinningNumbers(data.secondWinningNumbers)
                    dividends = data.dividens
                    noDividends = dividends.isNullOrEmpty()
                    addItemsToDividendAdapter()
                }
            }
        }
    }

    // Refills only the adapters that have already been created.
    fun addItemsToDividendAdapter() {
        // Each list is copied into a new ArrayList of Number before it is handed over; a null list
        // leaves that adapter's current items unchanged.
        winningNumbers?.let { numbers ->
            winningAdapterField?.apply {
                clearItems()
                setItems(ArrayList<Number>(numbers))
            }
        }

        secondWinningNumbers?.let { secondNumbers ->
            secondWinningAdapterField?.apply {
                clearItems()
                setItems(ArrayList<Number>(secondNumbers))
            }
        }

        dividends?.let { dividends ->
            dividendsAdapterField?.apply {
                clear()
                items = ArrayList(dividends)
            }
        }
    }

    /**
     * Each collect call collects the repository flow once and routes every value through
     * RendaTecResultCollector, which needs the context for toUiModel.
     */
    class RendaTecResultFlow(
        private val flow: Flow<Resource<RendaTecDrawResultModel>>,
        private val context: Context
    ) :
        Flow<UiState<RendaTecDrawResultUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<RendaTecDrawResultUiModel>>) {
            flow.collect(RendaTecResultCollector(collector, context))
        }
    }

    class RendaTecResultCollector(
        private val downstream: FlowCollector<UiState<RendaTecDrawResultUiModel>>,
        private val context: Context
    ) :
        FlowCollector<Resource<RendaTecDrawResultModel>> {
        /**
         * Maps one to one: Success becomes Success with the converted model, Error keeps its
         * uiError, and Loading keeps its progress value.
         */
        override suspend fun emit(value: Resource<RendaTecDrawResultModel>) {
            val state = when (value) {
                is Resource.Success -> UiState.Success(value.data.toUiModel(context))
                is Resource.Error -> UiState.Error(value.uiError)
                is Resource.Loading -> UiState.Loading(value.progress)
            }
            downstream.emit(state)
        }
    }

    /**
     * Same wrapping as RendaTecResultFlow, paired with its own collector for the external-result
     * repository stream.
     */
    class RendaTecExternalResultFlow(
        private val flow: Flow<Resource<RendaTecDrawResultModel>>,
        private val context: Context
    ) :
        Flow<UiState<RendaTecDrawResultUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<RendaTecDrawResultUiModel>>) {
            flow.collect(RendaTecExternalResultCollector(collector, context))
        }
    }

    class RendaTecExternalResultCollector(
        private val downstream: FlowCollector<UiState<RendaTecDrawResultUiModel>>,
        private val context: Context
    ) :
        FlowCollector<Resource<RendaTecDrawResultModel>> {
        /**
         * Same Resource to UiState mapping as RendaTecResultCollector, converting the data with
         * the same toUiModel call.
         */
        override suspend fun emit(value: Resource<RendaTecDrawResultModel>) {
            val state = when (value) {
                is Resource.Success -> UiState.Success(value.data.toUiModel(context))
                is Resource.Error -> UiState.Error(value.uiError)
                is Resource.Loading -> UiState.Loading(value.progress)
            }
            downstream.emit(state)
        }
    }

    /**
     * Only stores the list; the second adapter changes only when addItemsToDividendAdapter runs
     * afterwards.
     */
    fun setSecondWinningNumbers(secondWinning: List<Int>?) {
        secondWinningNumbers = secondWinning
    }

    /**
     * Like the draw-result wrappers, but needs no context because each last-draw model converts
     * with toUiModel alone.
     */
    class LastDrawsFlow(private val flow: Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>) :
        Flow<UiState<List<KenoEkspresLastResultedDrawUiModel>>> {
        override suspend fun collect(collector: FlowCollector<UiState<List<KenoEkspresLastResultedDrawUiModel>>>) {
            flow.collect(LastDrawsCollector(collector))
        }
    }

    class LastDrawsCollector(
        private val downstream: FlowCollector<UiState<List<KenoEkspresLastResultedDrawUiModel>>>,
    ) :
        FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>> {
        override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawModel>>) {
            // Success converts each list element in order; an empty list from the repository
            // yields Success with an empty list.
            val state = when (value) {
                is Resource.Success -> UiState.Success(value.data.map { it.toUiModel() })
                is Resource.Error -> UiState.Error(value.uiError)
                is Resource.Loading -> UiState.Loading(value.progress)
            }
            downstream.emit(state)
        }
    }
}
