/*
 * Holds the screen state for recent draws and for a single draw result as LiveData of UiState.
 * Each load starts a coroutine through launch, maps every Resource from the repository to the
 * matching UiState (Loading keeps its progress, Success is converted with toUiModel, Error keeps
 * its uiError), and passes it through collectWithIndicator into the matching holder. The
 * recent-draw list is requested once, at construction.
 */
package app.injection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class KenoViewModel @Inject constructor(
    private val repository: IxnozoRepository
) : BaseViewModel() {

    /**
     * Backing holder for lastDrawsState. Only loadLastDraws writes to it.
     */
    private val _lastDrawsState = MutableLiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>>()
    /**
     * Written by both loadDrawResult and loadExternalDrawResult, so the latest emission from
     * either request replaces whatever the other one set.
     */
    private val _drawResultState = MutableLiveData<UiState<KenoEkspressDrawResultUiModel>>()

    init {
        // The fetch starts as soon as the ViewModel is built. LiveData keeps the latest value, so
        // an observer that subscribes later still receives the current state.
        loadLastDraws()
    }

    private fun loadLastDraws() {
        launch {
            (repository.fetchMegaFiveLastDraws() as Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>).map { resource ->
                when (resource) {
                    is Resource.Loading -> UiState.Loading(resource.progress)
                    is Resource.Success -> UiState.Success(resource.data.map { it.toUiModel() })
                    is Resource.Error -> UiState.Error(resource.uiError)
                }
            }.collectWithIndicator {
                // The value is assigned, not posted, so LiveData requires this block to run on the
                // main thread.
                _lastDrawsState.value = it
            }
        }
    }

    /**
     * The context is used only when a Success is mapped to its UI model.
     */
    fun loadDrawResult(context: Context, id: String) {
        launch {
            (repository.fetchMegaFiveDrawResult(id) as Flow<Resource<KenoEkspressDrawResultModel>>).map { resource ->
                when (resource) {
                    is Resource.Loading -> UiState.Loading(resource.progress)
                    is Resource.Success -> UiState.Success(resource.data.toUiModel(context))
                    is Resource.Error -> UiState.Error(resource.uiError)
                }
            }.collectWithIndicator {
                _drawResultState.value = it
            }
        }
    }

    fun loadExternalDrawResult(context: Context, id: String) {
        launch {
            (repository.fetchMegaFiveExternalDrawResult(id) as Flow<Resource<KenoEkspressDrawResultModel>>).map { resource ->
                when (resource) {
                    is Resource.Loading -> UiState.Loading(resource.progress)
                    is Resource.Success -> UiState.Success(resource.data.toUiModel(context))
                    is Resource.Error -> UiState.Error(resource.uiError)
                }
            }.collectWithIndicator {
                _drawResultState.value = it
            }
        }
    }

    // Shared by both the regular and the external draw result requests
    val drawResultState: LiveData<UiState<KenoEkspressDrawResultUiModel>>
        get() = _drawResultState

    /**
     * Read-only view over _lastDrawsState, so observers cannot change the state.
     */
    val lastDrawsState: LiveData<UiState<List<KenoEkspresLastResultedDrawUiModel>>>
        get() = _lastDrawsState
}
