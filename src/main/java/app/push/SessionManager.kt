package app.push

import com.google.gson.Gson
import com.milavo.android.MyApplication
import com.milavo.android.appstate.Member
import com.milavo.android.utils.Prefs
import com.milavo.domain.model.AuthToken

/**
 * The user's session: the auth token and session id, the logged-in member, whether the app is in
 * the foreground, and a push payload waiting to be opened. Token, session id, member and push
 * payload are kept in Prefs as JSON and read back on first use, so a restarted process finds them.
 */
object SessionManager {

    private const val KEY_AUTH_TOKEN = "SESSION_AUTH_TOKEN"
    private const val KEY_SESSION_ID = "SESSION_ID"
    private const val KEY_MEMBER = "SESSION_MEMBER"
    private const val KEY_PUSH_DATA = "SESSION_PUSH_DATA"

    private val gson = Gson()
    private var loaded = false
    private var authToken: AuthToken? = null
    private var sessionId: String? = null
    private var sessionMember: Member? = null
    private var foreground = false

    private fun load() {
        if (loaded) return
        loaded = true
        val prefs = Prefs.getInstance()
        authToken = prefs.getString(KEY_AUTH_TOKEN, null)?.let { gson.fromJson(it, AuthToken::class.java) }
        sessionId = prefs.getString(KEY_SESSION_ID, null)
        sessionMember = prefs.getString(KEY_MEMBER, null)?.let { gson.fromJson(it, Member::class.java) }
    }

    private fun store(key: String, json: String?) {
        if (json == null) Prefs.getInstance().remove(key) else Prefs.getInstance().putString(key, json)
    }

    @JvmStatic
    fun getAuthToken(): AuthToken? {
        load()
        return authToken
    }

    /**
     * A null token ends the session: the stored member goes with it.
     */
    @JvmStatic
    fun setAuthToken(token: AuthToken?) {
        load()
        authToken = token
        store(KEY_AUTH_TOKEN, token?.let { gson.toJson(it) })
        if (token == null) setMember(null)
        MyApplication.setLoggedIn(isLoggedIn())
    }

    @JvmStatic
    fun setSessionId(id: String?) {
        load()
        sessionId = id
        store(KEY_SESSION_ID, id)
    }

    /**
     * Logged in while a token with a non-empty access token is held.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = !getAuthToken()?.accessToken.isNullOrEmpty()

    @JvmStatic
    fun isMemberLoggedIn(): Boolean = isLoggedIn() && getMember() != null

    @JvmStatic
    fun isChatEnabled(): Boolean = isMemberLoggedIn()

    /** Games are launched ahead of the play button only for a member, whose session the launch needs. */
    @JvmStatic
    fun isSpeculativeLaunchEnabled(): Boolean = isLoggedIn()

    /**
     * Guests and members keep separate flags in MyApplication.
     */
    @JvmStatic
    fun usesSecondaryFlag(): Boolean = isLoggedIn()

    @JvmStatic
    fun getMember(): Member? {
        load()
        return sessionMember
    }

    @JvmStatic
    fun setMember(member: Member?) {
        load()
        sessionMember = member
        store(KEY_MEMBER, member?.let { gson.toJson(it) })
    }

    /**
     * A new map on each call, holding the Authorization header while logged in. Callers may add
     * their own entries to it.
     */
    @JvmStatic
    fun getHeaders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val token = getAuthToken()
        if (!token?.accessToken.isNullOrEmpty()) {
            map["Authorization"] = token!!.getTokenHeader()
        }
        return map
    }

    @JvmStatic
    fun setForeground(isForeground: Boolean) {
        foreground = isForeground
    }

    @JvmStatic
    fun isAppActive(): Boolean = foreground

    /**
     * Keeps the payload of a push that opened the app until the main screen handles it.
     */
    @JvmStatic
    fun savePushData(pushData: PushData?) {
        store(KEY_PUSH_DATA, pushData?.let { gson.toJson(it) })
    }

    /** The payload that savePushData kept, or null when none is waiting. */
    @JvmStatic
    fun getPushData(): PushData? =
        Prefs.getInstance().getString(KEY_PUSH_DATA, null)?.let { gson.fromJson(it, PushData::class.java) }
}
