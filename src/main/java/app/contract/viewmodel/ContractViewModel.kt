/*
 * Holds LiveData streams that a screen observes for a contract load, a live-chat load and a
 * contract-version update, plus a logout result. Each load method starts a coroutine that takes a
 * Flow of Resource from the session API and wraps it in a private extension that turns each
 * Resource into a UiState. It then collects that flow into an inner collector that writes the
 * matching MutableLiveData. The wrapping flows are cold, so the source flow runs only once collect
 * is called.
 */
package app.contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.data.api.LiveChatApi
import app.data.api.SessionApi
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.model.contract.ContractModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.contract.ContractUiModel
import com.milavo.presentation.util.UiState
import com.milavo.presentation.util.toUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@HiltViewModel
class ContractViewModel @Inject constructor(
    private val contractRepository: SessionApi, private val liveChatRepository: LiveChatApi,
    private val loginRemoteDataSource: LoginRemoteDataSource
) : BaseViewModel() {
    /**
     * Written only by ContractStateCollector, so it reflects the flow started in loadContract.
     */
    private val _contractState = MutableLiveData<UiState<ContractUiModel>>()
    val contractState: LiveData<UiState<ContractUiModel>> get() = _contractState
    /**
     * Holds the same UI model type as the contract state but is fed only by loadLiveChat.
     */
    private val _liveChatState = MutableLiveData<UiState<ContractUiModel>>()
    val liveChatState: LiveData<UiState<ContractUiModel>> get() = _liveChatState
    /**
     * Keeps the domain ContractModel rather than a UI model, because the version flow skips
     * toUiModel.
     */
    private val _contractVersionState = MutableLiveData<UiState<ContractModel>>()
    val contractVersionState: LiveData<UiState<ContractModel>> get() = _contractVersionState
    private val pendingState = MutableLiveData<Any>()
    private val errorState = MutableLiveData<Any>()
    /**
     * Passed as a whole to the login data source, which owns what gets posted into it.
     */
    val loginState = MutableLiveData<Resource<Any?>?>()

    // true loads the contract, false loads the live chat contract
    fun setLoadingFlag(loading: Boolean = true) {
        // The handler from ExceptionHelper applies to this outer coroutine, which only chooses the
        // branch; each branch starts its own coroutine.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            if (loading) loadContract() else loadLiveChat()
        }
    }

    /**
     * The clearSession result is cast to a Resource flow and fed to contractState.
     */
    fun loadContract() {
        launch {
            (contractRepository.clearSession() as Flow<Resource<ContractModel>>)
                .contractStateFlow()
                .collect(ContractStateCollector())
        }
    }

    /**
     * The fetchSession result ends up in liveChatState, not contractState.
     */
    fun loadLiveChat() {
        launch {
            (contractRepository.fetchSession() as Flow<Resource<ContractModel>>)
                .liveChatStateFlow()
                .collect(LiveChatStateCollector())
        }
    }

     fun submitLoginState() {
        loginRemoteDataSource.logout(loginState)
    }

    /**
     * A null argument leaves its key out. For example, ("3", null) sends only
     * userContractVersion=3, and two nulls still send an empty map.
     */
    fun updateContractVersions(userContractVersion: String?,
                               promotionContractVersion: String?) {

        val map = HashMap<String, Any>()
        userContractVersion?.let {
            map["userContractVersion"] = it
        }
        // The promotion version is stored under the key personalContractVersion.
        promotionContractVersion?.let {
            map["personalContractVersion"] = it
        }

        launch {
            (contractRepository.updateSession(map) as Flow<Resource<ContractModel>>)
                .contractVersionStateFlow()
                .collect(ContractVersionStateCollector())
        }
    }

    /**
     * Setting value on LiveData must happen on the main thread, so the collecting coroutine has to
     * run there.
     */
    inner class ContractStateCollector: FlowCollector<UiState<ContractUiModel>> {
        override suspend fun emit(model: UiState<ContractUiModel>) {
            _contractState.value = model
        }
    }

    /**
     * Success data goes through toUiModel, Error keeps its uiError, and Loading keeps its
     * progress. Each upstream item yields exactly one UiState.
     */
    private fun Flow<Resource<ContractModel>>.contractStateFlow(): Flow<UiState<ContractUiModel>> =
        object : Flow<UiState<ContractUiModel>> {
            override suspend fun collect(collector: FlowCollector<UiState<ContractUiModel>>) {
                val resources = this@contractStateFlow
                resources.collect {
                    when(it) {
                        is Resource.Success -> collector.emit(UiState.Success(it.data.toUiModel()))
                        is Resource.Error -> collector.emit(UiState.Error(it.uiError))
                        is Resource.Loading -> collector.emit(UiState.Loading(it.progress))
                    }
                }
            }
        }

    /**
     * Routes the mapped live-chat states into _liveChatState.
     */
    inner class LiveChatStateCollector: FlowCollector<UiState<ContractUiModel>> {
        override suspend fun emit(model: UiState<ContractUiModel>) {
            _liveChatState.value = model
        }
    }

    /**
     * Has the same mapping as contractStateFlow; only its caller and collector differ.
     */
    private fun Flow<Resource<ContractModel>>.liveChatStateFlow(): Flow<UiState<ContractUiModel>> =
        object : Flow<UiState<ContractUiModel>> {
            override suspend fun collect(collector: FlowCollector<UiState<ContractUiModel>>) {
                val resources = this@liveChatStateFlow
                resources.collect {
                    when(it) {
                        is Resource.Success -> collector.emit(UiState.Success(it.data.toUiModel()))
                        is Resource.Error -> collector.emit(UiState.Error(it.uiError))
                        is Resource.Loading -> collector.emit(UiState.Loading(it.progress))
                    }
                }
            }
        }

    inner class ContractVersionStateCollector: FlowCollector<UiState<ContractModel>> {
        override suspend fun emit(model: UiState<ContractModel>) {
            _contractVersionState.value = model
        }
    }

    /**
     * Conversion is left entirely to toUiState, so the emitted state carries the domain model
     * unchanged.
     */
    private fun Flow<Resource<ContractModel>>.
            contractVersionStateFlow(): Flow<UiState<ContractModel>> =
        object : Flow<UiState<ContractModel>> {
            override suspend fun collect(collector: FlowCollector<UiState<ContractModel>>) {
                val resources = this@contractVersionStateFlow
                resources.collect {
                    // Runs once per upstream Resource, in order, and suspends until the collector
                    // has set the LiveData.
                    collector.emit(it.toUiState())
                }
            }
        }
}
