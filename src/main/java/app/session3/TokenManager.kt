/*
 * Maps LoginFormView's credential calls onto SavedCredentialsView storage, one stored value per
 * getter and setter pair. clearForm and submitForm both wipe the saved email, username and phone
 * and turn remember-me off. Only clearForm also resets the device id and pin.
 */
package app.session3

import app.events.credentials.LoginFormView
import app.events.credentials.SavedCredentialsView
import javax.inject.Inject

class TokenManager @Inject constructor(private val prefsManager: SavedCredentialsView) : LoginFormView {

    override fun setUsername(token: String) {
        prefsManager.setSavedUsername(token)
    }

    override fun getUsername(): String? {
        return prefsManager.getSavedUsername()
    }

    // Builds "<type> <token>", or null when no token is stored
    override fun getPassword(): String? {
        // For example, with saved email "abc" and no device id, the result is "Bearer abc". With a
        // blank email, the result is null whatever the prefix.
        val token = prefsManager.getDeviceId() ?: "Bearer"
        val refreshToken = prefsManager.getSavedEmail()?.takeIf { it.isNotBlank() }
        return refreshToken?.let { "$token $it" }
    }

    override fun setPassword(token: String) {
        prefsManager.setSavedEmail(token)
    }

    override fun setRememberedEmail(refreshToken: String?) {
        // A null argument stores "Bearer" rather than clearing the phone value.
        prefsManager.setSavedPhone(refreshToken ?: "Bearer")
    }

    override fun clearForm() {
        prefsManager.setSavedEmail(null)
        prefsManager.setSavedUsername(null)
        prefsManager.setSavedPhone(null)
        prefsManager.setDeviceId(null)
        prefsManager.setPin(null)
        prefsManager.setRememberMe(false)
    }

    override fun getRememberedEmail(): String? {
        return prefsManager.getSavedPhone()
    }

    override fun submitForm() {
        prefsManager.setSavedEmail(null)
        prefsManager.setSavedUsername(null)
        prefsManager.setSavedPhone(null)
        prefsManager.setRememberMe(false)
    }
}
