/*
 * Holds the statistics, live odds and coupon actions for one event screen. loadEventStats and
 * loadSportBookStats collect repository flows, turn each Resource into a UiState and post it to
 * their own LiveData; once a Success arrives, a flag blocks further loads. startValdaLinCollection
 * and stopValdaLinCollection manage one socket collection job that feeds valdaLinState.
 * handleCouponEvent either removes an outcome from the coupon or adds one. It adds directly when
 * the event and market are already in the coupon, and otherwise after fetching the event's markets
 * remotely.
 */
package app.eventlive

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
import app.tallara.toUiModel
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
import java.util.ArrayList
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument. The injected application Context is passed only into
 * the UI-model mappers.
 */
@HiltViewModel
class EventLiveMostPlayedViewModel @Inject constructor(
    private val repository: StatisticsApi,
    private val couponsRemoteDataSource: CouponsRemoteDataSource,
    private val wagerStatSocket: OddsStream,
    @ApplicationContext private val context: Context
) : BaseViewModel() {
    /**
     * Read once from CouponManager.getInstance(). applyCouponOdds, updateCouponOutcome and
     * getCouponChangeLiveData call getInstance() again directly instead of using this field.
     */
    private val betManager: CouponManager =
        CouponManager.getInstance()
    /**
     * Used both as the source of getSportBookUpdatesLiveData and to find an outcome inside a
     * fetched market in updateCouponOutcome.
     */
    private val sportBookManager: VeldeRioManager =
        VeldeRioManager.getInstance()

    /**
     * Written only by loadEventStats. The screen sees it through the read-only tallaRaState.
     */
    private val tallaRaLiveData =
        MutableLiveData<UiState<*>>()
    val tallaRaState: LiveData<UiState<*>> = tallaRaLiveData
    /**
     * Nothing in this class resets it to false, so after one successful load every later call is
     * ignored, even for a different event.
     */
    private var isStatsCollecting = false

    private val sportBookLiveData =
        MutableLiveData<UiState<*>>()
    val sportBookState: LiveData<UiState<*>> =
        sportBookLiveData
    /**
     * Guards loadSportBookStats and is never reset here either.
     */
    private var isSportBookCollecting = false

    // ValdaLinModel güncellemeleri için SingleLiveEvent
    private val valdaLinFlow = SingleLiveEvent()
    /**
     * The SingleLiveEvent is exposed through a cast, and stopValdaLinCollection posts null through
     * it so observers can clear the shown value.
     */
    val valdaLinState: LiveData<ValdaLinModel?> = valdaLinFlow as LiveData<ValdaLinModel?>

    // Flow collection job'u
    private var collectJob: Job? = null

    /**
     * A null event or id falls back to orDefault()'s value for the request id. The event itself,
     * possibly null, is still handed to the mapper.
     */
    fun loadEventStats(event: Event?) {
        if (isStatsCollecting) return

        launch {
            // The when covers all three Resource cases. Success becomes a mapped list, Error keeps
            // its uiError and Loading keeps its progress.
            repository.fetchStatistics(event?.id.orDefault(), 1).map { response ->
                when (response) {
                    is Resource.Success -> {
                        UiState.Success(
                            data = response.data.mapToUiModels(
                                context = context,
                                event = event
                            )
                        )
                    }

                    is Resource.Error -> {
                        UiState.Error(response.uiError)
                    }

                    is Resource.Loading -> UiState.Loading(
                        progress = response.progress,
                    )
                }
            }.collect {
                // postValue allows posting from any thread. If several values are posted before
                // the main thread runs, observers receive only the last one.
                tallaRaLiveData.postValue(it)
                // The flag is set only on Success, so a failed load can be retried through
                // loadEventStats.
                if (it is UiState.Success) isStatsCollecting = true
            }
        }
    }

    /**
     * Differs from loadEventStats only in calling fetchStatisticsDetail with the id alone and
     * mapping each item separately with toUiModel.
     */
    fun loadSportBookStats(event: Event?) {
        if (isSportBookCollecting) return

        launch {
            repository.fetchStatisticsDetail(event?.id.orDefault()).map { response ->
                when (response) {
                    is Resource.Success -> UiState.Success(
                        data = response.data.map {
                            it.toUiModel(
                                event = event,
                                context = context
                            )
                        })

                    is Resource.Error -> UiState.Error(response.uiError)
                    is Resource.Loading -> UiState.Loading(
                        progress = response.progress,
                    )
                }
            }.collect {
                sportBookLiveData.postValue(it)
                // The flag is set the same way as isStatsCollecting: only on Success.
                if (it is UiState.Success) isSportBookCollecting = true
            }
        }
    }

    /**
     * WagerStatSocket collection job'unu başlat
     */
    fun startValdaLinCollection(eventId: Int, marketId: Int) {
        // Önceki job'u iptal et
        collectJob?.cancel()

        Log.d("EventLiveMostPlayedViewModel", "🔄 WagerStatSocket flow collection başlatılıyor...")

        // The job runs in viewModelScope, so it is also cancelled when the ViewModel is cleared.
        // Keeping it in collectJob lets a restart cancel the previous collection, so only one
        // socket flow feeds valdaLinFlow.
        collectJob = viewModelScope.launch {
            try {
                // Every model from the socket flow is posted as it arrives. The collection lasts
                // until the job is cancelled or the flow fails or completes.
                wagerStatSocket.observeOdds(eventId, marketId).collect { valdaLin ->
                    valdaLinFlow.postValue(valdaLin)
                }
            } catch (e: Exception) {
                // Cancelling collectJob (from a restart or stopValdaLinCollection) ends up here
                // as well, so cancellation is logged at debug level and swallowed. Any other
                // failure is logged as an error, and collection stops until
                // startValdaLinCollection is called again.
                if (e is CancellationException) {
                    Log.d(
                        "EventLiveMostPlayedViewModel",
                        "🛑 WagerStatSocket flow collection iptal edildi"
                    )
                } else {
                    Log.e(
                        "EventLiveMostPlayedViewModel",
                        "❌ WagerStatSocket flow collection hatası",
                        e
                    )
                }
            }
        }
    }

    /**
     * Flow collection'ı durdur
     */
    fun stopValdaLinCollection() {
        // Clears observers first, then closes the socket, then cancels the job. The cancellation
        // reaches the catch block above and is logged only at debug level.
        valdaLinFlow.postValue(null)
        wagerStatSocket.closeOddsStream()
        collectJob?.cancel()
    }

    /**
     * The manager's LiveData is assumed to carry Resource<Int>, and the cast is unchecked.
     */
    fun getSportBookUpdatesLiveData(): LiveData<Resource<Int>> {
        @Suppress("UNCHECKED_CAST")
        return sportBookManager.getLiveData() as LiveData<Resource<Int>>
    }

    fun getCouponChangeLiveData(): LiveData<*> {
        return CouponManager.getInstance().getCouponChangedLiveData()
    }

    /**
     * When isFromCoupon is true, the tapped outcome is removed from the coupon. When it is false,
     * it is added.
     */
    fun handleCouponEvent(isFromCoupon: Boolean, couponEvent: EventTallaRaUiModel) {
        if (!isFromCoupon) {
            applyOutcomeUpdate(couponEvent = couponEvent)
        } else {
            applyCouponOdds(couponEvent = couponEvent)
        }
    }

    /**
     * Both checks must pass. The event must be in the coupon and so must the market. Null sport
     * type or ids are passed through to the manager unchanged.
     */
    private fun isLiveCoupon(couponEvent: EventTallaRaUiModel): Boolean {
        return betManager.hasEvent(
            couponEvent.event?.sportType,
            couponEvent.eventId
        ) && betManager.hasMarket(
            couponEvent.event?.sportType,
            couponEvent.eventId,
            couponEvent.marketId
        )
    }

    /**
     * An event and market already in the coupon need no network call. Only a fresh Outcome
     * carrying the outcome number and odd is added.
     */
    private fun applyOutcomeUpdate(couponEvent: EventTallaRaUiModel) {
        if (isLiveCoupon(couponEvent)) {
            val outcome = Outcome()
            outcome.no = couponEvent.outcomeNo.orDefault()
            outcome.odd = couponEvent.outcome?.odd ?: 0f
            // The previous odd is set equal to the current odd. Both are 0f when the outcome or
            // its odd is missing.
            outcome.setPrevious(couponEvent.outcome?.odd ?: 0f)

            betManager.addOutcomeForSelection(
                couponEvent.event?.sportType,
                couponEvent.eventId.orDefault(),
                couponEvent.marketId.orDefault(),
                outcome,
                false
            )
        } else {
            // Otherwise a single-item request for this event's market type and subtype is sent.
            // The callback casts the response data to a list of events before adding the outcome.
            val requests = arrayListOf(
                EventMarketsRequest(
                    couponEvent.eventId,
                    couponEvent.marketType,
                    couponEvent.marketSubType
                )
            )
            couponsRemoteDataSource.getEventsMarkets(requests as ArrayList<Any?>
            ) { resource ->
                updateCouponOutcome(
                    couponEvent, (resource as Resource<*>).data as ArrayList<Event>?
                )
            }
        }
    }

    private fun applyCouponOdds(couponEvent: EventTallaRaUiModel) {
        // Removes by event id, market id and outcome number.
        CouponManager.getInstance().removeOutcome(couponEvent.eventId, couponEvent.marketId, couponEvent.outcomeNo)
    }

    private fun updateCouponOutcome(
        couponEvent: EventTallaRaUiModel,
        data: ArrayList<Event>?
    ) {
        // Only the first event of the response is used. If the response holds [E1, E2], only E1 is
        // searched for the market.
        if (data.isNullOrEmpty()
                .not()
        ) {
            val event = data!![0]
            val market = event.getMarketById(couponEvent.marketId)
            val outcome = sportBookManager.getOutcome(
                market,
                couponEvent.outcomeNo.orDefault()
            )
            // The outcome is added only when the market is found and contains the outcome number.
            // Otherwise the same popup is shown as for a null or empty response.
            if (market != null && outcome != null) {
                CouponManager.getInstance().addOutcome(event, market, outcome, false)
            } else {
                PopupDisplay.showSimplePopup(
                    MyApplication.getContext(),
                    null,
                    MyApplication.getContext().getString(LayoutIds.layoutUpperS3)
                )
            }
        } else {
            PopupDisplay.showSimplePopup(
                MyApplication.getContext(),
                null,
                MyApplication.getContext().getString(LayoutIds.layoutUpperS3)
            )
        }
    }
}
