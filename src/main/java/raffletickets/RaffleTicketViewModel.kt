/*
 * Requests ticket pages and single tickets through RaffleRepository and publishes each as a
 * Resource: loading first, then the result. Paging is driven from outside, because nothing here
 * advances page. Callers set page and call resetPage before a new status filter, and totalPages is
 * only held here for them.
 */
package raffletickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.base.BasePaginationRequest
import com.milavo.android.network.base.BasePaginationResponse
import com.milavo.android.network.responses.RaffleTicketResponse
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import raffle.data.RaffleRepository

/**
 * The member's raffle tickets, a page at a time for the chosen statuses, and one draw's ticket
 * for the detail screen.
 */
@HiltViewModel
class RaffleTicketViewModel @Inject constructor(
    private val raffleRemoteDataSource: RaffleRepository
) : BaseViewModel() {

    private val _ticketsLiveData = MutableLiveData<Resource<BasePaginationResponse<RaffleTicketResponse>>>()
    val ticketsLiveData: LiveData<Resource<BasePaginationResponse<RaffleTicketResponse>>> get() = _ticketsLiveData
    private val ticketLiveData = MutableLiveData<Resource<RaffleTicketResponse>>()

    /**
     * resetPage returns both counters to 0, and page is sent unchanged in each request.
     */
    var page = 0
    var totalPages = 0
    private val pageSize = 20

    fun resetPage() {
        page = 0
        totalPages = 0
    }

    /**
     * The cast checks only the Resource type, so a different payload type surfaces only when an
     * observer reads data.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadTickets(statusList: ArrayList<String>) {
        _ticketsLiveData.value = Resource.loading(null)
        // viewModelScope runs on the main thread, so setting value directly is allowed, and the
        // job is cancelled along with the view model.
        viewModelScope.launch {
            _ticketsLiveData.value = raffleRemoteDataSource.getPage(
                BasePaginationRequest(page, pageSize, statusList)
            ) as Resource<BasePaginationResponse<RaffleTicketResponse>>
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadTicket(drawId: Int) {
        ticketLiveData.value = Resource.loading(null)
        // Each Resource the flow emits replaces the previous one until the flow completes or the
        // scope is cancelled.
        viewModelScope.launch {
            (raffleRemoteDataSource.getRaffleResponse(drawId) as Flow<Resource<RaffleTicketResponse>>)
                .collect { ticketLiveData.value = it }
        }
    }

    fun ticketResource(): LiveData<Resource<RaffleTicketResponse>> = ticketLiveData
}
