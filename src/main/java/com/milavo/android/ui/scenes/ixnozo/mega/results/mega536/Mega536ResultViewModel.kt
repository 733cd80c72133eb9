/*
 * Loads Mega 5/36 results into LiveData the same way as the Mega5 view model, and also feeds each
 * loaded draw's numbers and dividends into two adapters. After a draw fetch stores the response in
 * drawResult, its winning numbers and dividends are kept in fields. populateGrids then copies them
 * into whichever adapters exist. The adapters are created lazily by the two Xtend getters and live
 * as long as the view model, so a grid created after a fetch stays empty until the next fetch
 * calls populateGrids.
 */
package com.milavo.android.ui.scenes.ixnozo.mega.results.mega536

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.core.data.resource.Resource
import app.common.core.data.source.lottery.LotteryDataSource
import app.common.core.ui.scenes.lottery.mega.results.adapters.DividendsAdapter
import app.common.core.ui.scenes.lottery.mega.results.adapters.WinningNumbersAdapter
import app.common.core.util.coroutines.AppDispatchers
import com.milavo.android.models.Dividen
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import com.milavo.android.network.responses.KenoEkspressDrawResultResponse
import kotlinx.coroutines.launch

class Mega536ResultViewModel(private val dataSource: LotteryDataSource) : ViewModel() {
    val lastResultedDraws = MutableLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()
    val drawResult =
        MutableLiveData<Resource<KenoEkspressDrawResultResponse>>()
    /**
     * These stay null until the matching Xtend getter is first read, and populateGrids skips them
     * while they are null.
     */
    private var numberGrid: WinningNumbersAdapter? = null
    private var dividendGrid: DividendsAdapter? = null
    /**
     * Numbers and dividends of the most recently loaded draw, kept so the grids can be refilled.
     */
    private var winningNumbers: List<Int>? = null
    private var dividends: List<Dividen> = ArrayList()

    init {
        fetchLastResultedDraws()
    }

    fun fetchDrawResult(id: String) {
        drawResult.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega536DrawResult(id)
            drawResult.value = result
            // When the returned Resource holds no data, the previous draw's numbers, dividends and
            // grid contents are left unchanged.
            val drawResultResponse = result.data
            if (drawResultResponse != null) {
                setWinningNumbers(drawResultResponse.winningNumbers)
                dividends = drawResultResponse.dividends ?: ArrayList()
                populateGrids()
            }
        }
    }

    fun fetchExternalDrawResult(id: String) {
        drawResult.value = Resource.loading(null)
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega536ExternalDrawResult(id)
            drawResult.value = result
            val drawResultResponse = result.data
            if (drawResultResponse != null) {
                // Dividends are replaced with this draw's own, or emptied when it has none.
                setWinningNumbers(drawResultResponse.winningNumbers)
                dividends = drawResultResponse.dividends ?: ArrayList()
                populateGrids()
            }
        }
    }

    fun fetchLastResultedDraws() {
        viewModelScope.launch(AppDispatchers.main()) {
            val result = dataSource.getMega536LastResultedDraws()
            lastResultedDraws.value = result
        }
    }

    // Created on first access and kept for the lifetime of the view model
    val numberGridXtend: WinningNumbersAdapter
        get() {
            if (numberGrid == null) {
                numberGrid = WinningNumbersAdapter()
            }
            // The branch above has just assigned the field, so the non-null assertion holds.
            return numberGrid!!
        }
    val dividendGridXtend: DividendsAdapter
        get() {
            if (dividendGrid == null) {
                dividendGrid = DividendsAdapter()
            }
            return dividendGrid!!
        }

    // Refills only the grids that have already been created
    fun populateGrids() {
        if (numberGrid != null) {
            numberGrid!!.clear()
            // Null numbers become an empty grid, and each adapter receives a fresh ArrayList copy
            // rather than the stored list.
            numberGrid!!.addNumbers(ArrayList(winningNumbers ?: emptyList()))
        }
        if (dividendGrid != null) {
            dividendGrid!!.clear()
            dividendGrid!!.addDividends(ArrayList(dividends))
        }
    }

    /**
     * Only stores the list; the grids show it once populateGrids runs.
     */
    fun setWinningNumbers(winningNumbers: List<Int>?) {
        this.winningNumbers = winningNumbers
    }
}
