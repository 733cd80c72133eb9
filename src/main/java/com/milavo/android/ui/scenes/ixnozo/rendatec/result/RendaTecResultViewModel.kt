/*
 * Loads one RendaTec draw result, by internal or external id, plus the list of last resulted
 * draws, and publishes both through MediatorLiveData. Each fetch runs the data-source call on the
 * io dispatcher with withContext. It then sets the value back in viewModelScope, which runs on the
 * main thread, so it uses setValue. A successful draw result is cached as winning numbers, second
 * winning numbers and dividends, then pushed into the three adapters. Adapters only receive
 * results if they exist at that moment, so one created later stays empty until updateAdapters runs
 * again.
 */
package com.milavo.android.ui.scenes.ixnozo.rendatec.result

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.RendaTecDividends
import com.milavo.android.network.responses.RendaTecDrawResultResponse
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import app.lotto.core.data.model.Resource
import app.lotto.core.data.remote.lottery.LotteryRemoteDataSource
import app.lotto.core.ui.scenes.lottery.rendatec.adapters.DividendsAdapter
import app.lotto.core.ui.scenes.lottery.rendatec.adapters.WinningNumbersAdapter
import app.lotto.core.util.extensions.isTrue
import app.lotto.core.util.helpers.AppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RendaTecResultViewModel(
    private val dataSource: LotteryRemoteDataSource
) : ViewModel() {

    private var winningNumbersAdapter: WinningNumbersAdapter? = null
    private var secondWinningNumbersAdapter: WinningNumbersAdapter? = null
    private var dividendsAdapter: DividendsAdapter? = null

    /**
     * This is null until the first result arrives. It is true when the result's dividends are null
     * or empty.
     */
    private var dividendsEmpty: Boolean? = null
    private var winningNumbers: List<Int>? = null
    private var secondWinningNumbers: List<Int>? = null
    private var dividends: List<RendaTecDividends>? = null

    val drawResultLiveData =
        MediatorLiveData<Resource<RendaTecDrawResultResponse>>()

    val lastResultedDrawsLiveData =
        MediatorLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()

    init {
        // The last resulted draws start loading as soon as the view model is constructed, with no
        // call from the screen.
        fetchLastResultedDraws()
    }

    fun fetchDrawResult(drawId: String) {
        // The loading state is set synchronously before the coroutine starts, so the caller must
        // be on the main thread.
        drawResultLiveData.value = Resource.loading(null)

        viewModelScope.launch {
            val response = withContext(AppDispatchers.io()) { dataSource.getDrawResult(drawId) }
            drawResultLiveData.value = response

            // Only a response carrying data updates the cached fields. An error with null data
            // leaves the previous numbers and dividends in place.
            response.data?.let { data ->
                winningNumbers = data.winningNumbers
                setSecondWinningNumbers(data.secondWinningNumbers)

                dividends = data.dividends
                // A null list gives null != true, which is true. An empty list gives false !=
                // true, which is true. A non-empty list gives true != true, which is false.
                dividendsEmpty = dividends?.isNotEmpty() != true

                updateAdapters()
            }
        }
    }

    fun fetchExternalDrawResult(drawId: String) {
        // This follows the same steps as fetchDrawResult, but the result comes from
        // getExternalDrawResult.
        drawResultLiveData.value = Resource.loading(null)

        viewModelScope.launch {
            val response = withContext(AppDispatchers.io()) { dataSource.getExternalDrawResult(drawId) }
            drawResultLiveData.value = response

            response.data?.let { data ->
                winningNumbers = data.winningNumbers
                setSecondWinningNumbers(data.secondWinningNumbers)

                dividends = data.dividends
                dividendsEmpty = dividends?.isNotEmpty() != true

                updateAdapters()
            }
        }
    }

    fun fetchLastResultedDraws() {
        viewModelScope.launch {
            val response = withContext(AppDispatchers.io()) { dataSource.getLastResultedDraws() }
            lastResultedDrawsLiveData.value = response
        }
    }

    fun getWinningNumbersAdapter(): WinningNumbersAdapter? {
        if (winningNumbersAdapter == null) {
            winningNumbersAdapter = WinningNumbersAdapter()
        }

        return winningNumbersAdapter
    }

    fun getSecondWinningNumbersAdapter(): WinningNumbersAdapter? {
        if (secondWinningNumbersAdapter == null) {
            secondWinningNumbersAdapter = WinningNumbersAdapter()
        }

        return secondWinningNumbersAdapter
    }

    fun getDividendsAdapter(): DividendsAdapter? {
        if (dividendsAdapter == null) {
            dividendsAdapter = DividendsAdapter()
        }

        return dividendsAdapter
    }

    fun getEmptyVisibility(): Int {
        // The view is GONE only when dividendsEmpty is true. It is VISIBLE when the value is
        // false, and also when it is still null before any result.
        return if (dividendsEmpty.isTrue()) View.GONE else View.VISIBLE
    }

    fun setSecondWinningNumbers(secondWinningNumbers: List<Int>?) {
        // A caller can set this from outside as well; the new numbers reach the adapter only on
        // the next updateAdapters call.
        this.secondWinningNumbers = secondWinningNumbers
    }

    fun updateAdapters() {
        // Each list is copied into a new ArrayList before setItems. A null list, or an adapter not
        // yet created, is skipped, and that adapter keeps its earlier items.
        winningNumbers?.let { numbers ->
            winningNumbersAdapter?.apply {
                clear()
                setItems(ArrayList(numbers))
            }
        }

        secondWinningNumbers?.let { numbers ->
            secondWinningNumbersAdapter?.apply {
                clear()
                setItems(ArrayList(numbers))
            }
        }

        dividends?.let { dividends ->
            dividendsAdapter?.apply {
                clear()
                setItems(ArrayList(dividends))
            }
        }
    }
}
