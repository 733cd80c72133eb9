/*
 * Loads the latest draws as soon as the view model is created, and loads one draw result on
 * request, either by id or by external draw number. Each repository Resource is mapped to a
 * UiState and posted to LiveData. Both draw-result paths end in applyDrawResult, which publishes
 * the state and, on success, merges winners and amounts into the prize-level list. Adapters are
 * created lazily when first read, and the update methods do nothing until that has happened.
 */
package app.keno.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.keno.ui2.DividenAdapter
import app.keno2.NumberGridAdapter
import com.milavo.domain.model.ixnozo.Dividen
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class KenoViewModel @Inject constructor(
    private val repository: KenoRepository,
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    private var _lastDrawsAdapter: NumberGridAdapter? = null
    /**
     * The adapter is created on first read and cached, so every later read returns the same
     * instance. updateLastDrawsAdapter uses the backing field, so it never creates one.
     */
    val lastDrawsAdapter: NumberGridAdapter get() = _lastDrawsAdapter ?: NumberGridAdapter().also { _lastDrawsAdapter = it }
    /**
     * loadLastDraws never fills this. updateLastDrawsAdapter shows whatever a caller stored here
     * and treats null as an empty list.
     */
    var lastDraws: List<Number>? = null
    private val _lastDrawsState = MutableLiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>>()
    val lastDrawsState: MutableLiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>> get() = _lastDrawsState

    private var _dividendAdapter: DividenAdapter? = null
    val dividendAdapter: DividenAdapter get() = _dividendAdapter ?: DividenAdapter().also { _dividendAdapter = it }

    private val _drawResultState = MutableLiveData<UiState<KenoEkspressDrawResultUiModel>>()
    val drawResultState: MutableLiveData<UiState<KenoEkspressDrawResultUiModel>> get() = _drawResultState

    // Prize levels shown before a draw result has been loaded
    private var dividends: List<Dividen>? = listOf(
        Dividen(10, null, null),
        Dividen(9, null, null),
        Dividen(8, null, null),
        Dividen(7, null, null),
        Dividen(6, null, null),
        Dividen(5, null, null),
        Dividen(1, null, null),
    )

    init {
        // The fetch starts before any observer attaches, and LiveData keeps the latest state for
        // observers that arrive later.
        loadLastDraws()
    }

    private fun loadLastDraws() {
        launch {
            repository.fetchSuperKenoLastDraws()
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.map { it.toUiModel("dd.MM.yyyy") })
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { _lastDrawsState.value = it }
        }
    }

    fun loadDrawResult(id: String) {
        launch {
            val flow = repository.fetchSuperKenoDrawResult(id)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toUiModel(context, "dd.MM.yyyy"))
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
            // Unlike loadLastDraws, every state goes through applyDrawResult, so Loading and Error
            // also replace drawResultState.
            flow.collectWithIndicator { state ->
                applyDrawResult(state)
            }
        }
    }

    fun loadExternalDrawResult(externalDrawNo: String) {
        launch {
            val flow = repository.fetchSuperKenoExternalDrawResult(externalDrawNo)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toUiModel(context, "dd.MM.yyyy"))
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
            flow.collectWithIndicator { state ->
                applyDrawResult(state)
            }
        }
    }

    private fun applyDrawResult(state: UiState<KenoEkspressDrawResultUiModel>) {
        _drawResultState.value = state
        if (state is UiState.Success) {
            // Results are matched to levels by position, not by level value. Three result entries
            // fill levels 10, 9 and 8, and levels 7, 6, 5 and 1 get null winners and amounts.
            // Entries past the seventh are dropped. The levels carry over between loads, so a
            // later result overwrites every amount.
            dividends = dividends?.mapIndexed { index, dividen ->
                val item = state.data.dividends?.getOrNull(index)
                Dividen(dividen.level, item?.winners, item?.amount)
            }
            updateDividendAdapter()
        }
    }

    fun updateLastDrawsAdapter() {
        _lastDrawsAdapter?.apply {
            // The old rows are cleared before the copy of lastDraws is set.
            clearItems()
            setItems(ArrayList(lastDraws ?: emptyList()))
        }
    }

    fun updateDividendAdapter() {
        dividends?.let { list ->
            _dividendAdapter?.apply {
                // The copy is taken with ArrayList, so the adapter holds its own list.
                clear()
                items = ArrayList(list)
            }
        }
    }

}
