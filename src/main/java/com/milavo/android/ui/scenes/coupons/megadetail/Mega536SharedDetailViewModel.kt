/*
 * Fetches a shared ticket by id into ticketResult and keeps a running list of winning-number rows
 * built from draws the caller passes in. The two parts share no state, and collectWinningNumbers
 * only appends, so passing the same draws twice duplicates their rows.
 */
package com.milavo.android.ui.scenes.coupons.megadetail

import com.milavo.android.network.responses.KenoEkspresTicketDraw
import com.milavo.android.network.responses.KenoUserTicket
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.data.model.Resource
import app.core.common.data.source.lottery.LotereyaRemoteDataSource
import app.core.common.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class Mega536SharedDetailViewModel(
    private val ixnozoRemoteDataSource: LotereyaRemoteDataSource
) : ViewModel() {

    val ticketResult = MutableLiveData<Resource<KenoUserTicket>>()
    val winningNumberRows = mutableListOf<List<Int>>()

    fun fetchSharedTicket(ticketId: String) {
        viewModelScope.launch(AppDispatchers.io) {
            val response = ixnozoRemoteDataSource.fetchSharedTicket(ticketId)
            ticketResult.postValue(response)
        }
    }

    fun collectWinningNumbers(rows: List<KenoEkspresTicketDraw>?) {
        rows?.forEach {
            // A draw with null winningNumbers still adds an empty row, which keeps row positions
            // aligned with the draws; a null rows list adds nothing.
            winningNumberRows.add(it.winningNumbers ?: emptyList())
        }
    }

}
