/*
 * Connects an event-selection screen to the process-wide PoolCouponManager singleton, which holds
 * the active program, per-column event choices and a confirmed flag. loadActiveProgram has to run
 * first: it hands the selection LiveData to the manager and asks BannerRepository to post the
 * program into activeProgramState. buildRows then turns the manager's program into one row per
 * event for a given column. selectEventIndex and setDrawIndex act only once a program is cached
 * here. toggleRatios flips the confirmed flag, which decides whether buildRows attaches ratios to
 * the rows.
 */
package app.welbezo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.belrabex.api.BannerRepository
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.SPActiveProgramResponse
import com.milavo.android.ui.views.list.models.SPActiveProgramRow
import com.milavo.android.utils.manager.PoolCouponManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActiveProgramViewModel @Inject constructor(
    private val dataSource: BannerRepository
) : BaseViewModel() {

    /**
     * Stays null until saveActiveProgram or buildRows sets it; while it is null, selectEventIndex
     * and setDrawIndex do nothing.
     */
    var activeProgramResponse: SPActiveProgramResponse? = null

    private val _ratiosToggledState = MutableLiveData<Boolean>()
    val ratiosToggledState: LiveData<Boolean> get() = _ratiosToggledState

    private val _activeProgramState = MutableLiveData<Resource<SPActiveProgramResponse?>>()
    val activeProgramState: LiveData<Resource<SPActiveProgramResponse?>> get() = _activeProgramState
    private val _selectionState = MutableLiveData<Boolean>()
    val selectionState: LiveData<Boolean> get() = _selectionState

    val rowsList = MRecycleAdapter()

    fun loadActiveProgram() {
        // Registers this ViewModel's LiveData with the shared PoolCouponManager singleton. onCleared
        // passes null so the singleton stops holding it.
        PoolCouponManager.getInstance().setLiveData(_selectionState)
        // The repository takes an untyped MutableLiveData, so the cast is unchecked. Whatever the
        // repository posts must really be a Resource of SPActiveProgramResponse, or observers hit
        // a ClassCastException when they read it.
        @Suppress("UNCHECKED_CAST")
        dataSource.getActiveProgram(_activeProgramState as MutableLiveData<Any>)
    }

    fun buildRows(currentColumn: Int): List<SPActiveProgramRow> {
        // Re-read from PoolCouponManager on every build. This overwrites whatever saveActiveProgram
        // stored here.
        activeProgramResponse = PoolCouponManager.getInstance().getActiveProgram()
        val rows = ArrayList<SPActiveProgramRow>()
        activeProgramResponse?.let {
            it.draw?.events?.let {
                for (event in it) {
                    // Choices are fetched by zero-based index, so event no 1 reads index 0 of
                    // currentColumn.
                    val choices =
                        PoolCouponManager.getInstance().getEventChoices(
                            currentColumn,
                            event.no - 1
                        ).choices

                    // Ratios are only shown while the coupon is confirmed
                    val ratios = activeProgramResponse?.playRatios?.let {
                        if (PoolCouponManager.getInstance().isConfirmed()) {
                            // Ratios are looked up by the event number itself, not by the
                            // zero-based index that was used for the choices.
                            it.getEventRatios(event.no)
                        } else null
                    }


                    rows.add(
                        SPActiveProgramRow(currentColumn, event, choices, ratios)
                    )
                }}}
        return rows
    }

    fun selectEventIndex(index: Int) {
        activeProgramResponse?.let {
            // The program inside let only gates the call; index is passed straight to clearColumn.
            PoolCouponManager.getInstance().clearColumn(index)
        }
    }

    fun toggleRatios() {
        val confirmed = PoolCouponManager.getInstance().isConfirmed()
        PoolCouponManager.getInstance().setConfirmed(!confirmed)
        // Posts true even when confirmation has just been turned off. The value only signals a
        // change; the current flag lives in PoolCouponManager.
        _ratiosToggledState.value = true
    }

    fun saveActiveProgram(activeProgram: SPActiveProgramResponse?) {
        // A null program is ignored, so both the cached copy and the manager keep their previous
        // program.
        if (activeProgram != null) {
            activeProgramResponse = activeProgram
            PoolCouponManager.getInstance().setActiveProgram(activeProgram)
        }
    }

    fun setDrawIndex(index: Int) {
        // Like selectEventIndex, this only reaches PoolCouponManager once a program is present.
        activeProgramResponse?.let {
            PoolCouponManager.getInstance().shuffleColumn(index)
        }
    }

    override fun onCleared() {
        super.onCleared()
        PoolCouponManager.getInstance().setLiveData(null)
    }

}
