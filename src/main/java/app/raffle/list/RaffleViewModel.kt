/*
 * Loads raffle draws, paged draw lists, the user balance and ticket purchases, and exposes each
 * result as LiveData. Each load first posts a loading Resource and then the repository's result
 * from a viewModelScope coroutine. Observers therefore always see loading before success or error.
 * The paged load reads the public page field and the fixed page size, so a caller changes page
 * before calling loadDrawPage.
 */
package app.raffle.list

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.android.models.RaffleDraw
import com.milavo.android.network.base.BasePaginationResponse
import com.milavo.android.network.requests.RafflePurchaseRequest
import com.milavo.android.network.responses.RaffleDrawDetailResponse
import com.milavo.android.network.responses.RafflePurchaseResponse
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.user.remote.ProfileRemoteDataSource
import raffle.data.RaffleRepository
import java.net.URLEncoder

@HiltViewModel
class RaffleViewModel @Inject constructor(
    private val raffleRemoteDataSource: RaffleRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    private val _drawsLiveData = MutableLiveData<Resource<RaffleDrawDetailResponse>>()
    val drawsLiveData: LiveData<Resource<RaffleDrawDetailResponse>> get() = _drawsLiveData
    /**
     * Public and mutable because the profile data source writes the balance result into it
     * directly.
     */
    val balanceLiveData = MutableLiveData<Resource<Balance>>()
    var quantity = 1
    private val _purchaseResultLiveData = MutableLiveData<Resource<RafflePurchaseResponse>>()
    val purchaseResultLiveData: LiveData<Resource<RafflePurchaseResponse>> get() = _purchaseResultLiveData

    /**
     * Page index sent by loadDrawPage; callers move it between requests.
     */
    var page = 0
    private var pageSize = 20
    private val _pagedDrawsLiveData = MutableLiveData<Resource<BasePaginationResponse<RaffleDraw>>>()
    val pagedDrawsLiveData: LiveData<Resource<BasePaginationResponse<RaffleDraw>>> get() = _pagedDrawsLiveData

    /**
     * The page argument goes straight to the repository and does not change the page field.
     */
    fun loadRaffles(page: Int) {
        _drawsLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            _drawsLiveData.value = raffleRemoteDataSource.getRaffle(page) as Resource<RaffleDrawDetailResponse>
        }
    }

    fun refreshProfile() {
        // The cached balance is dropped first, so the header gets the balance the purchase left.
        UserDataCache.resetBalance()
        profileRemoteDataSource.getUserBalance(balanceLiveData)
    }

    fun loadDrawPage() {
        _pagedDrawsLiveData.value = Resource.loading(null)

        val params = HashMap<String, Any>()
        params["page"] = page
        params["size"] = pageSize
        // The two statuses are joined with a comma and URL-encoded, so the value sent is
        // "ACTIVE%2CCLOSED".
        params["drawStatuses"] =  URLEncoder.encode(TextUtils.join(",", listOf("ACTIVE", "CLOSED")), "utf-8")

        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            _pagedDrawsLiveData.value = raffleRemoteDataSource.getFilteredRaffles(params) as Resource<BasePaginationResponse<RaffleDraw>>
        }
    }

    /**
     * Builds the purchase request from the draw id and ticket amount and posts its result, which
     * observers read once the loading state ends.
     */
    fun purchaseRaffle(drawId: Int, amount : Int) {
        _purchaseResultLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            val request = RafflePurchaseRequest(drawId, amount)
            @Suppress("UNCHECKED_CAST")
            _purchaseResultLiveData.value = raffleRemoteDataSource.purchase(request) as Resource<RafflePurchaseResponse>
        }
    }
}
