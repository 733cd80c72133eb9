/*
 * Fetches a token through the injected repository and shows each loading step as a UiState on
 * LiveData. The Resource flow is wrapped in ResourceMappingFlow, which turns each item into the
 * matching UiState and passes it to StateEmitter. StateEmitter writes it to the LiveData. Nothing
 * runs until loadSupportChatToken collects the chain inside launch.
 */
package support.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.api.BonusApi
import com.milavo.domain.model.help.SupportChatTokenModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.help.SupportChatTokenUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class SupportChatViewModel @Inject constructor(private val helpRepository: BonusApi) : BaseViewModel() {

    private val uiStateLiveData = MutableLiveData<UiState<SupportChatTokenUiModel>>()
    val uiState: LiveData<UiState<SupportChatTokenUiModel>> get() = uiStateLiveData


    fun loadSupportChatToken() {
        launch {

            helpRepository.fetchBonuses().toUiModelFlow().collect(StateEmitter())
        }
    }

    private inner class StateEmitter : FlowCollector<UiState<SupportChatTokenUiModel>> {

        override suspend fun emit(value: UiState<SupportChatTokenUiModel>) {
            // setValue, unlike postValue, must be called on the main thread, so the collection has
            // to run there.
            uiStateLiveData.setValue(value)
        }
    }

    private fun Flow<Resource<SupportChatTokenModel>>.toUiModelFlow() =
        ResourceMappingFlow(this)

    private class ResourceMappingFlow(
        private val source: Flow<Resource<SupportChatTokenModel>>
    ) :
        Flow<UiState<SupportChatTokenUiModel>> {

        // Each collect starts a fresh collection of the source and maps items one to one, with no
        // buffering.
        override suspend fun collect(collector: FlowCollector<UiState<SupportChatTokenUiModel>>) {
            source.collect(ResourceMappingCollector(collector))
        }

        private class ResourceMappingCollector(private val downstream: FlowCollector<UiState<SupportChatTokenUiModel>>) :
            FlowCollector<Resource<SupportChatTokenModel>> {

            override suspend fun emit(value: Resource<SupportChatTokenModel>) {
                // Each Resource becomes exactly one UiState, carrying the data converted by
                // toUiModel, the uiError or the progress.
                downstream.emit(
                    when (value) {
                        is Resource.Success -> UiState.Success(value.data.toUiModel())
                        is Resource.Error -> UiState.Error(value.uiError)
                        is Resource.Loading -> UiState.Loading(value.progress)
                    }
                )
            }
        }
    }
}
