/*
 * Implements CouponService by forwarding each call to NetworkService and reporting the outcome on
 * a caller-supplied MutableLiveData as Resource loading, success or error values. Every callback
 * uses postValue, so results can arrive from any thread. Several methods first check responses
 * cached in VeldeRioManager (leagues, event counts, sports). They skip the network when the cache
 * is present and usable, and they write fresh responses back there. Coupon plays are throttled
 * through a timestamp kept in MyApplication. Successful plays or validations record the played
 * events in Prefs and on the Obsalio user.
 */
package com.milavo.android.network.services.velderio

import app.network.callbacks.ApiCallback
import app.coupon3.CouponService
import app.extensions.orDefault
import app.network.api.NetworkService
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.EventListVersion
import com.milavo.android.models.LastPlayCouponEventSnapshot
import com.milavo.android.models.VeldeRioLeftMenuResponse
import com.milavo.android.models.UserBehaviourResponse
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.EventListRequest
import com.milavo.android.network.requests.PlayCouponRequest
import com.milavo.android.network.requests.SaveCouponRequest
import com.milavo.android.network.requests.SingleEventRequest
import com.milavo.android.network.responses.BulkEventsResponse
import com.milavo.android.network.responses.EventListResponse
import com.milavo.android.network.responses.PlayCouponResponse
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.network.responses.PopupDetailResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SportBookLeagueResponse
import com.milavo.android.network.responses.SportEventCountResponse
import com.milavo.android.network.responses.VeldeRioConfigResponse
import com.milavo.android.network.responses.ValidateCouponResponse
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.BehaviourCache
import com.milavo.android.utils.helpers.ObsalioHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class VeldeRioRemoteDataSourceImpl(
    private val networkService: NetworkService
) : CouponService {

    /**
     * Shared session cache, read and written by several methods below; it is created eagerly with
     * this object.
     */
    private val userSessionManager = VeldeRioManager.getInstance()
    /**
     * Created only on first use; playCoupon reads and resets its isDirty flag and selection count.
     */
    private val couponManager by lazy { CouponManager.getInstance() }

    /**
     * Posts loading first, then the single event returned for the given id, or the service error.
     */
    override fun getOddsById(id: Int, result: MutableLiveData<Resource<out Any>>) {
        result.postValue(Resource.loading(null))
        networkService.getSingleEvent(SingleEventRequest(id), object : ApiCallback<Event> {
            override fun onSuccess(model: Event?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getEventDetails(
        id: String?, result: MutableLiveData<Resource<out Any>>) {
        // A null or empty id fails at once with error code "-1" and makes no network call; no
        // loading state is posted in this case.
        if (id.isNullOrEmpty()) {
            result.postValue(
                Resource.errorModel(
                    ServiceErrorModel(
                        "Invalid liveBetGroupID",
                        "-1",
                        null,
                        null
                    )
                )
            )
            return
        }
        result.postValue(Resource.loading(null))
        networkService.validateCoupon(id, object : ApiCallback<ValidateCouponResponse> {
            override fun onSuccess(model: ValidateCouponResponse?) {
                // When the validation response reports at least one success, the current coupon's
                // events are snapshotted before observers see the result.
                if ((model?.successCount.orDefault()) > 0) {
                    saveUserNotificationBetslip()
                }
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getBetHistory(result: MutableLiveData<Resource<*>>?) {
        // The league request runs only when no league response is cached or the cached one is not
        // up to date. Otherwise nothing is posted to result, so callers must read
        // userSessionManager.leagueResponse themselves.
        if (userSessionManager.leagueResponse == null ||
            !userSessionManager.leagueResponse.isUpToDate()
        ) {

            networkService.getSportBookLeagues(object : ApiCallback<SportBookLeagueResponse> {
                override fun onSuccess(model: SportBookLeagueResponse?) {
                    // The cache is updated before observers are notified, so anything that reacts
                    // to the post already sees the new leagues.
                    userSessionManager.setLeagueResponse(model)
                    result?.postValue(Resource.success(model))
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    result?.postValue(Resource.errorModel(model))
                }
            })
        }
    }

    override fun getMarketsByEvent(ids: String, result: MutableLiveData<Resource<out Any>>) {
        // Fetches events for the given id string in bulk, with no loading state and no caching.
        networkService.getBulkEvents(ids, object : ApiCallback<BulkEventsResponse> {
            override fun onSuccess(model: BulkEventsResponse?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun playCoupon(
        request: PlayCouponRequest, result: MutableLiveData<Resource<out Any>>
    ) {
        // Reject a play that comes too soon after the previous one.
        if (MyApplication.getCurrentDate().time - MyApplication.getLastTimestamp() < 1200) {
            val response = PlayCouponResponse().apply {
                successCount = 0
                errorCount = 1
                pendingCount = 0
            }
            result.postValue(
                Resource.errorModel(ServiceErrorModel("Birdən çox kupondan istifadə etmək səlahiyyətiniz yoxdur."))
            )
            // The dirty flag is cleared on this early return as well as in both network callbacks,
            // so a stale flag never reaches the next play.
            couponManager.isDirty = false
            return
        }
        // The stamp is recorded before the request is sent, so a second call arriving while this
        // one is in flight is throttled too.
        MyApplication.setLastTimestamp(MyApplication.getCurrentDate().time)
        couponManager.selectionCount = 0
        // A dirty coupon is sent with both odds-change acceptance flags set, so the server accepts
        // higher or lower odds than those shown.
        if (couponManager.isDirty) {
            request.acceptHigherOdds = true
            request.acceptLowerOdds = true
        }
        networkService.playCoupon(request, object : ApiCallback<PlayCouponResponse> {
            override fun onSuccess(model: PlayCouponResponse?) {
                // A result with at least one successful play records the played events for
                // notifications before the success is posted.
                if ((model?.successCount.orDefault()) > 0) {
                    saveUserNotificationBetslip()
                }
                result.postValue(Resource.success(model))
                couponManager.isDirty = false
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
                couponManager.isDirty = false
            }
        })
    }

    override fun getActiveCoupons(result: MutableLiveData<Resource<out Any>>) {
        // A cached and up-to-date count response is answered from memory with its eventCounts
        // list, without a network call.
        if (userSessionManager.eventCountResponse != null &&
            userSessionManager.eventCountResponse.isUpToDate()
        ) {
            result.postValue(Resource.success(userSessionManager.eventCountResponse.eventCounts))
            return
        }
        networkService.getSportEventCount(object : ApiCallback<SportEventCountResponse> {
            override fun onSuccess(model: SportEventCountResponse?) {
                // A success without eventCounts posts nothing and leaves the cache unchanged, so
                // observers stay in their previous state.
                model?.eventCounts?.let {
                    userSessionManager.eventCountResponse = model
                    result.postValue(Resource.success(it))
                }
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun checkEventListVersion(version: EventListVersion, result: MutableLiveData<Resource<out Any>>) {

        Log.i("VeldeRioRemoteDataSourceImpl**", "->fetchEventList sportType: ${version.sportType}")
        (userSessionManager.liveData as MutableLiveData<Resource<Int>>).postValue(Resource.loading(null))
        // The version object is passed along with its sport type and betting phase, so the request
        // carries the caller's current list version.
        val eventRequest = EventListRequest(version.sportType, version.bettingPhase, version)
        networkService.getEventList(eventRequest, object : ApiCallback<EventListResponse> {
            override fun onSuccess(model: EventListResponse?) {
                Log.i("VeldeRioRemoteDataSourceImpl**", "fetchEventList onSuccess response isEmpty: ${model?.events?.isEmpty()}")
                // The manager receives both the response and the version it answers, before result
                // is notified.
                userSessionManager.setEventsList(model, version)

                result.postValue(Resource.success(model))
            }
            override fun onFailure(model: ServiceErrorModel?) {
                Log.i("VeldeRioRemoteDataSourceImpl**", "fetchEventList onFailure")
                // On failure the manager is given null for this version and result receives
                // nothing, so failures are observed only through the manager.
                userSessionManager.setEventsList(null, version)
            }
        })
    }

    override fun getEventsBetween(
        sportType: String, behaviourType: String, result: MutableLiveData<Resource<out Any>>
    ) {
        networkService.getUserBehaviour(sportType, behaviourType, object : ApiCallback<UserBehaviourResponse> {

            override fun onSuccess(model: UserBehaviourResponse?) {
                // The behaviour response is cached under the sport and behaviour type pair before
                // observers are notified, including a null response.
                BehaviourCache.putBehaviour(sportType, behaviourType, model)
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun saveCoupon(
        request: SaveCouponRequest, result: MutableLiveData<Resource<out Any>>
    ) {
        // Loading is posted before the save request, then success or error replaces it.
        result.postValue(Resource.loading(null))
        networkService.saveCoupon(request, object : ApiCallback<SimpleResponse> {
            override fun onSuccess(model: SimpleResponse?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun deleteCoupon(couponId: Int, result: MutableLiveData<Resource<out Any>>) {
        result.postValue(Resource.loading(null))
        // Posts loading, then the play ratio response fetched for this coupon id.
        networkService.getPlayRatio(couponId, object : ApiCallback<PlayRatioResponse> {
            override fun onSuccess(model: PlayRatioResponse?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getCouponDetail(sportType: String, result: MutableLiveData<Resource<out Any>>) {
        result.postValue(Resource.loading(null))
        networkService.getPlayRatioByCode(
            sportType, object : ApiCallback<PlayRatioResponse?> {
                override fun onSuccess(model: PlayRatioResponse?) {
                    // Only a response with a non-null list is stamped with the requested sport
                    // type and stored in the manager, so the cached ratio records which sport it
                    // belongs to. The response is posted in either case.
                    model?.list?.let {
                        model.sportType = sportType
                        userSessionManager.setPlayRatio(model)
                    }
                    result.postValue(Resource.success(model))
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    result.postValue(Resource.errorModel(model))
                }
            })
    }

    override fun cancelCoupon(type: String, result: MutableLiveData<Resource<*>>?) {
        // When the manager already holds sports, the call returns without any request or post, so
        // result keeps its previous value.
        if (!userSessionManager.sports.isNullOrEmpty()) {
            return
        }
        networkService.getLeftMenu(type, object : ApiCallback<VeldeRioLeftMenuResponse> {
            override fun onSuccess(model: VeldeRioLeftMenuResponse?) {
                result?.postValue(Resource.success(model))
            }
            override fun onFailure(model: ServiceErrorModel?) {
                result?.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getBalance(result: MutableLiveData<Resource<out Any>>) {
        // Fetches a single popular event and posts it unchanged, with no loading state.
        networkService.getPopularEvent(object : ApiCallback<Event> {
            override fun onSuccess(model: Event?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getLiveEvents(
        id: String, result: MutableLiveData<Resource<out Any>>) {
        networkService.getPopupDetail(id, object : ApiCallback<PopupDetailResponse> {
            override fun onSuccess(model: PopupDetailResponse?) {
                // The popup content is wrapped into a UI model even when the response is null, in
                // which case the content passed in is null.
                result.postValue(Resource.success(AnnouncementDetailUiModel(model?.content)))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    override fun getConfig(result: MutableLiveData<Resource<out Any>>) {
        // Posts the config response or the service error, with no caching here.
        networkService.getVeldeRioConfig(object : ApiCallback<VeldeRioConfigResponse> {
            override fun onSuccess(model: VeldeRioConfigResponse?) {
                result.postValue(Resource.success(model))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.postValue(Resource.errorModel(model))
            }
        })
    }

    private fun saveUserNotificationBetslip() {
        // The event list comes from a freshly built play request, so it reflects the coupon as it
        // is at this moment, not the request that was sent.
        val couponEvents = CouponManager.getInstance().createPlayCouponRequest().couponEvents

        val newestPlayedCouponEvents = couponEvents.map {
            // Each snapshot keeps only the event id and the close date in epoch milliseconds, or
            // null when there is no close date.
            LastPlayCouponEventSnapshot(it.eventID, it.closeDate?.time)
        }
        val lastPlayCouponEventsJson: String? =
            Prefs.getInstance()
                .getString("LAST_PLAY_COUPON_EVENTS", null)

        val type = object : TypeToken<List<LastPlayCouponEventSnapshot>?>() {}.type

        val lastPlayCouponEvents: List<LastPlayCouponEventSnapshot> =
            try {
                // Stored JSON that fails to parse is dropped and treated as an empty history
                // instead of aborting the save.
                Gson().fromJson(lastPlayCouponEventsJson, type)
            } catch (e: Exception) {
                emptyList()
            }

        val gson = MyApplication.getGson()
        Prefs.getInstance().putString(
            "LAST_PLAY_COUPON_EVENTS",
            gson.toJson(newestPlayedCouponEvents.union(lastPlayCouponEvents).distinct())
        )

        // additionally save to Obsalio user property
        ObsalioHelper.MyObsalioUser().setNotificationEvents(newestPlayedCouponEvents.map {
            it.eventId
        })
    }

}
