/*
 * Logs the user out: clears the login form through the injected LoginFormView, then clears the app
 * session, and starts LoginActivity only when the logout is automatic.
 */
package app.session

import android.content.Context
import app.events.credentials.LoginFormView
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class LogoutHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authStateManager: LoginFormView
) : auth.LogoutHandler {

    override fun logout(isAutoLogout: Boolean) {
        authStateManager.clearForm()
        MyApplication.clearSession()

        // A manual logout starts no screen here.
        if (isAutoLogout) {
            Utils.startActivityForResult(
                LoginActivity::class.java,
                1,
                null,
                false
            )
        }
    }
}
