/*
 * Calls four draw and wager endpoints through BaseApi helpers and reports each outcome into a
 * MutableLiveData owned by the caller. Each endpoint has its own callback class, which wraps the
 * typed response with Resource.success or the ServiceErrorModel with Resource.errorModel. The
 * callback classes differ only in response type. Three endpoints are GETs with empty maps, and the
 * wager is a POST with a JSON body. Callers observe the LiveData rather than waiting on a return
 * value.
 */
package app.belrabex.api

import app.network.callbacks.ApiCallback
import app.network.api.ApiClient
import app.push.SessionManager
import androidx.lifecycle.MutableLiveData
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.SPWagerRequest
import com.milavo.android.network.responses.SPActiveProgramResponse
import com.milavo.android.network.responses.SPLastProgramResponse
import com.milavo.android.network.responses.SPPrizeInfoResponse
import com.milavo.android.network.responses.SPWagerResponse

class BelrabexApi(networkManager: ApiClient): BaseApi(networkManager), BannerRepository {

    /**
     * Assigning value on LiveData must happen on the main thread, so ApiCallback has to deliver
     * onSuccess and onFailure there.
     */
    class ActiveProgramCallback(private val result: MutableLiveData<Any>): ApiCallback<SPActiveProgramResponse> {

        override fun onSuccess(response: SPActiveProgramResponse) {
            result.value = Resource.success(response)
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.value = Resource.errorModel(error)
        }

    }

    class WagerCallback(private val result: MutableLiveData<Any>): ApiCallback<SPWagerResponse> {

        override fun onSuccess(response: SPWagerResponse) {
            result.value = Resource.success(response)
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.value = Resource.errorModel(error)
        }

    }

    class LastProgramCallback(private val result: MutableLiveData<Any>): ApiCallback<SPLastProgramResponse> {

        override fun onSuccess(response: SPLastProgramResponse) {
            result.value = Resource.success(response)
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.value = Resource.errorModel(error)
        }

    }

    class PrizeInfoCallback(private val result: MutableLiveData<Any>): ApiCallback<SPPrizeInfoResponse> {

        override fun onSuccess(response: SPPrizeInfoResponse) {
            result.value = Resource.success(response)
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.value = Resource.errorModel(error)
        }

    }

    /**
     * Both map arguments are empty; the callback comes last.
     */
    override fun getActiveProgram(result: MutableLiveData<Any>) {
        get(
            SPActiveProgramResponse::class.java,
            "/api/mobile/v1/spor-toto/draw/active",
            hashMapOf(),
            hashMapOf(),
            ActiveProgramCallback(result)
        )
    }

    /**
     * This is the only call here that sends SessionManager.getHeaders(); the body is
     * request.toJson().
     */
    override fun wager(request: SPWagerRequest, result: MutableLiveData<Any>) {
        // The arguments to post are ordered differently from get: the callback comes before the
        // two maps.
        post(
            SPWagerResponse::class.java,
            "/api/mobile/v1/spor-toto/wager",
            request.toJson(),
            WagerCallback(result),
            hashMapOf(),
            SessionManager.getHeaders()
        )
    }

            /**
             * The result is typed MutableLiveData<Any>, so observers must check and cast the
             * Resource payload to SPLastProgramResponse themselves.
             */
            override fun getLastProgram(result: MutableLiveData<Any>) {
        get(
            SPLastProgramResponse::class.java,
            "/api/mobile/v1/spor-toto/draw/last",
            hashMapOf(),
            hashMapOf(),
            LastProgramCallback(result)
        )
    }

    /**
     * Follows the same shape as getActiveProgram; observers receive Resource<SPPrizeInfoResponse>
     * inside MutableLiveData<Any>.
     */
    override fun getPrizeInfo(result: MutableLiveData<Any>) {
        get(
            SPPrizeInfoResponse::class.java,
            "/api/mobile/v1/spor-toto/price-info",
            hashMapOf(),
            hashMapOf(),
            PrizeInfoCallback(result)
        )
    }


}
