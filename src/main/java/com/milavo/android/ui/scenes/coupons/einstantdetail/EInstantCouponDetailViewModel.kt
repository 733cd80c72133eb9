/*
 * Shortens a URL for an e-instant coupon detail screen and posts the data source's Resource to
 * shortenerResult from an IO coroutine tied to the ViewModel's lifetime.
 */
package com.milavo.android.ui.scenes.coupons.einstantdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import h.a.a.r.a.Resource
import h.a.a.r.c.l.CouponsRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

class EInstantCouponDetailViewModel(
    val dataSource: CouponsRemoteDataSource
) : ViewModel() {
    val shortenerResult = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()

    fun fetchUrlShortener(url: String) {
        // No loading state is set first, so observers receive only the finished result, and
        // repeated calls post each result in completion order.
        viewModelScope.launch(AppDispatchers.io()) {
            shortenerResult.postValue(
                dataSource.shortenUrl(
                    ShortenerSharedLinkRequest(url)
                )
            )
        }
    }
}
