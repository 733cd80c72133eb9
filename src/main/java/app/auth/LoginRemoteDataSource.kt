package app.auth

import androidx.lifecycle.MutableLiveData
import app.network.callbacks.ApiCallback
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.network.requests.RefreshPasswordRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.model.AuthToken
import com.milavo.domain.util.Resource
import retrofit2.Response

/**
 * Login, logout, password change and the member's data loaded after them (implemented by
 * LoginRemoteDataSourceImpl).
 */
interface LoginRemoteDataSource {
    suspend fun requestToken(clientSecret: String?, clientId: String?): Response<BaseResponseModel<AuthToken>>

    fun login(request: LoginRequest, result: MutableLiveData<Resource<Any>>)

    fun fetchPreferences(listener: ApiCallback<UserPreferences?>)

    fun logout(result: MutableLiveData<Resource<Any?>?>)

    fun changePassword(
        otpCode: String,
        tempToken: String,
        request: RefreshPasswordRequest,
        userName: String,
        rememberMe: Boolean,
        result: MutableLiveData<Resource<Any>>
    )

    fun getCredentials(result: MutableLiveData<Resource<Any>>)

    /** Checks the SMS code of a forced password change against its temporary token. */
    suspend fun checkRefresh(otpCode: String, tempToken: String): Resource<SimpleResponse>

    fun loadUserData(_result: MutableLiveData<Resource<Any>>)
}
