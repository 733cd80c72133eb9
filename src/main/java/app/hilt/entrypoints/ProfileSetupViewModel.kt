/*
 * Holds the LiveData streams for a profile-setup screen: OTP verification, email activation, an
 * activation check by mobile number, the user-info update, team and city lists, user detail,
 * preferences, and a nickname and photo status loaded once at construction. Several methods first
 * set a loading Resource and then pass their MutableLiveData to a data source, which writes the
 * result into it. The screen observes only the read-only views. updateUserInfo turns team and city
 * names into ids through the lateinit `cities` and `teamsResponse`, falling back to 0 when they
 * are not usable.
 */
package app.hilt.entrypoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AccountRepository
import app.push.SessionManager
import app.settings.NotificationSettings
import app.social.SocialApi
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.util.Resource
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.requests.OTPRequest
import com.milavo.android.network.requests.UserInfoRequest
import com.milavo.android.network.responses.CitiesResponse
import com.milavo.android.network.responses.PhotoStatusResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileSetupViewModel @Inject constructor(
    private val registerRemoteDataSource: AccountRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val socialRemoteDataSource: SocialApi
) : BaseViewModel() {

    private val initialDataLiveData = MutableLiveData<Resource<SimpleResponse>>()
    val initialData: LiveData<Resource<SimpleResponse>> get() = initialDataLiveData
    private val lookupLiveData = MutableLiveData<Resource<SimpleResponse>>()
    val lookup: LiveData<Resource<SimpleResponse>> get() = lookupLiveData
    private val userInfoLiveData = MutableLiveData<Resource<SimpleResponse>>()
    val userInfo: LiveData<Resource<SimpleResponse>> get() = userInfoLiveData
    private val otpLiveData = MutableLiveData<Resource<SimpleResponse>>()
    val otp: LiveData<Resource<SimpleResponse>> get() = otpLiveData

    private val userDetailLiveData = MutableLiveData<Resource<UserDetailResponse>>()
    val userDetail: LiveData<Resource<UserDetailResponse>> get() = userDetailLiveData

    private val profileLiveData = MutableLiveData<Resource<UserPreferences>>()
    val profile: LiveData<Resource<UserPreferences>> get() = profileLiveData

    private val teamsLiveData = MutableLiveData<Resource<TeamsResponse>>()
    val teamList: LiveData<Resource<TeamsResponse>> get() = teamsLiveData
    private val citiesLiveData = MutableLiveData<Resource<CitiesResponse>>()
    val cityList: LiveData<Resource<CitiesResponse>> get() = citiesLiveData


    /**
     * Nothing in this class fills this from citiesLiveData, so getCityId returns 0 until it is
     * assigned from outside.
     */
    lateinit var cities: CitiesResponse

    lateinit var teamsResponse: TeamsResponse

    private val socialLiveData = MutableLiveData<Resource<PhotoStatusResponse>>()
    val social: MutableLiveData<Resource<PhotoStatusResponse>> get() = socialLiveData

    init {
        loadSocialData()
    }

    /**
     * The loading value is set synchronously before the coroutine starts, so observers see loading
     * first. If the fetch throws, the ExceptionHelper handler receives the exception and the
     * loading value stays in place.
     */
    private fun loadSocialData() {
        socialLiveData.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // The cast is unchecked, so the Resource's payload type is not verified at runtime.
            @Suppress("UNCHECKED_CAST")
            socialLiveData.value = socialRemoteDataSource.fetchNicknamePhoto() as Resource<PhotoStatusResponse>
        }
    }

    fun requestOtp(value: String?, channel: String?) {
        otpLiveData.value = Resource.loading(null)
        // The arguments are passed as OTPRequest(channel, value), and verifyOtp posts its outcome
        // into otpLiveData.
        registerRemoteDataSource.verifyOtp(
            OTPRequest(channel, value),
            otpLiveData
        )
    }

    fun updateUserInfo(
        fullName: String?,
        city: String,
        team: String
    ) {
        userInfoLiveData.value = Resource.loading(null)

        // Every field except name, team and city comes from NotificationSettings, and the gender
        // is fixed as "MALE". An id of 0 is sent as null. For example, a team name with no match
        // in teamsResponse gives 0 and is sent as null.
        profileRemoteDataSource.updateUserInfo(
            UserInfoRequest(
                fullName,
                NotificationSettings.mobileDigits,
                NotificationSettings.email,
                NotificationSettings.hasLeaguePass,
                if (getTeamId(team) == 0) null else getTeamId(team),
                if (getCityId(city) == 0) null else getCityId(city),
                NotificationSettings.accountId,
                "MALE",
                NotificationSettings.memberVerified
            ), userInfoLiveData
        )
    }

    fun syncMemberName() {
        // Writes only when the names differ. A null fullName is stored as an empty string, and
        // nothing happens when there is no member.
        if (SessionManager.getMember()?.username != NotificationSettings.fullName) {
            SessionManager.getMember()?.username = NotificationSettings.fullName ?: ""
        }
    }

    fun fetchTeams() {
        profileRemoteDataSource.getTeams(teamsLiveData)
    }

    fun fetchCities() {
        profileRemoteDataSource.getCities(citiesLiveData)
    }

    fun fetchUserDetail() {
        profileRemoteDataSource.getUserDetail(userDetailLiveData)
    }

    /**
     * Every call returns the same profile LiveData, so repeated calls reuse one stream rather than
     * creating new ones.
     */
    fun loadProfile(): LiveData<Resource<UserPreferences>> {
        profileRemoteDataSource.getUserPreference(profileLiveData)
        return profile
    }

    fun fetchInitialData() {
        initialDataLiveData.value = Resource.loading(null)
        registerRemoteDataSource.sendEmailActivation(initialDataLiveData)
    }

    fun fetchLookup(mobileNumber: String?) {
        lookupLiveData.value = Resource.loading(null)
        // mobileNumber must be non-null; a null value throws here after lookup has already been
        // set to loading.
        registerRemoteDataSource.checkActivation(mobileNumber!!, lookupLiveData)
    }

    /**
     * The first city whose name matches exactly supplies the id. An unassigned `cities`, null
     * data, a missing id or no match all yield 0, either from the else branch or from the catch.
     */
    fun getCityId(cityName: String?): Int {
        return try {
            if (cities.data!!.any { it.name == cityName }) {
                cities.data?.find { it.name == cityName }?.id ?: 0
            } else {
                0
            }

        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Resolves a team name to its id with the same rules and fallback to 0 as getCityId, using
     * teamsResponse.
     */
    fun getTeamId(teamName: String?): Int {
        return try {
            if (teamsResponse.data!!.any { it.name == teamName }) {
                teamsResponse.data?.find { it.name == teamName }?.id ?: 0
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getUserCityName(): String {
        // Reads the current userDetail value, so the result stays an empty string until
        // fetchUserDetail has posted data.
        return if (userDetailLiveData.value?.data != null) {
            userDetailLiveData.value!!.data!!.city.name
        } else {
            ""
        }
    }

    fun getUserTeamName(): String {
        // Like getUserCityName, this returns an empty string until user detail data has been
        // posted.
        return if (userDetailLiveData.value?.data != null) {
            userDetailLiveData.value!!.data!!.team.name
        } else {
            ""
        }
    }

}
