/*
 * Loads Express Keno results for the results screen: the list of last resulted draws, fetched on
 * creation and again on demand, and the full result of one draw, looked up either by id or by
 * external draw number. Both draw lookups publish into the same LiveData and store the winning
 * numbers, which then feed a lazily built WinningNumbersView. The view is filled only by
 * refreshResultsAdapter. Numbers that arrive before getResultsAdapter is called are kept and shown
 * on the next refresh.
 */
package com.milavo.android.ui.scenes.keno.ekspress.results

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import com.milavo.android.network.responses.KenoEkspressDrawResultResponse
import app.core.shared.data.wrapper.Resource
import app.core.shared.data.source.keno.KenoRemoteDataSource
import app.core.shared.ui.scenes.keno.express.results.WinningNumbersView
import app.core.shared.utils.helpers.AppDispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class EkspresKenoResultsViewModel(
    private val dataSource: KenoRemoteDataSource
) : ViewModel() {

    /**
     * ---------------------------------------------------------------------------------------
     *  Fetch last resulted draws
     * ---------------------------------------------------------------------------------------
     */
    val lastDrawsLiveData = MediatorLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()

    /**
     * Starts the first load as soon as the view model is created, so the screen does not have to
     * request it.
     */
    init {
        fetchLastResultedDraws()
    }

    fun fetchLastResultedDraws() {
        viewModelScope.launch(AppDispatchers.instance()) {
            val lastDraws = dataSource.getLastResultedDraws()
            lastDrawsLiveData.value = lastDraws
        }
    }


    /**
     * ---------------------------------------------------------------------------------------
     *  Fetch draw result
     * ---------------------------------------------------------------------------------------
     */

    val drawResultLiveData = MediatorLiveData<Resource<KenoEkspressDrawResultResponse>>()

    /**
     * Tiraj nəticəsini id üzrə yükləyir.
     */
    fun fetchDrawResult(
        id: String
    ) {
        // Loading is set first; the finished Resource then replaces it whether the lookup
        // succeeded or not.
        drawResultLiveData.value = Resource.loading(null)

        viewModelScope.launch(AppDispatchers.instance()) {
            val result = dataSource.getDrawResult(id)
            drawResultLiveData.value = result
            // Only a result with data updates the numbers, so after a failed lookup the previous
            // draw's numbers stay in place.
            result.data?.let {
                winningNumbers = it.winningNumbers
                refreshResultsAdapter()
            }
        }
    }

    /**
     * Tiraj nəticəsini xarici tiraj nömrəsi üzrə yükləyir.
     */
    fun fetchExternalDrawResult(
        externalDrawNo: String
    ) {
        // Shares drawResultLiveData and winningNumbers with fetchDrawResult; if both lookups run
        // at once, whichever finishes last decides what is shown.
        drawResultLiveData.value = Resource.loading(null)

        viewModelScope.launch(AppDispatchers.instance()) {
            val result = dataSource.getExternalDrawResult(externalDrawNo)
            drawResultLiveData.value = result
            result.data?.let {
                winningNumbers = it.winningNumbers
                refreshResultsAdapter()
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     *  Adapter Part
     * ---------------------------------------------------------------------------------------
     */

    private var resultsAdapter: WinningNumbersView? = null
    var winningNumbers: List<Int>? = null

    fun getResultsAdapter(): WinningNumbersView? {
        // Created once and reused; it is not filled here, so a caller needs refreshResultsAdapter
        // to show numbers that were already loaded.
        if (resultsAdapter == null) {
            resultsAdapter = WinningNumbersView()
        }
        return resultsAdapter
    }

    fun refreshResultsAdapter() {
        // With no numbers yet, the view is emptied instead of the refresh being skipped.
        val numbers = winningNumbers ?: emptyList()
        resultsAdapter?.let {
            it.clear()
            // A new ArrayList copy is handed over, so later changes to the view's list do not
            // reach winningNumbers.
            it.numbers = ArrayList(numbers)
        }
    }

}
