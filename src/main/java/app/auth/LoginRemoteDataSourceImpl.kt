/*
 * Implements the login data source on BaseApi's callback calls. After a token arrives, login and
 * the password change both run the same chain: preferences, then user info. That chain fills
 * SessionManager's member and then posts to the caller's LiveData. Credentials are kept as one
 * JSON string under USER_CREDENTIALS in Prefs and mirrored to preferencesManager. A failure at any
 * step posts Resource.errorModel and ends the chain. checkRefresh alone suspends, wrapping one
 * callback in a coroutine.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.events.credentials.LoginFormView
import app.events.credentials.SavedCredentialsView
import app.network.api.ApiClient
import app.push.SessionManager
import app.util2.DeviceInfo
import app.network.callbacks.ApiCallback
import auth.LogoutHandler
import com.milavo.android.MyApplication
import com.milavo.android.appstate.Member
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.network.requests.RefreshPasswordRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.UserInfoResponse
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.ObsalioHelper
import com.milavo.android.utils.helpers.ResettableCounters
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.AuthToken
import com.milavo.domain.model.UserSavedCredentials
import com.telnenix.sdk.Telnenix
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginRemoteDataSourceImpl constructor(
  private val context: Context,
  networkManager: ApiClient,
  private val service: AuthNetworkService,
  private val gson: Gson,
  private val preferencesManager: SavedCredentialsView,
  private val authStateManager: LoginFormView,
  private val logoutHandler: LogoutHandler
) : BaseApi(networkManager), LoginRemoteDataSource {

    /**
     * The service takes the client id first, so the two arguments are swapped here to stay matched
     * by name.
     */
    override suspend fun requestToken(clientSecret: String?, clientId: String?) = service.requestToken(
        clientId, clientSecret
    )

    private fun saveCredentials(loginData: LoginRequest?, token: AuthToken?) {
        // Without a login request nothing is written, and the stored credentials stay as they
        // were.
        loginData ?: return

        // Starts from the stored object so that fields not set below are kept. A missing or empty
        // value starts a fresh UserSavedCredentials.
        val userData = Prefs.getInstance().getString(
            "USER_CREDENTIALS",
            ""
        ).let { data ->
            if (data.isNullOrEmpty()) UserSavedCredentials()
            else gson.fromJson(data, UserSavedCredentials::class.java)
        }

        userData.username = loginData.username
        userData.password = loginData.password
        // A null token sets all three token fields to null, while the user name and password are
        // still written.
        userData.accessToken = token?.accessToken
        userData.refreshToken = token?.refreshToken
        userData.tokenType    = token?.tokenType
        userData.isRememberMe = loginData.isRememberMe
        userData.isLogin = true
        storeCredentials(userData)
    }

    fun storeCredentials(credentials: UserSavedCredentials) {
        // The same object goes to two places: the Prefs JSON, which the other methods here read
        // back, and preferencesManager.
        val jsonData = gson.toJson(credentials)
        Prefs.getInstance().putString(
            key = "USER_CREDENTIALS",
            value = jsonData
        )
        preferencesManager.saveCredentials(credentials)
    }

    private fun updateLoginFlag(loginFlag: Boolean) {
        val jsonData = Prefs.getInstance().getString(
            "USER_CREDENTIALS",
            ""
        )

        // If nothing parses from the stored string, no flag is written and no entry is created.
        val userData = gson.fromJson(jsonData, UserSavedCredentials::class.java)
        userData?.let {
            userData.isLogin = loginFlag
            storeCredentials(userData)
        }
    }

    override fun login(request: LoginRequest, result: MutableLiveData<Resource<Any>>) {
        // Posts the request JSON with no query parameters. The headers are built from the
        // request's reCAPTCHA token and the device description, not from SessionManager, since the
        // session has no token until this call succeeds.
        post(AuthToken::class.java,
            "/api/mobile/v1/auth/login",
            request.toJson(),
            object : ApiCallback<AuthToken> {

                override fun onSuccess(model: AuthToken?) {
                    // State left by any earlier member is cleared before the new token is stored.
                    SocialFollowManager().clearSession()
                    UserDataCache.resetCache()
                    ResettableCounters.resetAll()
                    val session = SessionManager
                    session.setAuthToken(model)
                    // The token is read back from SessionManager rather than taken from model.
                    // This save must come before fetchUserInfo, because updateLoginFlag there can
                    // only change an entry that is already stored.
                    saveCredentials(request, session.getAuthToken())
                    fetchPreferences(object : ApiCallback<UserPreferences?> {
                        override fun onSuccess(preferences: UserPreferences?) {
                            preferences?.let {
                                // A member is created if none exists, so the preferences have
                                // somewhere to go. A null preferences body skips this, but the
                                // chain still moves on to user info.
                                if (session.getMember() == null) {
                                    session.setMember(Member())
                                }
                                session.getMember()?.preferences = it
                            }
                            fetchUserInfo(result)
                        }

                        override fun onFailure(error: ServiceErrorModel?) {
                            // The token and credentials saved above are kept when this step fails.
                            result.value = Resource.errorModel(error)
                        }
                    })

                }

                override fun onFailure(error: ServiceErrorModel?) {
                    result.value = Resource.errorModel(error)
                }
            },
            HashMap<String, Any>(),
            MyApplication.buildHeadersWithUserAgent(request.reCaptchaToken, DeviceInfo.getFullInfo(context))
        )
    }

    /**
     * Hands its outcome to a listener instead of a LiveData, so login and loadUserData can go on
     * with the chain from it.
     */
    override fun fetchPreferences(listener: ApiCallback<UserPreferences?>) {
        get(
            UserPreferences::class.java,
            "/api/mobile/v1/user/preferences",
            null,
            SessionManager.getHeaders(),
            listener
        )
    }

    fun fetchUserInfo(result: MutableLiveData<Resource<Any>>) {
        get(UserInfoResponse::class.java,
            "/api/mobile/v1/user/info",
            null,
            SessionManager.getHeaders(),
            object : ApiCallback<UserInfoResponse> {
                override fun onSuccess(model: UserInfoResponse?) {
                    // A null body skips every member update, yet success is still posted below.
                    model?.let { userInfo ->
                        val session = SessionManager
                        if (session.getMember() == null) {
                            session.setMember(Member())
                        }
                        session.getMember()?.updateFromUserInfo(userInfo)
                        // If there is an external member number, it becomes the Crashlytics user
                        // id and the contact key passed to Telnenix.
                        userInfo.externalMemberNo?.let { externalNo ->
                            FirebaseCrashlytics.getInstance().setUserId(externalNo)
                            Telnenix.setContactKey(externalNo)
                        }
                        // An unverified mobile number leaves the session filled in but stores
                        // isLogin as false in the saved credentials.
                        if (!userInfo.mobileNumberVerified) {
                            updateLoginFlag(false)
                        }
                        ObsalioHelper.syncUserProfile(userInfo)
                    }
                    // Success carries only true. The user data itself is left in SessionManager's
                    // member.
                    result.value = Resource.success(true)
                    AnalyticsTracker.setCrashlyticsUserKeys()
                }

                override fun onFailure(error: ServiceErrorModel?) {
                    result.value = Resource.errorModel(error)
                }
            })
    }

    override fun logout(result: MutableLiveData<Resource<Any?>?>) {
        delete(
            SimpleResponse::class.java,
            "/api/mobile/v1/auth/logout",
            SessionManager.getHeaders(),
            "",
            object : ApiCallback<SimpleResponse?> {
                override fun onSuccess(model: SimpleResponse?) {
                    SocialFollowManager().clearSession()
                    Prefs.getInstance().apply {
                        // The credentials are read before MyApplication.clearSession runs. Only
                        // isLogin changes; the rest of the stored entry is kept.
                        val user = gson.fromJson(getString("USER_CREDENTIALS", ""), UserSavedCredentials::class.java)
                        authStateManager.submitForm()
                        user?.let {
                            user.isLogin = false
                            val json = gson.toJson(user)
                            // Written straight to Prefs rather than through storeCredentials, so
                            // preferencesManager keeps its previous copy.
                            putString("USER_CREDENTIALS", json)
                        }
                        MyApplication.clearSession()
                    }
                    // Local state changes only after the server confirms the logout. On failure
                    // the session stays as it was.
                    result.value = Resource.success(null)
                }

                override fun onFailure(error: ServiceErrorModel?) {
                    result.value = Resource.errorModel(error)
                }
            })
    }

    override fun changePassword(
        otpCode: String,
        tempToken: String,
        request: RefreshPasswordRequest,
        userName: String,
        rememberMe: Boolean,
        result: MutableLiveData<Resource<Any>>
    ) {
        val params = HashMap<String, Any>()
        // The SMS code goes in the params map and the temporary token in an X-Temp-Token header;
        // no session headers are sent.
        params["otpCode"] = otpCode
        val headers = HashMap<String, String?>().also { map ->
            tempToken.let {
                map["X-Temp-Token"] = tempToken }
        }

        put(
            AuthToken::class.java,
            "/api/mobile/v1/auth/otp/password-change",
            headers,
            params,
            request.toJson(),
            object : ApiCallback<AuthToken> {
                override fun onSuccess(model: AuthToken?) {
                    SocialFollowManager().clearSession()
                    val session = SessionManager
                    session.setAuthToken(model)
                    // The saved credentials are rebuilt from the user name and the new password,
                    // so the stored password is the changed one.
                    LoginRequest(
                        userName,
                        request.newPassword
                    ).let {
                        it.setRememberMe(rememberMe)
                        saveCredentials(it, session.getAuthToken())
                    }
                    // Runs the same preferences and user-info chain as login, ending in
                    // success(true) or an error on result.
                    loadUserData(result)
                }

                override fun onFailure(error: ServiceErrorModel?) {
                    result.value = Resource.errorModel(error)
                }
            },

        )
    }

    /**
     * suspendCoroutine waits until one of the two callbacks resumes it. A failed call therefore
     * comes back as an error Resource, not an exception. If neither callback fires, the coroutine
     * stays suspended.
     */
    override suspend fun checkRefresh(otpCode: String, tempToken: String): Resource<SimpleResponse> =
        suspendCoroutine { done ->
            get(
                SimpleResponse::class.java,
                "/api/mobile/v1/auth/otp/check",
                hashMapOf<String, Any>("otpCode" to otpCode),
                hashMapOf("X-Temp-Token" to tempToken),
                object : ApiCallback<SimpleResponse> {
                    override fun onSuccess(model: SimpleResponse?) {
                        done.resume(Resource.success(model))
                    }

                    override fun onFailure(error: ServiceErrorModel?) {
                        done.resume(Resource.errorModel(error))
                    }
                })
        }

    override fun getCredentials(result: MutableLiveData<Resource<Any>>) {
        val json = Prefs.getInstance().getString(
            "USER_CREDENTIALS",
            ""
        )
        // Both a null from Prefs and a stored string that parses to null post an error Resource.
        json?.apply {
            val credentials = gson.fromJson(json, UserSavedCredentials::class.java)
            credentials?.apply {
                result.value = Resource.success(this)
            } ?: run {
                result.value = Resource.error("", null)
            }
        } ?: run {
            result.value = Resource.error("", null)
        }
    }

    override fun loadUserData(_result: MutableLiveData<Resource<Any>>) {
        // The same chain that login runs once its token arrives, without the token and credential
        // steps.
        fetchPreferences(object : ApiCallback<UserPreferences?> {
            override fun onSuccess(preferences: UserPreferences?) {
                preferences?.let {
                    val session = SessionManager
                    if (session.getMember() == null) {
                        session.setMember(Member())
                    }
                    session.getMember()?.preferences = it
                }
                fetchUserInfo(_result)
            }

            override fun onFailure(error: ServiceErrorModel?) {
                _result.value = Resource.errorModel(error)
            }
        })
    }
}
