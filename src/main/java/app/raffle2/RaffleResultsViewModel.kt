/*
 * Loads raffle results and winners for a screen and publishes each as a Resource through LiveData.
 * Each load first posts a loading state and then, from a coroutine in viewModelScope, posts the
 * repository result cast to the expected type. Observers therefore see loading followed by the
 * result.
 */
package app.raffle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.RaffleDraw
import com.milavo.android.network.base.BasePaginationResponse
import com.milavo.android.network.responses.RaffleDrawDetailResponse
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import raffle.data.RaffleRepository

@HiltViewModel
class RaffleResultsViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val raffleRemoteDataSource: RaffleRepository

) : BaseViewModel() {
    private val loadStateLiveData = MutableLiveData<Resource<*>>()
    val resultsLiveData = MutableLiveData<Resource<BasePaginationResponse<RaffleDraw>>>()
    private val _winnersLiveData = MutableLiveData<Resource<RaffleDrawDetailResponse>>()
    val winnersLiveData: LiveData<Resource<RaffleDrawDetailResponse>>
        get() = _winnersLiveData

    /**
     * Each results request asks for 20 draws.
     */
    private var pageSize = 20
    /**
     * Sent unchanged on each loadResults call, so the caller must set the next page before calling
     * again.
     */
    var page = 0
    var winnersPage = 1

    /**
     * This page parameter shadows the page field; it is passed straight to getRaffle.
     */
    fun loadWinners(page: Int) {
        _winnersLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            // The cast is not checked at runtime, so a mismatched Resource payload fails only
            // where an observer reads it.
            @Suppress("UNCHECKED_CAST")
            _winnersLiveData.value = raffleRemoteDataSource.getRaffle(page) as Resource<RaffleDrawDetailResponse>
        }
    }

    /**
     * Requests one page of draws filtered to the RESULTED status, using the current page and
     * pageSize.
     */
    fun loadResults() {
        resultsLiveData.value = Resource.loading(null)
        val params = HashMap<String, Any>()
        params["page"] = page
        params["size"] = pageSize
        params["drawStatuses"] = "RESULTED"
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            resultsLiveData.value = raffleRemoteDataSource.getFilteredRaffles(params) as Resource<BasePaginationResponse<RaffleDraw>>
        }
    }
}
