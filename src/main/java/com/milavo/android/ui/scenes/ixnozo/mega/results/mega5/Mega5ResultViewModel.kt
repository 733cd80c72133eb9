/*
 * Loads Mega5 results from a LotteryDataSource and exposes them as LiveData for a screen to
 * observe. Creating the view model starts loading the last resulted draws. A single draw is loaded
 * on demand by id from either the regular or the external source, and both paths write into the
 * same drawResult. Each coroutine runs on AppDispatchers.main(), because LiveData.value may only
 * be set on the main thread.
 */
package com.milavo.android.ui.scenes.ixnozo.mega.results.mega5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.core.data.resource.Resource
import app.common.core.data.source.lottery.LotteryDataSource
import app.common.core.util.coroutines.AppDispatchers
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import com.milavo.android.network.responses.KenoEkspressDrawResultResponse
import kotlinx.coroutines.launch

class Mega5ResultViewModel(private val dataSource: LotteryDataSource) : ViewModel() {
    val lastResultedDraws = MutableLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()
    val drawResult =
        MutableLiveData<Resource<KenoEkspressDrawResultResponse>>()

    init {
        fetchLastResultedDraws()
    }

    fun fetchDrawResult(id: String) {
        // Loading is set at once, before the coroutine starts. If two fetches overlap, whichever
        // returns last sets the final value.
        drawResult.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega5DrawResult(id)
            drawResult.value = result
        }
    }

    fun fetchExternalDrawResult(id: String) {
        drawResult.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega5ExternalDrawResult(id)
            drawResult.value = result
        }
    }

    fun fetchLastResultedDraws() {
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega5LastResultedDraws()
            lastResultedDraws.value = result
        }
    }
}
