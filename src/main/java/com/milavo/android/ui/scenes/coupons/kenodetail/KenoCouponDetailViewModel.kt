/*
 * Shortens a URL for a keno coupon detail screen through the coupons data source. It posts the
 * resulting Resource to urlShortenerResult from an IO coroutine that stops when the ViewModel is
 * cleared.
 */
package com.milavo.android.ui.scenes.coupons.kenodetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import h.a.a.r.a.Resource
import h.a.a.r.c.l.CouponsRemoteDataSource
import h.a.a.r.c.s.KenoRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

class KenoCouponDetailViewModel(
    private val dataSource: KenoRemoteDataSource,
    private val couponDataSource: CouponsRemoteDataSource
) : ViewModel() {
    val urlShortenerResult = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()

    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.io()) {
            // postValue is needed because this runs on the IO dispatcher, and no loading value is
            // emitted beforehand.
            urlShortenerResult.postValue(couponDataSource.shortenUrl(ShortenerSharedLinkRequest(url)))
        }
    }
}
