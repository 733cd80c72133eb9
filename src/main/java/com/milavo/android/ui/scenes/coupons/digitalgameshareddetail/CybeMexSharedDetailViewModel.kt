/*
 * Loads one brasa-tra detail into detailLiveData, using either of two remote calls keyed by
 * brasaTraId. Each fetch first publishes a loading state, then posts the data source's Resource
 * from an IO coroutine that is cancelled when the ViewModel is cleared.
 */
package com.milavo.android.ui.scenes.coupons.digitalgameshareddetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.CybeMexBrasaTraResponse
import h.a.a.r.a.Resource
import h.a.a.r.c.m.CybeMexRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

/**
 * Set brasaTraId before either fetch. It is read when the request runs, not at call time.
 */
class CybeMexSharedDetailViewModel(private val cybeMexRemoteDataSource: CybeMexRemoteDataSource) : ViewModel() {

    var brasaTraId = ""
    var sharedLink = ""
    val detailLiveData = MutableLiveData<Resource<CybeMexBrasaTraResponse>>()

    fun fetchBrasaTraDetail() {
        // Assigning value is synchronous and must happen on the main thread, so observers see
        // loading before the request starts.
        detailLiveData.value=Resource.loading(null)
        viewModelScope.launch(AppDispatchers.io()) {
            detailLiveData.postValue(cybeMexRemoteDataSource.getBrasaTraDetail(brasaTraId))
        }
    }
    /**
     * Writes the same LiveData as fetchBrasaTraDetail.
     */
    fun getNsoftBrasaTraDetail() {
        detailLiveData.value=Resource.loading(null)
        // If both fetches run together, whichever result is posted last replaces the other in
        // detailLiveData.
        viewModelScope.launch(AppDispatchers.io()) {
            detailLiveData.postValue(cybeMexRemoteDataSource.getNsoftBrasaTraDetail(brasaTraId))
        }
    }
}
