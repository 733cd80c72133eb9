/*
 * Wraps coupon-related backend calls into the Resource type, using three ways of delivering the
 * result. Callback methods pass NetworkService an ApiCallback that turns a response into
 * Resource.success or a ServiceErrorModel into Resource.errorModel, then hands that to a
 * ResultCallback. LiveData methods do the same mapping but write the result into a MutableLiveData
 * the caller owns, and three of them post a loading state first. Suspend methods call CouponsApi
 * directly with the application's default headers and build a Resource from the response's success
 * flag. The class keeps no state beyond its two injected services.
 */
package app.coupon2

import androidx.lifecycle.MutableLiveData
import app.common.ResultCallback
import app.extensions.valueOrDefault
import app.network.api.NetworkService
import app.network.callbacks.ApiCallback
import com.milavo.android.MyApplication
import com.milavo.android.models.SavedCouponDetail
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.DeleteCouponRequest
import com.milavo.android.network.requests.DeleteCouponsRequest
import com.milavo.android.network.requests.IddaaCouponsListRequest
import com.milavo.android.network.requests.PlayCouponRequest
import com.milavo.android.network.requests.SavedCouponsListRequest
import com.milavo.android.network.requests.ShareOnSocialRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.WelbeZoCouponDetailRequest
import com.milavo.android.network.requests.WelbeZoCouponsListRequest
import com.milavo.android.network.responses.WelbeZoCouponsListResponse
import com.milavo.android.network.responses.WelbeZoCouponResponse
import com.milavo.android.network.responses.CancelCouponResponse
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.DigitalHistoryResponse
import com.milavo.android.network.responses.EventsMarketsResponse
import com.milavo.android.network.responses.IddaaCouponsListResponse
import com.milavo.android.network.responses.PlayCouponByCodeResponse
import com.milavo.android.network.responses.SavedCouponListResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.VirtualHistoryResponse
import com.milavo.android.network.responses.VirtualIdmanHistoryResponse

/**
 * Implements CouponsRemoteDataSource by sending older endpoints through networkService and
 * envelope-style endpoints through couponsService; the interface method the caller picks decides
 * which path and delivery style is used.
 */
class CouponsRepositoryImpl(
    private val couponsService: CouponsApi,
    private val networkService: NetworkService) : CouponsRemoteDataSource {
    /**
     * Passes queryMap unchanged as the last argument; the whole VirtualHistoryResponse, which may
     * be null, becomes the success payload.
     */
    override fun getVirtualHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>) {
        networkService.getVirtualHistory(object :
            ApiCallback<VirtualHistoryResponse> {
            override fun onSuccess(response: VirtualHistoryResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                // The error model may be null; it is wrapped unchanged.
                completion.invoke(Resource.errorModel(model))
            }
        }, queryMap)
    }

    /**
     * Uses the same mapping as getVirtualHistory, with DigitalHistoryResponse as the payload type.
     */
    override fun getDigitalHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>) {
        networkService.getDigitalHistory(object :
            ApiCallback<DigitalHistoryResponse> {
            override fun onSuccess(response: DigitalHistoryResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                completion.invoke(Resource.errorModel(model))
            }
        }, queryMap)
    }

    /**
     * Uses the same mapping as getVirtualHistory, for the VirtualIdmanHistoryResponse endpoint.
     */
    override fun getVirtualIdmanHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>) {
        networkService.getVirtualIdmanHistory(object :
            ApiCallback<VirtualIdmanHistoryResponse> {
            override fun onSuccess(response: VirtualIdmanHistoryResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                completion.invoke(Resource.errorModel(model))
            }
        }, queryMap)
    }

    /**
     * Declared with an expression body, so it returns whatever networkService.getEventMarkets
     * returns.
     */
    override  fun getEventsMarkets(
        requests: ArrayList<Any?>,
        completion: ResultCallback<Any>
    ) = networkService.getEventMarkets(requests, object : ApiCallback<EventsMarketsResponse> {
        override fun onSuccess(response: EventsMarketsResponse?) {
            // Unlike the other callback methods, only response.data is delivered, so a null
            // response and a response with null data both reach completion as a success carrying
            // null.
            completion.invoke(Resource.success(response?.data))
        }

        override fun onFailure(model: ServiceErrorModel?) {
            completion.invoke(Resource.errorModel(model))
        }
    })

    /**
     * Writes the outcome into the caller's LiveData instead of invoking a callback. No loading
     * state is posted first, so observers keep the previous value until the request finishes.
     */
    override fun getIddaaCoupons(
        iddaaCouponsListRequest: IddaaCouponsListRequest,
        iddaaCouponsListResult: MutableLiveData<Resource<Any>>
    ) {
        networkService.getIddaaCouponsList(
            iddaaCouponsListRequest,
            object : ApiCallback<IddaaCouponsListResponse> {
                override fun onSuccess(response: IddaaCouponsListResponse?) {
                    // Assigning value calls LiveData.setValue, which is allowed only on the main
                    // thread, so ApiCallback must be delivered there for these writes to succeed.
                    iddaaCouponsListResult.value = Resource.success(response)
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    iddaaCouponsListResult.value = Resource.errorModel(model)
                }
            }
        )
    }

    /**
     * Follows the same LiveData pattern as getIddaaCoupons, with the play response as payload;
     * playCouponByCode returns its result by suspending instead.
     */
    override fun playCoupon(
        request: PlayCouponRequest,
        result: MutableLiveData<Resource<Any>>
    ) {
        networkService.playCoupon(request, object : ApiCallback<PlayCouponByCodeResponse> {
            override fun onSuccess(response: PlayCouponByCodeResponse?) {
                result.value = Resource.success(response)
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.value = Resource.errorModel(model)
            }
        })
    }

    override  fun cancelCoupon(
        couponId: String,
        mutableLiveData: MutableLiveData<Resource<Any>>
    ) {
        // Posting loading before the request lets observers show progress. Because this write
        // happens synchronously, cancelCoupon itself must be called on the main thread. The
        // success or error written later by the callback replaces this value.
        mutableLiveData.value = Resource.loading(null)
        networkService.cancelSavedCoupon(
            couponId,
            object : ApiCallback<SimpleResponse> {
                override fun onSuccess(response: SimpleResponse?) {
                    mutableLiveData.value = Resource.success(response)
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    mutableLiveData.value = Resource.errorModel(model)
                }
            }
        )
    }

    override suspend fun shortenSharedLink(
        request: ShortenerSharedLinkRequest?
    ): Resource<Any> {
        // Headers are fetched on every call rather than cached, so each request carries whatever
        // getDefaultHeaders returns at that moment.
        val map = MyApplication.getDefaultHeaders()
        val response = couponsService.shortenLink(request, map)
        // Only an explicit success flag produces a success. Any other outcome is reported through
        // the first entry of errors, or as an error with no model when errors is null or empty. No
        // exception is caught here, so a failure thrown by couponsService reaches the suspending
        // caller.
        return if (response.success.valueOrDefault())
            // When the flag passes, data is passed through without a check, so a null data field
            // becomes a success holding null.
            Resource.success(response.data)
        else
            Resource.errorModel(response.errors?.firstOrNull())
    }

    /**
     * Resolves a shortener id to the link it stands for, mapped like shortenSharedLink.
     */
    override suspend fun getRedirectUrl(shortenerId: String): Resource<ShortenerSharedUrlResponse> {
        // Uses the same envelope mapping as shortenSharedLink, but the success payload is typed as
        // ShortenerSharedUrlResponse, so the type of data must match it.
        val response = couponsService.getRedirectUrl(shortenerId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault())
            Resource.success(response.data)
        else
            Resource.errorModel(response.errors?.firstOrNull())
    }

    /**
     * The flag is passed unchanged to networkService.getCouponDetail.
     */
    override fun getPublicCoupon(publicCouponId: String, flag: Boolean, completion: ResultCallback<Any>) {
        // Calls networkService.getCouponDetail, whereas this class's getCouponDetail calls
        // getCouponDetailWithFlag; both deliver a CouponDetailResponse through the same mapping.
        networkService.getCouponDetail(publicCouponId, flag, object : ApiCallback<CouponDetailResponse> {
            override fun onSuccess(response: CouponDetailResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                completion.invoke(Resource.errorModel(model))
            }
        })
    }

    /**
     * No loading state is posted, unlike in cancelCoupon and the delete methods; the whole
     * SavedCouponListResponse is the payload.
     */
    override fun getSavedCoupons(
        savedCouponsListRequest: SavedCouponsListRequest,
        savedCouponResult: MutableLiveData<Resource<Any>>
    ) {
        networkService.getSavedCouponsList(savedCouponsListRequest, object : ApiCallback<SavedCouponListResponse> {
            override fun onSuccess(response: SavedCouponListResponse?) {
                savedCouponResult.value = Resource.success(response)
            }

            override fun onFailure(model: ServiceErrorModel?) {
                savedCouponResult.value = Resource.errorModel(model)
            }
        })
    }

    /**
     * The payload is the SavedCouponDetail model as delivered, not a response envelope.
     */
    override fun getSavedCouponDetail(
        couponId: String,
        savedCouponResult: MutableLiveData<Resource<Any>>
    ) {
        networkService.getSavedCouponDetail(couponId, object : ApiCallback<SavedCouponDetail> {
            override fun onSuccess(response: SavedCouponDetail?) {
                savedCouponResult.value = Resource.success(response)
            }

            override fun onFailure(model: ServiceErrorModel?) {
                savedCouponResult.value = Resource.errorModel(model)
            }
        })
    }

    override  fun deleteCoupons(
        request: DeleteCouponsRequest,
        mutableLiveData: MutableLiveData<Resource<Any>>
    ) {
        // Loading is posted first, as in cancelCoupon. Both delete methods use
        // CancelCouponResponse as their success type, while cancelCoupon uses SimpleResponse.
        mutableLiveData.value = Resource.loading(null)
        networkService.deleteCoupons(
            request,
            object : ApiCallback<CancelCouponResponse> {
                override fun onSuccess(response: CancelCouponResponse?) {
                    mutableLiveData.value = Resource.success(response)
                }
                override fun onFailure(model: ServiceErrorModel?) {
                    mutableLiveData.value = Resource.errorModel(model)
                }
            }
        )
    }

    /**
     * The single-coupon counterpart of deleteCoupons, producing the same loading-then-result
     * sequence on the LiveData.
     */
    override fun deleteCoupon(
        request: DeleteCouponRequest,
        mutableLiveData: MutableLiveData<Resource<Any>>
    ) {
        mutableLiveData.value = Resource.loading(null)
        networkService.deleteCoupon(
            request,
            object : ApiCallback<CancelCouponResponse> {
                override fun onSuccess(response: CancelCouponResponse?) {
                    mutableLiveData.value = Resource.success(response)
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    mutableLiveData.value = Resource.errorModel(model)
                }
            }
        )
    }

    /**
     * Suspending path for playing a coupon by code. A null code is passed to couponsService as is,
     * and any exception it throws reaches the caller, as in shortenSharedLink.
     */
    override suspend fun playCouponByCode(code: String?): Resource<Any> {
        val res = couponsService.playCouponByCode(code, MyApplication.getDefaultHeaders())
        return if (res.success.valueOrDefault()) {
            Resource.success(data = res.data)
        } else {
            Resource.errorModel(error = res.errors?.firstOrNull())
        }
    }

    /**
     * isScanned is passed unchanged to networkService.getCouponDetailWithFlag. The result arrives through
     * completion, not through LiveData.
     */
    override fun getCouponDetail(couponId: String, isScanned: Boolean, completion: ResultCallback<Any>) {
        networkService.getCouponDetailWithFlag(couponId, isScanned, object : ApiCallback<CouponDetailResponse> {
            override fun onSuccess(response: CouponDetailResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                completion.invoke(Resource.errorModel(model))
            }
        })
    }
    /**
     * couponId and request are sent together to shareOnSocial; on success the caller only receives
     * a SimpleResponse.
     */
    override fun shareCoupon(couponId: String, request: ShareOnSocialRequest, completion: ResultCallback<Any>) {
        networkService.shareOnSocial(couponId, request, object : ApiCallback<SimpleResponse> {
            override fun onSuccess(response: SimpleResponse?) {
                completion.invoke(Resource.success(response))
            }

            override fun onFailure(model: ServiceErrorModel?) {
                completion.invoke(Resource.errorModel(model))
            }
        })
    }

    /**
     * Uses the LiveData pattern without a loading state; result receives the whole list response.
     */
    override fun getWelbeZoCoupons(request: WelbeZoCouponsListRequest, result: MutableLiveData<Resource<Any>>) {
        networkService.getWelbeZoCoupons(request, object : ApiCallback<WelbeZoCouponsListResponse> {
            override fun onSuccess(response: WelbeZoCouponsListResponse?) {
                result.value = Resource.success(response)
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.value = Resource.errorModel(model)
            }
        })
    }

    /**
     * The detail counterpart of getWelbeZoCoupons, writing into the caller's LiveData in the same
     * way.
     */
    override fun getWelbeZoCouponDetail(request: WelbeZoCouponDetailRequest, result: MutableLiveData<Resource<Any>>) {
        networkService.getWelbeZoCouponDetail(request, object : ApiCallback<WelbeZoCouponResponse> {
            override fun onSuccess(response: WelbeZoCouponResponse?) {
                result.value = Resource.success(response)
            }

            override fun onFailure(model: ServiceErrorModel?) {
                result.value = Resource.errorModel(model)
            }
        })
    }
}
