/*
 * Loads a shared coupon's detail for display. The caller sets couponId and couponPin, then calls
 * fetchBrasaTraDetail, which marks brasaTraDetail as loading and fills it with the remote result
 * from an IO coroutine.
 */
package com.milavo.android.ui.scenes.coupons.virtualgameshareddetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.SolriDexBrasaTraResponse
import h.a.a.r.a.Resource
import h.a.a.r.c.n.EInstantRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

class SolriDexSharedDetailViewModel(
        private val eInstantRemoteDataSource: EInstantRemoteDataSource) : ViewModel() {

    val brasaTraDetail = MutableLiveData<Resource<SolriDexBrasaTraResponse>>()
    /**
     * Both start empty and are sent as they stand, so set them before fetching.
     */
    var couponId = ""
    var couponPin = ""

    fun fetchBrasaTraDetail() {
        brasaTraDetail.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.io()) {
            val detail = eInstantRemoteDataSource.fetchBrasaTra(couponId, couponPin)
            brasaTraDetail.postValue(detail)
        }
    }

}
