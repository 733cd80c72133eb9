/*
 * Loads the last program's results and the prize table through BannerRepository into two LiveData
 * states, and turns each response into rows for its own MRecycleAdapter. Callers observe
 * lastProgramState and prizeInfoState and pass the delivered response to buildEventsList or
 * buildPrizesList. Both builders sort the response's list in place, events by ascending number and
 * prizes by descending level, before wrapping each item in a row.
 */
package app.welbezo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.belrabex.api.BannerRepository
import com.milavo.android.models.SPResultEvent
import com.milavo.android.models.SPResultPrize
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.SPLastProgramResponse
import com.milavo.android.network.responses.SPPrizeInfoResponse
import com.milavo.android.ui.views.list.models.SPResultsListRow
import com.milavo.android.ui.views.list.models.SPResultsPrizesRow
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResultsViewModel@Inject constructor(
    private val dataSource: BannerRepository
) : BaseViewModel() {

    val eventsList = MRecycleAdapter()
    val prizesList = MRecycleAdapter()

    private val _lastProgramState = MutableLiveData<Resource<SPLastProgramResponse>>()
    val lastProgramState: LiveData<Resource<SPLastProgramResponse>> get() = _lastProgramState
    private val _prizeInfoState = MutableLiveData<Resource<SPPrizeInfoResponse>>()
    val prizeInfoState: LiveData<Resource<SPPrizeInfoResponse>> get() = _prizeInfoState

    fun loadLastProgram() {
        // Only the last-program request posts a loading state first; prizeInfoState stays unset
        // until the repository posts into it.
        _lastProgramState.value = Resource.loading(null)
        @Suppress("UNCHECKED_CAST")
        dataSource.getLastProgram(_lastProgramState as MutableLiveData<Any>)
    }

    fun loadPrizeInfo() {
        @Suppress("UNCHECKED_CAST")
        dataSource.getPrizeInfo(_prizeInfoState as MutableLiveData<Any>)
    }

    fun buildPrizesList(response: SPPrizeInfoResponse?) {
        if (response != null) {
            // A null response or a null prizes list leaves prizesList showing its previous rows.
            response.prizes?.let {
                val list = ArrayList<SPResultsPrizesRow>()
                // sortWith reorders the response's own mutable list, so the response object stays
                // sorted after this call returns.
                it.sortWith(Comparator { prize1, prize2 ->
                    comparePrizes(prize1, prize2)
                })
                it.forEach {
                    list.add(SPResultsPrizesRow(it))
                }
                prizesList.setList(list)
            }
        }
    }

    fun buildEventsList(response: SPLastProgramResponse) {
        val list = ArrayList<SPResultsListRow>()
        // A null events list leaves eventsList unchanged.
        response.events?.let {
            it.sortWith(Comparator { event1, event2 ->
                compareEvents(event1, event2)
            })
            it.forEach {
                list.add(SPResultsListRow(it))
            }
            eventsList.setList(list)
        }
    }

    companion object {
        fun compareEvents(obj1: SPResultEvent, obj2: SPResultEvent): Int {
            // Sorts ascending by event number, so events 3, 1, 2 come out as 1, 2, 3.
            return obj1.no.compareTo(obj2.no)
        }

        fun comparePrizes(obj1: SPResultPrize, obj2: SPResultPrize): Int {
            // The arguments are swapped so that higher prize levels come first: levels 1, 3, 2
            // sort to 3, 2, 1.
            return obj2.prizeLevel.compareTo(obj1.prizeLevel)
        }
    }

}
