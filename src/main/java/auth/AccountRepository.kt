/*
 * Each call delivers its outcome, wrapped in Resource, into a MutableLiveData that the caller
 * passes in, instead of returning it. The caller therefore creates and observes that LiveData
 * before calling, and one LiveData can be reused across repeated calls.
 */
package auth

import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.RegisterParams
import com.milavo.android.network.requests.OTPRequest
import com.milavo.android.network.requests.ProfileUpdateRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.domain.util.Resource

/**
 * Registration, activation and profile update calls (implemented by AuthApi).
 */
interface AccountRepository {
    fun getProfile(result: MutableLiveData<Resource<UserDetailResponse>>)

    fun register(params: RegisterParams, result: MutableLiveData<Resource<SimpleResponse>>)

    fun verifyOtp(request: OTPRequest, result: MutableLiveData<Resource<SimpleResponse>>)

    fun sendEmailActivation(result: MutableLiveData<Resource<SimpleResponse>>)

    /**
     * The only call that takes a member identifier, the phone number, as an argument.
     */
    fun checkActivation(phoneNumber: String, result: MutableLiveData<Resource<SimpleResponse>>)

    fun updateProfile(request: ProfileUpdateRequest, result: MutableLiveData<Resource<SimpleResponse>>)

    fun getTeams(result: MutableLiveData<Resource<TeamsResponse>>)
}
