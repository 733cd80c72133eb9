/*
 * Backs the Super Keno results screen: on creation it requests the last resulted draws, and on
 * demand it loads one draw's result, by id or by external draw number, into a shared LiveData. A
 * result with draw data also stores its winning numbers and pushes them into the winning-numbers
 * view. The prize table view is filled once from a fixed list.
 */
package com.milavo.android.ui.scenes.keno.superkeno.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.data.model.Resource
import app.common.base.data.remote.keno.KenoRemoteDataSource
import app.common.base.ui.scenes.keno.shared.results.PrizeTableView
import app.common.base.ui.scenes.keno.shared.results.WinningNumbersView
import app.common.base.ui.widgets.recycler.items.PrizeItem
import app.common.base.util.helpers.AppDispatchers
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import com.milavo.android.network.responses.KenoEkspressDrawResultResponse
import kotlinx.coroutines.launch

class SuperKenoResultsViewModel(private val kenoRemoteDataSource: KenoRemoteDataSource) :
    ViewModel() {

    private var winningNumbersView: WinningNumbersView? = null
    private var prizeTableView: PrizeTableView? = null

    val lastDrawsLiveData = MutableLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()
    val drawResultLiveData = MutableLiveData<Resource<KenoEkspressDrawResultResponse>>()

    var winningNumbers: List<Int>? = null

    /**
     * Seven fixed entries, copied into a new ArrayList before they go to the view, so the view
     * never receives this list itself.
     */
    private var prizes = listOf(
        PrizeItem(Triple(1, "100 000 AZN", 10)),
        PrizeItem(Triple(2, "1500 AZN", 9)),
        PrizeItem(Triple(10, "150 AZN", 8)),
        PrizeItem(Triple(100, "15 AZN", 7)),
        PrizeItem(Triple(200, "5 AZN", 6)),
        PrizeItem(Triple(1000, "2 AZN", 5)),
        PrizeItem(Triple(999, "1 AZN", 1))
    )

    /**
     * Runs at construction, so lastDrawsLiveData is filled without any call from the screen.
     */
    init {
        fetchLastResultedDraws()
    }

    fun fetchDrawResult(id: String) {
        drawResultLiveData.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.launchContext()) {
            val result = kenoRemoteDataSource.getDrawResult(id)
            drawResultLiveData.value = result
            (result.data as? KenoEkspressDrawResultResponse)?.let { response ->
                winningNumbers = response.winningNumbers
                refreshWinningNumbersView()
            }
        }
    }

    fun fetchExternalDrawResult(externalDrawNo: String) {
        drawResultLiveData.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.launchContext()) {
            val result = kenoRemoteDataSource.getExternalDrawResult(externalDrawNo)
            drawResultLiveData.value = result
            (result.data as? KenoEkspressDrawResultResponse)?.let { response ->
                winningNumbers = response.winningNumbers
                refreshWinningNumbersView()
            }
        }
    }

    fun fetchLastResultedDraws() {
        viewModelScope.launch(AppDispatchers.launchContext()) {
            lastDrawsLiveData.value = kenoRemoteDataSource.getLastResultedDraws()
        }
    }

    /**
     * Returned empty. It is filled only by refreshWinningNumbersView, which the fetch methods call
     * after a result, so a view created after that stays empty until the method runs again.
     */
    fun ensureWinningNumbersView(): WinningNumbersView {
        var recyclerView = winningNumbersView
        if (recyclerView == null) {
            recyclerView = WinningNumbersView()
            winningNumbersView = recyclerView
        }
        return recyclerView
    }

    fun ensurePrizeTableView(): PrizeTableView {
        var recyclerView = prizeTableView
        if (recyclerView == null) {
            recyclerView = PrizeTableView()
            prizeTableView = recyclerView
            // Items are set only when the view is created; later calls return it unchanged.
            recyclerView.setItems(ArrayList(prizes))
        }
        return recyclerView
    }

    fun refreshWinningNumbersView() {
        winningNumbersView?.run {
            clear()
            // A null winningNumbers clears the view. Nothing happens if no view has been created
            // yet.
            addItems(ArrayList(winningNumbers ?: emptyList()))
        }
    }
}
