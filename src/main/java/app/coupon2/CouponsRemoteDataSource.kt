/*
 * Declares the coupon calls in three result styles. Methods that take a ResultCallback or a
 * MutableLiveData return nothing, so their result can only reach the caller through that argument.
 * The suspend methods return a Resource directly. Every result is typed Any except
 * getRedirectUrl's, so callers must cast the data they read.
 */
package app.coupon2

import androidx.lifecycle.MutableLiveData
import app.common.ResultCallback
import com.milavo.android.network.requests.DeleteCouponRequest
import com.milavo.android.network.requests.DeleteCouponsRequest
import com.milavo.android.network.requests.IddaaCouponsListRequest
import com.milavo.android.network.requests.PlayCouponRequest
import com.milavo.android.network.requests.SavedCouponsListRequest
import com.milavo.android.network.requests.ShareOnSocialRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.WelbeZoCouponDetailRequest
import com.milavo.android.network.requests.WelbeZoCouponsListRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.domain.util.Resource

/**
 * Coupon history, detail, play, save, cancel and share calls (implemented by CouponsRepositoryImpl).
 */
interface CouponsRemoteDataSource {
    /**
     * The query maps accept null values, unlike the HashMap<String, Any> that
     * ExploreRemoteDataSource takes.
     */
    fun getVirtualHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>)

    fun getDigitalHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>)

    fun getVirtualIdmanHistory(completion: ResultCallback<Any>, queryMap: HashMap<String, Any?>)

    /**
     * The requests come as an untyped list of nullable items, so their element type is not checked
     * at this boundary.
     */
    fun getEventsMarkets(requests: ArrayList<Any?>, completion: ResultCallback<Any>)

    /**
     * The result is delivered into the passed live data, which the caller observes. This method
     * does not return it.
     */
    fun getIddaaCoupons(iddaaCouponsListRequest: IddaaCouponsListRequest, iddaaCouponsListResult: MutableLiveData<Resource<Any>>)

    fun playCoupon(request: PlayCouponRequest, result: MutableLiveData<Resource<Any>>)

    fun cancelCoupon(couponId: String, mutableLiveData: MutableLiveData<Resource<Any>>)

    /**
     * The request may be null. Being suspend, this call and the other suspend calls here must run
     * inside a coroutine.
     */
    suspend fun shortenSharedLink(request: ShortenerSharedLinkRequest?): Resource<Any>

    /**
     * This is the only method whose Resource carries a concrete type, so no cast is needed on its
     * data.
     */
    suspend fun getRedirectUrl(shortenerId: String): Resource<ShortenerSharedUrlResponse>

    fun getPublicCoupon(publicCouponId: String, flag: Boolean, completion: ResultCallback<Any>)

    fun getSavedCoupons(savedCouponsListRequest: SavedCouponsListRequest, savedCouponResult: MutableLiveData<Resource<Any>>)

    fun getSavedCouponDetail(couponId: String, savedCouponResult: MutableLiveData<Resource<Any>>)

    fun deleteCoupons(request: DeleteCouponsRequest, mutableLiveData: MutableLiveData<Resource<Any>>)

    fun deleteCoupon(request: DeleteCouponRequest, mutableLiveData: MutableLiveData<Resource<Any>>)

    /**
     * The code may be null, matching the nullable path parameter in CouponsApi.playCouponByCode.
     */
    suspend fun playCouponByCode(code: String?): Resource<Any>

    fun getCouponDetail(couponId: String, isScanned: Boolean, completion: ResultCallback<Any>)

    fun shareCoupon(couponId: String, request: ShareOnSocialRequest, completion: ResultCallback<Any>)

    fun getWelbeZoCoupons(request: WelbeZoCouponsListRequest, result: MutableLiveData<Resource<Any>>)

    fun getWelbeZoCouponDetail(request: WelbeZoCouponDetailRequest, result: MutableLiveData<Resource<Any>>)
}
