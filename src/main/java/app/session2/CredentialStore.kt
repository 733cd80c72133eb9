/*
 * Stores saved credentials and login flags in the injected SharedPreferences for
 * SavedCredentialsView. saveCredentials splits a UserSavedCredentials into individual setters, and
 * each setter writes a single key. getSavedCredentials reads them back through the getters into a
 * new UserSavedCredentials. The companion constants are the only preference names this class reads
 * or writes.
 */
package app.session2

import android.content.SharedPreferences
import app.events.credentials.SavedCredentialsView
import app.extensions.valueOrDefault
import com.milavo.domain.model.UserSavedCredentials
import javax.inject.Inject

class CredentialStore @Inject constructor(private val sharedPreferences: SharedPreferences): SavedCredentialsView {
    companion object{
        const val KEY_USERNAME = "user_name"
        const val KEY_PASSWORD = "user_password"
        const val KEY_LOGIN = "is_logged_in"
        const val KEY_ACCESS = "access_token"
        const val KEY_REFRESH = "refresh_token"
        const val KEY_TOKEN_TYPE = "token_type"
        const val KEY_REMEMBER_ME = "is_remember_me"

    }


    /**
     * Each setter opens its own editor and calls apply, which updates the in-memory values at once
     * and writes them to disk in the background.
     */
    override fun setSavedUsername(value: String?) = sharedPreferences.edit().putString(KEY_REFRESH, value).apply()
    override fun getSavedUsername(): String? = sharedPreferences.getString(KEY_REFRESH, null)

    override fun getSavedEmail(): String? = sharedPreferences.getString(KEY_ACCESS, null)

    override fun setSavedEmail(value: String?) = sharedPreferences.edit().putString(KEY_ACCESS, value).apply()

    override fun setSavedPhone(value: String?) = sharedPreferences.edit().putString(KEY_TOKEN_TYPE, value).apply()

    /**
     * Returns null when nothing is stored under KEY_ACCESS. Otherwise every field is read, with
     * missing strings returned as null and missing flags as false.
     */
    override fun getSavedCredentials(): UserSavedCredentials?  = if (getSavedEmail() != null) UserSavedCredentials(
            getSavedPhone(),
            getPassword(),
            getSavedUsername(),
            getSavedEmail(),
            getDeviceId(),
            isLogin(),
            isRememberMe()
        ) else null

    override fun getSavedPhone(): String? = sharedPreferences.getString(KEY_USERNAME, null)

    /**
     * Passing null credentials writes null to every string key, which SharedPreferences treats as
     * removing it. The seven setters commit separate edits, so the whole set is not written as one
     * step.
     */
    override fun saveCredentials(credentials: UserSavedCredentials?) {
        setDeviceId(credentials?.username)
        setPin(credentials?.password)
        setSavedEmail(credentials?.accessToken)
        setSavedUsername(credentials?.refreshToken)
        setSavedPhone(credentials?.tokenType)
        setRememberMe(credentials?.isLogin.valueOrDefault())
        setIsRememberMe(credentials?.isRememberMe.valueOrDefault())

    }

    override fun setPin(value: String?) = sharedPreferences.edit().putString(KEY_PASSWORD, value).apply()

    fun getPassword(): String? = sharedPreferences.getString(KEY_PASSWORD, null)

    override fun setRememberMe(value: Boolean) = sharedPreferences.edit().putBoolean(KEY_LOGIN, value).apply()

    private fun isLogin(): Boolean = sharedPreferences.getBoolean(KEY_LOGIN, false)

    override fun setDeviceId(value: String?) = sharedPreferences.edit().putString(KEY_USERNAME, value).apply()

    override fun getDeviceId(): String? = sharedPreferences.getString(KEY_TOKEN_TYPE, null)

    private fun setIsRememberMe(value: Boolean) =
        sharedPreferences.edit().putBoolean(KEY_REMEMBER_ME, value).apply()

    private fun isRememberMe(): Boolean = sharedPreferences.getBoolean(KEY_REMEMBER_ME, false)
}
