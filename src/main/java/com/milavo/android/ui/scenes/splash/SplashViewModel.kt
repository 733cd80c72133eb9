/*
 * Holds the start-up state for the splash scene as public LiveData fields that are filled by
 * explicit fetch calls, since constructing the view model starts no request. Some fetches hand a
 * LiveData to a data source to fill. Others launch a coroutine and assign the result themselves,
 * or collect a domain flow and map each emission from Resource to UiState. Beside the network
 * work, it prunes the play-coupon event snapshots kept in Prefs and pushes the remaining event ids
 * to ObsalioHelper.
 */
package com.milavo.android.ui.scenes.splash

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.coupon3.CouponService
import app.data.api.CouponApi
import app.events.credentials.SavedCredentialsView
import app.events.credentials.SmartBeeTracker
import app.network.config.ConfigDataSource
import app.notification.NotificationRemoteDataSource
import app.push.SessionManager
import com.milavo.android.MyApplication
import com.milavo.android.models.EventListVersion
import com.milavo.android.models.FavoriteLocalMarket
import com.milavo.android.models.LastPlayCouponEventSnapshot
import com.milavo.domain.util.Resource
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.ObsalioHelper
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.util.Resource as DomainResource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toBannerUiListModel
import com.milavo.presentation.remote.mapper.toPopupCombinedUiListModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.remote.model.content.PopupCombinedUiModel
import com.milavo.presentation.util.UiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val preferencesManager: SavedCredentialsView,
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val veldeRioRemoteDataSource: CouponService,
    private val configRemoteDataSource: ConfigDataSource,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
    private val contentRepository: CouponApi,
    private val smartBeeManager: SmartBeeTracker
) : BaseViewModel() {

    //region Data
    fun getSavedCredentials() = preferencesManager.getSavedCredentials()

    /**
     * These request LiveData fields are public and mutable; checkLogin, fetchVeldeRioConfig and
     * fetchActiveCoupons hand them to data sources to fill.
     */
    val loginLiveData = MutableLiveData<Resource<Any>>()
    val veldeRioLiveData = MutableLiveData<Resource<out Any>>()
    val activeCouponsLiveData = MutableLiveData<Resource<out Any>>()
    val configLiveData = MutableLiveData<Resource<Any>>()
    val favoriteMarketsLiveData = MutableLiveData<Resource<ArrayList<FavoriteLocalMarket>>>()
    /**
     * Only this view model writes the popup state; observers get the read-only popupLiveData view.
     */
    private val _popupLiveData = MutableLiveData<UiState<List<PopupCombinedUiModel>>>()
    val popupLiveData: LiveData<UiState<List<PopupCombinedUiModel>>> get() = _popupLiveData
    val bannerLiveData = MutableLiveData<UiState<List<BannerUiModel>>>()

    val commonConfigsLiveData = MutableLiveData<Resource<Any>>()


    //endregion

    //region Logic

    fun checkLogin() {
        // The result reaches callers only through loginLiveData, which this call passes to the
        // data source.
        loginRemoteDataSource.loadUserData(loginLiveData)
    }

    fun trackDeepLink(uri: Uri) {
        smartBeeManager.trackDeepLink(uri)
    }

    /** Saxlanmış event siyahısından close+12 saat keçmiş id-ləri çıxarır və notification siyahısını yeniləyir. */
    fun checkStoredPlayCouponCloseDates() {
        // A missing key, a Gson parse exception, a null parse result or an empty list all end the
        // method without touching Prefs or the notification list.
        val json = Prefs.getInstance().getString("LAST_PLAY_COUPON_EVENTS", null) ?: return
        val type = object : TypeToken<List<LastPlayCouponEventSnapshot>>() {}.type
        val list = try {
            Gson().fromJson<List<LastPlayCouponEventSnapshot>>(json, type)
        } catch (e: Exception) {
            null
        } ?: return
        if (list.isEmpty()) return

        val nowMs = System.currentTimeMillis()
        // An entry expires only when its closeTimeMillis is set and now is past close + 12 h. For
        // example, close at 10:00 expires after 22:00 the same day. Entries with a null close time
        // are always kept.
        val expiredIds = list
            .mapNotNull { item ->
                if (item.closeTimeMillis != null && nowMs > item.closeTimeMillis + PLAY_COUPON_CLOSE_GRACE_MILLIS) {
                    item.eventId
                } else {
                    null
                }
            }
            .toSet()
        // Nothing is rewritten unless at least one id expired, so a run with no expiries leaves
        // Prefs unchanged.
        if (expiredIds.isEmpty()) {
            return
        }
        // Filtering by id rather than by entry drops every snapshot that shares an expired
        // eventId, including duplicates that have a later or null close time.
        val remaining = list.filter { it.eventId !in expiredIds }
        val idList = remaining.map { it.eventId }
        ObsalioHelper.MyObsalioUser().apply { setNotificationEvents(idList) }
        // The trimmed list replaces the stored JSON, so a later call starts from the pruned set.
        Prefs.getInstance().putString(
            "LAST_PLAY_COUPON_EVENTS",
            MyApplication.getGson().toJson(remaining)
        )
    }

    fun fetchBanner(bannerType: String) {
        // Only the "ANDROID_1001_SEVINC_SLIDER" type has a target LiveData. Any other type returns
        // before a request is made.
        val liveData = when (bannerType) {
            "ANDROID_1001_SEVINC_SLIDER" -> bannerLiveData
            else -> null
        } ?: return

        launch {
            // Every domain emission is mapped one-to-one (Success, Error or Loading) and written
            // as the new banner state in the order it arrives.
            contentRepository.placeCoupon(bannerType)
                .map { result ->
                    when (result) {
                        is DomainResource.Success -> UiState.Success(result.data.toBannerUiListModel())
                        is DomainResource.Error -> UiState.Error(result.uiError)
                        is DomainResource.Loading -> UiState.Loading(result.progress)
                    }
                }
                .collect { state ->
                    liveData.value = state
                }
        }
    }

    fun fetchCombinedPopupList() {
        Log.i("SplashActivity","->fetchCombinedPopupList()")
        launch {
            // The session is checked once per call. Logged-out users get fetchCoupons and
            // logged-in users get fetchCouponHistory, and both feed the same popup state.
            val source = if (!SessionManager.isLoggedIn()) {
                contentRepository.fetchCoupons()
            } else {
                contentRepository.fetchCouponHistory()
            }

            source.map { resource ->
                when (resource) {
                    is DomainResource.Success -> UiState.Success(resource.data.toPopupCombinedUiListModel())
                    is DomainResource.Error -> UiState.Error(resource.uiError)
                    is DomainResource.Loading -> UiState.Loading(resource.progress)
                }
            }.collect { state ->
                _popupLiveData.value = state
            }
        }
    }
    //endregion


    //region Api Logic
    fun fetchCommonConfigs() {
        // Errors thrown by the request go to the helper's exception handler, and
        // commonConfigsLiveData is then left unchanged.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val result = configRemoteDataSource.getCommonConfigs()

            commonConfigsLiveData.value = result
        }
    }

    fun fetchConfig() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val result = configRemoteDataSource.getConfig()
            configLiveData.value = result
        }
    }

    fun fetchActiveCoupons() {
        veldeRioRemoteDataSource.getActiveCoupons(activeCouponsLiveData)
    }

    /**
     * The request defaults to phase 0 for "SOCCER". It switches to phase 1 only when the manager
     * exists and reports a count above zero. A null manager, a null response or a zero count all
     * keep phase 0.
     */
    fun fetchEventListVersion() {
        val veldeRioManager = VeldeRioManager.getInstance()
        val request = EventListVersion("SOCCER", 0)
        if (veldeRioManager != null) {
            if (veldeRioManager.eventCountResponse?.getCount("SOCCER", 1) ?: 0 > 0) {
                request.bettingPhase = 1
            }
        }

        // The result goes into a new MutableLiveData that nothing here keeps, so no caller can
        // observe the outcome through this view model.
        veldeRioRemoteDataSource.checkEventListVersion(request, MutableLiveData())

    }

    fun fetchFavoriteMarketList() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val data = Prefs.getInstance().getString("USER_FAV_MARKETS", null)
            val type: Type = object : TypeToken<ArrayList<FavoriteLocalMarket?>?>() {}.type
            // When "USER_FAV_MARKETS" is absent, data is null and Gson returns null, so observers
            // receive a success Resource holding null rather than an empty list.
            val result = Gson().fromJson<ArrayList<FavoriteLocalMarket>>(data, type)
            favoriteMarketsLiveData.value = Resource.success(result)
        }
    }

    fun fetchNotificationSettings() {
        // As with the event list version, the preferences go into a throwaway LiveData, so this
        // method only starts the fetch.
        notificationRemoteDataSource.fetchPreferencesLive(MutableLiveData())
    }

    fun fetchVeldeRioConfig() {
        veldeRioRemoteDataSource.getConfig(veldeRioLiveData)
    }
    //endregion

    companion object {
        /** Play Coupon close anından sonra 12 saat keçdikdən sonra həmin event notification siyahısından çıxarılır. */
        private val PLAY_COUPON_CLOSE_GRACE_MILLIS: Long = TimeUnit.HOURS.toMillis(12)
    }
}
