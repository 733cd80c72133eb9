/*
 * Backs a coupon detail screen with two independent network results: a draw result looked up by id
 * and a shortened share link. Each fetch starts a coroutine on the IO dispatcher in viewModelScope
 * and posts the returned Resource to its own LiveData, so the two calls can overlap and finish in
 * any order.
 */
package com.milavo.android.ui.scenes.coupons.lotereyadetail

import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.RendaTecDrawResultResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.data.model.Resource
import app.core.common.data.source.coupon.CouponsRemoteDataSource
import app.core.common.data.source.lottery.LotereyaRemoteDataSource
import app.core.common.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class IxnozoCouponDetailViewModel(
    val dataSource: LotereyaRemoteDataSource,
    val couponDataSource: CouponsRemoteDataSource
) :
    ViewModel() {

    /**
     * Only fetchRendaTecDrawResult sets this; no sources are added to the mediator here.
     */
    val rendaTecResult = MediatorLiveData<Resource<RendaTecDrawResultResponse>>()
    val urlShortenerResult = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()

    fun fetchRendaTecDrawResult(id: String) {
        // postValue hands the value to the main thread, so it can be called from this IO
        // coroutine; posts that come in quickly may be merged, so observers see only the latest
        // one.
        viewModelScope.launch(AppDispatchers.io) {
            val response = dataSource.fetchRendaTecDrawResult(id)
            rendaTecResult.postValue(response)
        }
    }

    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.io) {
            // No loading state is posted first, so observers receive only the final Resource.
            val response = couponDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
            urlShortenerResult.postValue(response)
        }
    }
}
