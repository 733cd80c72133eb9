/*
 * Fetches a shared keno ticket by id on the IO dispatcher and posts the Resource result to
 * ticketResult for observers.
 */
package com.milavo.android.ui.scenes.coupons.superkeno

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.data.resource.Resource
import app.core.base.data.source.keno.KenoRemoteDataSource
import app.core.base.util.helpers.AppDispatchers
import com.milavo.android.network.responses.KenoUserTicket
import kotlinx.coroutines.launch

class SuperKenoSharedDetailViewModel(private val dataSource: KenoRemoteDataSource) : ViewModel() {
    val ticketResult = MutableLiveData<Resource<KenoUserTicket>>()

    fun fetchSharedTicket(id: String) {
        viewModelScope.launch(AppDispatchers.io()) {
            val result = dataSource.fetchSharedTicket(id)
            // postValue is needed because this coroutine runs off the main thread.
            ticketResult.postValue(result)
        }
    }
}
