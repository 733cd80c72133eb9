/*
 * Sends the account calls through the inherited get, post and put helpers, or hands profile and
 * team reads to the profile data source. Each outcome is reported by setting a Resource on the
 * LiveData the caller passes in. Each network call gets its own ApiCallback, and its onSuccess or
 * onFailure sets that value later, not before the method returns. Registration takes two steps: a
 * successful register post does not set the result itself but starts a login with the same mobile
 * number and password, into the same LiveData. Four of the five network calls send SessionManager
 * headers, while register sends only a device-info header.
 */
package auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.ApiCallback
import com.milavo.android.models.RegisterParams
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.network.requests.OTPRequest
import com.milavo.android.network.requests.ProfileUpdateRequest
import com.milavo.android.network.requests.RegisterRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import app.util2.DeviceInfo
import app.auth.LoginRemoteDataSource
import app.network.api.ApiClient
import app.user.remote.ProfileRemoteDataSource
import app.push.SessionManager

/**
 * Authentication and profile calls.
 *
 * Completion sets [Resource.errorModel] / [Resource.success] on the result.
 * Registration chains a login request on success.
 */
class AuthApi(
    private val context: Context,
    networkManager: ApiClient,
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseApi(networkManager), AccountRepository {

    /**
     * Passes the LiveData straight through, so the profile data source decides what is posted to
     * it.
     */
    override fun getProfile(result: MutableLiveData<Resource<UserDetailResponse>>) {
        profileRemoteDataSource.getUserDetail(result)
    }

    override fun getTeams(result: MutableLiveData<Resource<TeamsResponse>>) {
        profileRemoteDataSource.getTeams(result)
    }

    override fun register(
        params: RegisterParams,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        // Built first because both the JSON body and the later login read from this one object.
        val registerRequest = params.toRegisterRequest()
        // These are the query parameters for the register post. This local shadows the params
        // argument, which after this point is only reached through registerRequest. A null or
        // empty reference id adds no key, so the map can be empty.
        val params = HashMap<String, Any>().apply {
            val referenceId = registerRequest.referenceId
            if (!referenceId.isNullOrEmpty()) {
                put("referanceId", referenceId)
            }
        }

        // Register sends no session headers, only the device description from DeviceInfo under
        // X-User-Agent.
        val headers = HashMap<String, String>().apply {
            put("X-User-Agent", DeviceInfo.getBasicInfo(context))
        }
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/register",
            registerRequest.toJson(),
            object : ApiCallback<SimpleResponse> {
                // The register response is dropped here and result stays unset at this point; the
                // value the caller sees comes from the login that follows.
                override fun onSuccess(response: SimpleResponse) {
                    loginAfterRegister(registerRequest, result)
                }

                // A failed register never starts the login, so the error model is the only value
                // posted.
                override fun onFailure(error: ServiceErrorModel) {
                    result.value = Resource.errorModel(error)
                }
            },
            params,
            headers
        )

    }

    /**
     * Generics are erased at runtime, so the cast itself cannot fail; the very LiveData object the
     * register caller observes is handed to the login.
     */
    private fun loginAfterRegister(
        registerRequest: com.milavo.android.network.requests.RegisterRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        loginRemoteDataSource.login(
            LoginRequest(
                registerRequest.mobileNumber.toString(),
                registerRequest.password.toString()
            ), @Suppress("UNCHECKED_CAST") (result as MutableLiveData<Resource<Any>>)
        )
    }

    override fun verifyOtp(request: OTPRequest, result: MutableLiveData<Resource<SimpleResponse>>) {

        // Unlike register, this post carries the session headers and an empty query map.
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/activation",
            request.toJson(),
            object : ApiCallback<SimpleResponse> {
                override fun onSuccess(response: SimpleResponse) {
                    result.value = Resource.success(response)
                }

                override fun onFailure(error: ServiceErrorModel) {
                    result.value = Resource.errorModel(error)
                }
            },
            HashMap(),
            SessionManager.getHeaders()
        )
    }

    override fun sendEmailActivation(
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        // The body is an empty string, so the request carries nothing but the path and the session
        // headers.
        post(
            SimpleResponse::class.java, "/api/mobile/v1/user/send-email-activation", "",
            object : ApiCallback<SimpleResponse> {
                override fun onSuccess(response: SimpleResponse) {
                    result.value = Resource.success(response)
                }

                override fun onFailure(error: ServiceErrorModel) {
                    result.value = Resource.errorModel(error)
                }
            },
            HashMap(),
            SessionManager.getHeaders()
        )
    }

    /**
     * OTP support.
     *
     * - [checkActivation] uses GET on the activation endpoint.
     * - [verifyOtp] uses POST on the same endpoint.
     */

    override fun checkActivation(
        phoneNumber: String,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {

        get(SimpleResponse::class.java, "/api/mobile/v1/user/activation", HashMap<String, Any>().apply {
            // The phone number travels in the query string, because this GET sends no body.
            put("mobileNumber", phoneNumber)
        }, SessionManager.getHeaders(), object : ApiCallback<SimpleResponse> {
            override fun onSuccess(response: SimpleResponse) {
                result.value = Resource.success(response)
            }

            override fun onFailure(error: ServiceErrorModel) {
                result.value = Resource.errorModel(error)
            }
        })
    }

    override fun updateProfile(
        request: ProfileUpdateRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        // The argument order for put differs from post: headers come before the body here, while
        // post takes the body, then the callback, and the headers last.
        put(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/profile",
            SessionManager.getHeaders(),
            request.toJson(),
            object : ApiCallback<SimpleResponse> {
                override fun onSuccess(response: SimpleResponse) {
                    result.value = Resource.success(response)
                }

                override fun onFailure(error: ServiceErrorModel) {
                    result.value = Resource.errorModel(error)
                }
            }

        )
    }

    /**
     * Copies field by field into a fresh RegisterRequest. Inside apply the bare names resolve to
     * the RegisterRequest, so each source value is read through this@toRegisterRequest.
     */
    private fun RegisterParams.toRegisterRequest(): RegisterRequest {
        return RegisterRequest().apply {
            firstName = this@toRegisterRequest.firstName
            lastName = this@toRegisterRequest.lastName
            this.email = this@toRegisterRequest.email
            this.password = this@toRegisterRequest.password
            mobileNumber = this@toRegisterRequest.mobileNumber
            communicationPermissionContractVersion = this@toRegisterRequest.communicationPermissionContractVersion
            userContractVersion = this@toRegisterRequest.userContractVersion
            birthDate = this@toRegisterRequest.birthDate
            personalDataContractVersion = this@toRegisterRequest.personalDataContractVersion
            shareMyPersonalData = this@toRegisterRequest.shareMyPersonalData
            allowCommunication = this@toRegisterRequest.allowCommunication
            // The utm value is stored under smartBeeModel, the only field whose name changes in
            // the copy.
            smartBeeModel = this@toRegisterRequest.utm
        }
    }
}
