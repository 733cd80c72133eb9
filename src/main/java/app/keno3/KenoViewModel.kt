/*
 * Holds screen state for draw results. The last-draws list is requested once when the ViewModel is
 * created. Each single-draw load publishes every state through drawResultLiveData and, on success,
 * stores the draw's numbers and dividends and pushes them into whichever adapters exist.
 */
package app.keno3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.model.ixnozo.Dividen
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class KenoViewModel @Inject constructor(private val repository: IxnozoRepository) : BaseViewModel() {
    /**
     * Typed as UiState<*> because LastDrawsMappingFlow emits states whose payload type is not
     * fixed.
     */
    private val lastDrawsState = MutableLiveData<UiState<*>>()
    private val drawResultState = MutableLiveData<UiState<KenoEkspressDrawResultUiModel>>()
    private var numbersAdapterOrNull: NumbersAdapter? = null
    private var dividendsAdapterOrNull: DividenAdapter? = null


    /**
     * Creates the adapter on first access and returns the same instance after that; an adapter
     * first requested after a result arrived starts empty until the next refreshAdapters call.
     */
    val numbersAdapter : NumbersAdapter get() {
        if(numbersAdapterOrNull != null) return numbersAdapterOrNull!!
        return NumbersAdapter().also { numbersAdapterOrNull = it }
    }
    val dividendsAdapter : DividenAdapter get() {
        if(dividendsAdapterOrNull != null) return dividendsAdapterOrNull!!
        return DividenAdapter().also { dividendsAdapterOrNull = it }
    }
    private var dividends:List<Dividen> = ArrayList()
    var winningNumbers: List<Int>? = null

    val drawResultLiveData:LiveData<UiState<KenoEkspressDrawResultUiModel>> get() = drawResultState

    init {
       // Runs during construction, so the last-draws request starts as soon as the ViewModel
       // exists.
       loadLastDraws()
    }

    private fun loadLastDraws() {
        launch {
            LastDrawsMappingFlow(repository.fetchMega536LastDrawsResult() as Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>).collectWithIndicator{
                lastDrawsState.value = it
            }
        }
    }
    fun getLastDrawsLiveData(): LiveData<UiState<*>> = lastDrawsState

    fun loadDrawResult(context: Context,id:String) {
       launch {
            // Every state, including loading and error, is published, but the stored numbers and
            // dividends change only on Success, so an error leaves the previous draw's data in the
            // adapters.
            DrawResultMappingFlow(repository.fetchMega536DrawResult(id) as Flow<Resource<KenoEkspressDrawResultModel>>, context).collectWithIndicator {
                drawResultState.value = it
                if(it is UiState.Success) {
                    winningNumbers = it.data.winningNumbers
                    // A missing dividend list is stored as empty, so refreshAdapters then leaves
                    // the dividends adapter with no items.
                    dividends = it.data.dividens?: ArrayList()
                    refreshAdapters()
                }
            }
        }
    }

        /**
         * Like loadDrawResult, for a draw looked up by its external number: a Success state
         * replaces the numbers and dividends.
         */
        fun loadExternalDrawResult(context: Context,id:String) {
        launch {
            ExternalDrawResultMappingFlow(repository.fetchMega536ExternalDrawResult(id) as Flow<Resource<KenoEkspressDrawResultModel>>, context).collectWithIndicator(true) {
                drawResultState.value = it
                if(it is UiState.Success) {
                    winningNumbers = it.data.winningNumbers
                    dividends = it.data.dividens?: ArrayList()
                    refreshAdapters()
                }
            }
        }
    }

    // Only adapters that have already been created are refreshed.
    fun refreshAdapters() {
        numbersAdapterOrNull?.run {
            clearItems()
            // Copying keeps the adapter's list, which clearItems empties in place on the next
            // refresh, separate from the ViewModel's list; a null winningNumbers becomes an empty
            // list.
            numbers = ArrayList(winningNumbers?:emptyList())
        }
        dividendsAdapterOrNull?.run {
            clear()
            items = ArrayList(dividends)
        }
    }
}
