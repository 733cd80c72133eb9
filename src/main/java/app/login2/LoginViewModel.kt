/*
 * Holds the login form state and exposes LiveData for validation, login and logout results.
 * validateAndLogin checks the input and posts to validationResult; on success it calls login,
 * which posts loading and starts a coroutine. In that coroutine the remote data source receives
 * the request and loginResult to fill. Saved credentials are stored in Prefs as Gson JSON under
 * "USER_CREDENTIALS".
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.events.credentials.SmartBeeTracker
import app.notification.NotificationRemoteDataSource
import app.util.InputValidator
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.model.SmartBeeEventType
import com.milavo.domain.model.UserSavedCredentials
import com.milavo.presentation.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    loginRemoteDataSource: LoginRemoteDataSource,
    notificationRepository: NotificationRemoteDataSource,
    smartBeeManager: SmartBeeTracker,
    gson: Gson
) : BaseViewModel() {

    private val loginRemoteDataSource = loginRemoteDataSource
    private val notificationRepository = notificationRepository

    var username: String? = null
    var password: String? = null

    private val smartBeeManager = smartBeeManager
    private val gson = gson

    var rememberMe = false
    val loginResult = MutableLiveData<Resource<Any>>()
    val validationResult = MutableLiveData<Resource<Any>>()
    val logoutResult = MutableLiveData<Resource<Any>>()


    fun login() {
        // Set synchronously before the coroutine starts, so observers see loading before any
        // result.
        loginResult.setValue(Resource.loading(null))
        val request = LoginRequest(username, password, smartBeeManager.getSmartBeeRequest())
        // rememberMe is read when login is called, so it must be set beforehand.
        request.isRememberMe = rememberMe
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            loginRemoteDataSource.login(request, loginResult)
        }
    }

    fun loadNotifications() {
        // The result goes into a new MutableLiveData that nothing here keeps, so no count reaches
        // this view model.
        notificationRepository.getNotificationCount(MutableLiveData())
    }

    fun requestLogout() {
        loginRemoteDataSource.getCredentials(logoutResult)
    }

    fun validateAndLogin() {
        // Fails when username is null or empty or InputValidator.hasValidLength rejects the
        // password; the error carries an empty message.
        if (username.isNullOrEmpty() || !InputValidator.hasValidLength(password)) {
            validationResult.setValue(Resource.error("", null))
        } else {
            validationResult.setValue(Resource.success(null))
            login()
        }
    }

    fun saveCredentials(credentials: UserSavedCredentials) {
        val userJsonString = gson.toJson(credentials)
        Prefs.getInstance().putString("USER_CREDENTIALS", userJsonString)
    }

    fun trackLoginEvent() {
        smartBeeManager.sendSmartBeeEvent(SmartBeeEventType.LOGIN, null, false)
    }

    fun clearSavedCredentials() {
        // Overwrites the stored JSON with a default-constructed UserSavedCredentials instead of
        // removing the key.
        saveCredentials(UserSavedCredentials())
    }

}
