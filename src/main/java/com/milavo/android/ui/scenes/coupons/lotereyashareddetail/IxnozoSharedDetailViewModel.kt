/*
 * Loads one shared ticket for a detail screen using the id held in sharedId. The caller sets
 * sharedId, then calls fetchBrasaTraDetail, which posts a loading Resource and then the data
 * source's result to sharedTicket from an IO coroutine.
 */
package com.milavo.android.ui.scenes.coupons.lotereyashareddetail

import com.milavo.android.network.responses.KenoUserTicket
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.data.model.Resource
import app.core.common.data.source.lottery.LotereyaRemoteDataSource
import app.core.common.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class IxnozoSharedDetailViewModel(private val dataSource: LotereyaRemoteDataSource) :
    ViewModel() {

    val sharedTicket = MutableLiveData<Resource<KenoUserTicket>>()
    /**
     * Must be assigned before fetchBrasaTraDetail; the request reads it inside the coroutine,
     * not at call time.
     */
    var sharedId = ""


    fun fetchBrasaTraDetail(){
        viewModelScope.launch(context = AppDispatchers.io) {
            // Loading is posted before the request so observers can show progress; if the response
            // comes back quickly, both posts may be merged into one.
            sharedTicket.postValue(Resource.loading(null))
            val response = dataSource.fetchBrasaTra(sharedId)
            sharedTicket.postValue(response)
        }
    }
}
