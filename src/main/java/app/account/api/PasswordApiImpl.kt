/*
 * Sends password requests through BaseApi's post, get and put: reset, reset link, OTP send,
 * OTP-confirmed change, reset-choice lookup and code check. Each endpoint method picks a response
 * class, a path, a body or query map and a new callback bound to the caller's MutableLiveData.
 * When the call ends, that callback casts the parsed object to its class and wraps it in
 * Resource.success, or wraps the ServiceErrorModel in Resource.errorModel. Nothing is kept between
 * calls, and the LiveData passed in is the only route back to the caller.
 */
package app.account.api

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiClient
import app.network.callbacks.ApiCallback
import app.network.urls.ResetPasswordUrls
import com.milavo.android.MyApplication
import com.milavo.android.network.base.BaseApi
import com.milavo.android.network.base.BaseResponse
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.RefreshPasswordRequest
import com.milavo.android.network.requests.ResetPasswordRequest
import com.milavo.android.network.requests.SendResetPasswordRequest
import com.milavo.android.network.responses.ResetPasswordChoiceResponse
import com.milavo.android.network.responses.SimpleResponse

/**
 * Apart from the ApiClient handed to BaseApi, it holds no state. Each assignment replaces the
 * LiveData's value, so a LiveData reused across calls holds whichever outcome arrived last.
 */
class PasswordApiImpl(networkManager: ApiClient) : BaseApi(networkManager), AccountApi {
    override fun resetPassword(
        request: ResetPasswordRequest,
        result: MutableLiveData<Any?>
    ) {
        // The request supplies its own URL here, unlike the other endpoints. Both maps are empty,
        // so no MyApplication.getDefaultHeaders() go with this call.
        post(
            SimpleResponse::class.java, request.url,
            request.toJson(),
            ResetPasswordCallback(result),
            HashMap(), HashMap()
        )
    }

    /**
     * Sends a GET to the reset-password choice path with queryParameter as the query map and the
     * default headers. The result receives a ResetPasswordChoiceResponse.
     */
    override fun updateUserPreferences(
        queryParameter: HashMap<String, Any>,
        result: MutableLiveData<Any?>
    ) {
        get(
            ResetPasswordChoiceResponse::class.java,
            "/api/mobile/v1/user/reset-password/choice",
            queryParameter,
            MyApplication.getDefaultHeaders(),
            ResetPasswordChoiceCallback(result)
        )
    }

    /**
     * Posts to the send-OTP path. Unlike resetPassword, it puts the default headers in the last
     * map. changePasswordWithHeaders sends the same request type to the with-otp-code path.
     */
    override fun changePassword(
        request: RefreshPasswordRequest,
        result: MutableLiveData<Any?>
    ) {
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/change-password-send-otp-code",
            request.toJson(),
            ChangePasswordOtpCallback(result),
            HashMap(), MyApplication.getDefaultHeaders()
        )
    }

    override fun sendResetPassword(
        request: SendResetPasswordRequest,
        result: MutableLiveData<Any?>
    ) {
        // This sends both maps empty, like resetPassword, so MyApplication.getDefaultHeaders() are not
        // attached to this call.
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/reset-password/send-password-link",
            request.toJson(),
            SendResetLinkCallback(result),
            HashMap(), HashMap()
        )
    }

    /**
     * put takes its maps in a different order from get and post. The default headers go third and
     * queryParameter fourth, ahead of the body and callback, so swapping them would send headers
     * as query values.
     */
    override fun changePasswordWithHeaders(
        queryParameter: HashMap<String, Any>,
        request: RefreshPasswordRequest,
        result: MutableLiveData<Any?>
    ) {
        put(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/change-password-with-otp-code",
            MyApplication.getDefaultHeaders(),
            queryParameter,
            request.toJson(),
            ChangePasswordWithOtpCallback(result)
        )
    }

    /**
     * codeCheckUrl builds the path from the code exactly as given. The reply is parsed only as
     * BaseResponse.
     */
    override fun fetchUserInfo(code: String, result: MutableLiveData<Any?>) {
        get(
            BaseResponse::class.java,
            ResetPasswordUrls().codeCheckUrl(code),
            HashMap(), MyApplication.getDefaultHeaders(),
            BaseResponseCallback(result)
        )
    }

    /**
     * All six callback classes share this shape and differ only in the class they cast to. That
     * class must match the one passed to post, get or put.
     */
    private class ResetPasswordCallback(private val result: MutableLiveData<Any?>) : ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            // A null response passes the nullable cast. An object of any other class throws
            // ClassCastException here, and the LiveData is never set.
            handleResponse(o as SimpleResponse?)
        }

        private fun handleResponse(response: SimpleResponse?) {
            // Assigning value calls LiveData.setValue, which must run on the main thread, so
            // ApiCallback must be invoked there.
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            // A null model is still wrapped and posted, so observers always receive an outcome.
            result.value = Resource.errorModel(model)
        }
    }

    private class SendResetLinkCallback(private val result: MutableLiveData<Any?>) : ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            handleResponse(o as SimpleResponse?)
        }

        private fun handleResponse(response: SimpleResponse?) {
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            result.value = Resource.errorModel(model)
        }
    }

    /**
     * Casts to ResetPasswordChoiceResponse, matching the class given in updateUserPreferences.
     */
    private class ResetPasswordChoiceCallback(private val result: MutableLiveData<Any?>) :
        ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            handleResponse(o as ResetPasswordChoiceResponse?)
        }

        private fun handleResponse(response: ResetPasswordChoiceResponse?) {
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            result.value = Resource.errorModel(model)
        }
    }

    private class ChangePasswordOtpCallback(private val result: MutableLiveData<Any?>) : ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            handleResponse(o as SimpleResponse?)
        }

        private fun handleResponse(response: SimpleResponse?) {
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            result.value = Resource.errorModel(model)
        }
    }

    private class ChangePasswordWithOtpCallback(private val result: MutableLiveData<Any?>) :
        ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            handleResponse(o as SimpleResponse?)
        }

        private fun handleResponse(response: SimpleResponse?) {
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            result.value = Resource.errorModel(model)
        }
    }

    /**
     * Casts to BaseResponse for the code check in fetchUserInfo.
     */
    private class BaseResponseCallback(private val result: MutableLiveData<Any?>) : ApiCallback<Any> {
        override fun onSuccess(o: Any?) {
            handleResponse(o as BaseResponse?)
        }

        private fun handleResponse(response: BaseResponse?) {
            result.value = Resource.success(response)
        }

        override fun onFailure(model: ServiceErrorModel?) {
            result.value = Resource.errorModel(model)
        }
    }
}
