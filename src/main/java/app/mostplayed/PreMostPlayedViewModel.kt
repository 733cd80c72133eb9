/*
 * Loads statistics for one event and publishes them as UiState through LiveData, following a live
 * odds stream for a chosen event and market, and toggling outcomes on the shared coupon. A
 * statistics fetch maps each Resource from StatisticsApi to a UiState, and UiStateCollector posts
 * it to state. The odds stream is collected into a single-event LiveData under one replaceable
 * Job. Coupon toggles resolve the outcome from the coupon itself when its event and market are
 * already there, and otherwise fetch the market remotely first.
 */
package app.mostplayed

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import app.data.api.OddsStream
import app.data.api.StatisticsApi
import app.extensions.orDefault
import app.tallara.mapToUiModels
import app.resources3.LayoutIds
import app.util2.SingleLiveEvent
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.android.models.Outcome
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.valdalin.ValdaLinModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class PreMostPlayedViewModel @Inject constructor(
    private val repository: StatisticsApi,
    private val couponsRemoteDataSource: CouponsRemoteDataSource,

    private val wagerStatRepository: OddsStream,
    @ApplicationContext private val  context: Context
) : BaseViewModel() {
    /**
     * Process-wide singletons, so coupon changes made here are seen by every other user of these
     * managers.
     */
    private val couponManager: CouponManager = CouponManager.getInstance()
    private val statsManager: VeldeRioManager = VeldeRioManager.getInstance()

    private val mutableState = MutableLiveData<UiState<*>>()
    val state: LiveData<UiState<*>> = mutableState

    private val mutableFlow = SingleLiveEvent()
    /**
     * Exposed through an unchecked cast; null is posted on cancellation so observers can clear the
     * odds view.
     */
    val stateFlow:  LiveData<ValdaLinModel?> = mutableFlow as LiveData<ValdaLinModel?>

    private var initialLoadDone = false

    /**
     * A null event falls back to the default id from orDefault.
     */
    fun loadEventStats(event: Event?, statType: Int) {
        // Only the first successful load runs. The flag is set on the first Success state, so
        // calls made before a Success is emitted start another fetch.
        if (initialLoadDone) return

        launch {
            // Each Resource variant maps to exactly one UiState; only Success data is converted,
            // using the application context and the event.
            repository.fetchStatistics(
                event?.id.orDefault(),
                statType
            ).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(
                        resource.data.mapToUiModels(
                            context,
                            event
                        )
                    )

                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }
                .collect(UiStateCollector())
        }
    }

    /**
     * Passes through the coupon manager's own change stream, so observers react to any coupon edit
     * and not just to edits made here.
     */
    fun getCouponChangedLiveData(): LiveData<*> = CouponManager.getInstance().getCouponChangedLiveData()

    inner class UiStateCollector : FlowCollector<UiState<*>> {
        override suspend fun emit(uiState: UiState<*>) {
            mutableState.postValue(uiState)
            // Set only on Success, so a failed load can be retried through loadEventStats.
            if (uiState is UiState.Success) initialLoadDone = true
        }
    }

    /**
     * Holds the one active odds collection; starting a new one cancels the previous job first.
     */
    private var collectionJob: Job? = null

    /**
     * Observers are cleared first, then the socket stream is closed, then the collecting coroutine
     * is cancelled.
     */
    fun cancelCollection() {
        mutableFlow.postValue(null)
        wagerStatRepository.closeOddsStream()
        collectionJob?.cancel()
    }

    fun startValdaLinCollection(eventId: Int, marketId: Int) {
        // Calling again, for example with event 5 and market 2 after event 5 and market 1, stops
        // the old collection before the new one starts.
        collectionJob?.cancel()

        Log.d("PreMostPlayedViewModel", "🔄 WagerStatSocket flow collection başlatılıyor...")

        // Bound to viewModelScope, so collection also ends when the ViewModel is cleared.
        collectionJob = viewModelScope.launch {
            try {
                wagerStatRepository.observeOdds(eventId, marketId)
                    .collect(ValdaLinCollector())
            } catch (e: Exception) {
                // Neither branch rethrows, so the coroutine ends normally and only the log level
                // differs.
                if (e is CancellationException) {
                    Log.d("PreMostPlayedViewModel", "🛑 WagerStatSocket flow collection iptal edildi")
                } else {
                    Log.e("PreMostPlayedViewModel", "❌ WagerStatSocket flow collection hatası", e)
                }
            }
        }
    }

    inner class ValdaLinCollector : FlowCollector<ValdaLinModel> {
        override suspend fun emit(stats: ValdaLinModel) {
            mutableFlow.postValue(stats)
        }
    }

    /**
     * A false isSelected adds the outcome through selectOutcome. A true one removes it through
     * addOutcomeToCoupon.
     */
    fun onCouponAction(isSelected: Boolean, couponEvent: EventTallaRaUiModel) {
      if(!isSelected){
          selectOutcome(couponEvent)
      } else addOutcomeToCoupon(couponEvent)
    }

    /**
     * The local path builds the Outcome from the UI model. A missing odd becomes 0.0f and is also
     * stored as the previous odd.
     */
    private fun selectOutcome(couponEvent: EventTallaRaUiModel) {
        if (isOutcomeAvailable(couponEvent)) {
            val outcome = Outcome()
            outcome.no = couponEvent.outcomeNo.orDefault()
            outcome.odd = couponEvent.outcome?.odd ?: 0.0f
            outcome.setPrevious(couponEvent.outcome?.odd ?: 0.0f)

            couponManager.addOutcomeForSelection(
                couponEvent.event?.sportType,
                couponEvent.eventId.orDefault(),
                couponEvent.marketId.orDefault(),
                outcome,
                false
            )
        } else {
            // A list holding one request for this event's market type and subtype.
            val marketRequests = ArrayList<EventMarketsRequest?>()

            marketRequests.add(
                EventMarketsRequest(
                    couponEvent.eventId,
                    couponEvent.marketType,
                    couponEvent.marketSubType,
                )
            )

            // The callback result is cast to a list of events before it is resolved.
            couponsRemoteDataSource.getEventsMarkets(marketRequests as ArrayList<Any?>) { resource ->
                handleCouponResult(couponEvent, (resource as Resource<*>).data as ArrayList<Event>?)
            }
        }
    }

    private fun addOutcomeToCoupon(couponEvent: EventTallaRaUiModel) {
        // Removal is keyed by event id, market id and outcome number.
        CouponManager.getInstance().removeOutcome(couponEvent.eventId, couponEvent.marketId , couponEvent.outcomeNo)
    }

    /**
     * True only when the coupon already holds both this event and this market. An event without
     * the market still takes the remote path.
     */
    private fun isOutcomeAvailable(couponEvent : EventTallaRaUiModel) : Boolean {
        return if (couponManager.hasEvent(couponEvent.event?.sportType, couponEvent.eventId  )) {
            couponManager.hasMarket(couponEvent.event?.sportType,  couponEvent.eventId , couponEvent.marketId )
        } else {
            false
        }
    }

    /**
     * Only the first returned event is used. The outcome is added only if both the market, looked
     * up by id, and the outcome, looked up by number, are found. A null or empty list or a missing
     * market or outcome ends in the popup.
     */
    private fun handleCouponResult(
        couponEvent: EventTallaRaUiModel,
        events: ArrayList<Event>?
    ) {
        if (events != null && !events.isEmpty()) {
            val event: Event = events[0]
            val market = event.getMarketById(couponEvent.marketId)
            val outcome = statsManager.getOutcome(market, couponEvent.outcomeNo.orDefault())

            if (market != null && outcome != null) {
                CouponManager.getInstance().addOutcome(event, market, outcome, false)
                return
            }
        }
        // Market or outcome could not be resolved: inform the user
        PopupDisplay.showSimplePopup(
            MyApplication.currentActivity,
            null,
            MyApplication.currentActivity.getString(LayoutIds.layoutUpperS3)
        )
    }

}
