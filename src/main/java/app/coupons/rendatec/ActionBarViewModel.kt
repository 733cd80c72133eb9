/*
 * getToken must run before getDrawList. getToken keeps the id in ticketId, and each getDrawList
 * call then collects the repository's flow for that id. Each collected Resource is mapped to a
 * UiState and written to ticketState, which ticket() exposes as read-only LiveData.
 */
package app.coupons.rendatec

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toIxnozoSharedUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.IxnozoSharedUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The shared 4+4 ticket of RendaTecSharedDetailActivity: getToken keeps the ticket's id, getDrawList
 * loads the ticket with its draws.
 */
@HiltViewModel
class ActionBarViewModel @Inject constructor(
    private val repository: IxnozoRepository
) : BaseViewModel() {

    /**
     * Holds the latest Loading, Error or Success state. It stays unset until the first getDrawList
     * emission.
     */
    private val ticketState = MutableLiveData<UiState<IxnozoSharedUiModel>>()

    private var ticketId: String? = null

    fun ticket(): LiveData<UiState<IxnozoSharedUiModel>> = ticketState

    fun getToken(id: String) {
        ticketId = id
    }

    // Without an id nothing is loaded.
    fun getDrawList(context: Context) {
        val id = ticketId ?: return
        launch {
            // The cast is unchecked, so the flow's element type is not verified until the mapper
            // reads the data.
            @Suppress("UNCHECKED_CAST")
            (repository.fetchBrasaTraDetail(id) as Flow<Resource<KenoUserTicketModel>>).map {
                // The when covers Loading, Error and Success only. The Success branch uses the
                // passed context to build the UI model.
                when (it) {
                    is Resource.Loading -> UiState.Loading(it.progress)
                    is Resource.Error -> UiState.Error(it.uiError)
                    is Resource.Success -> UiState.Success(it.data.toIxnozoSharedUiModel(context))
                }
            }.collectWithIndicator(true) {
                // This uses setValue, which LiveData permits only on the main thread.
                ticketState.value = it
            }
        }
    }
}
