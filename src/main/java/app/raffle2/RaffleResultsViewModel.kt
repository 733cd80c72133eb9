package app.raffle2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.network.base.Resource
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
    val resultsLiveData = MutableLiveData<Resource<*>>()
    private val _winnersLiveData = MutableLiveData<Resource<*>>()
    val winnersLiveData: LiveData<Resource<*>>
        get() = _winnersLiveData

    private var pageSize = 20
    var page = 0
    var winnersPage = 1

    fun loadWinners(page: Int) {
        _winnersLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            _winnersLiveData.value = raffleRemoteDataSource.getWinners(page)
        }
    }

    fun loadResults() {
        resultsLiveData.value = Resource.loading(null)
        val params = HashMap<String, Any>()
        params["page"] = page
        params["size"] = pageSize
        params["drawStatuses"] = "RESULTED"
        viewModelScope.launch {
            resultsLiveData.value = raffleRemoteDataSource.getResults(params)
        }
    }
}
