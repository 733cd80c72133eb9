/*
 * Fetches a keno ticket by brasaTraId and exposes it through kenoTicketResult. A loading state is
 * set at once, then the data source's Resource is posted from an IO coroutine bound to the
 * ViewModel.
 */
package com.milavo.android.ui.scenes.coupons.kenoshareddetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.KenoUserTicket
import h.a.a.r.a.Resource
import h.a.a.r.c.s.KenoRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

class KenoSharedDetailViewModel(
    private val dataSource: KenoRemoteDataSource
) : ViewModel() {
    val kenoTicketResult = MutableLiveData<Resource<KenoUserTicket>>()
    /**
     * Must be set before fetchBrasaTraDetail. It is read when the request runs.
     */
    var brasaTraId = ""

    fun fetchBrasaTraDetail() {
        // Setting value directly requires a main-thread caller and marks the LiveData loading
        // before the request begins.
        kenoTicketResult.value =
            Resource.loading(null)
        viewModelScope.launch(AppDispatchers.io()) {
            kenoTicketResult.postValue(
                dataSource.getBrasaTraDetail(brasaTraId))
        }
    }
}
