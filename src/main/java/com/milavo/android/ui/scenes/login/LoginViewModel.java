/*
 * Holds the login form's username, password and remember-me flag, and sends them to the remote
 * data source. validateAndLogin is the entry point: it posts a validation outcome, and only a
 * passing one leads to login. login sets loading and then hands the same loginResult LiveData to
 * the data source, which writes the outcome into it. Saved-credential loading and notification
 * clearing go through the injected sources in the same way.
 */
package com.milavo.android.ui.scenes.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.UserSavedCredentials;
import com.milavo.android.network.requests.LoginRequest;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.login.LoginRemoteDataSource;
import app.shared.core.data.source.notification.NotificationRepository;
import app.shared.core.util.StringResolver;
import app.shared.core.util.device.DeviceInfo;

public final class LoginViewModel extends ViewModel
{

    public final LoginRemoteDataSource remoteDataSource;
    public final NotificationRepository notificationRepository;

    /**
     * All three LiveData objects are created in the constructor, so their getters never return
     * null.
     */
    public MutableLiveData<Resource<Boolean>> loginResult;
    public MutableLiveData<Resource<Boolean>> validationResult;
    public MutableLiveData<Resource<UserSavedCredentials>> savedCredentials;

    public String username;
    public String password;
    public boolean rememberMe;

    public LoginViewModel(LoginRemoteDataSource loginRemoteDataSource,
                          NotificationRepository notificationRepository)
    {
        this.remoteDataSource = loginRemoteDataSource;
        this.notificationRepository = notificationRepository;

        loginResult = new MutableLiveData<>();
        validationResult = new MutableLiveData<>();
        savedCredentials = new MutableLiveData<>();
    }

    /**
     * Get result from login service
     */
    public final MutableLiveData<Resource<Boolean>> getLoginResult()
    {
        return loginResult;
    }

    /**
     * Get the username
     */

    public final String getUsername()
    {
        return username;
    }

    /**
     * Set the username
     */

    public final void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * Get the password
     */
    public final String getPassword()
    {
        return password;
    }

    /**
     * Set the password
     */
    public final void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * Get member, which keeps rememberMe state
     */
    public final boolean isRememberMe()
    {
        return rememberMe;
    }

    /**
     * Set rememberMe state
     */

    public final void setRememberMe(boolean rememberMe)
    {
        this.rememberMe = rememberMe;
    }

    /**
     * Get the result of the username and password validation
     */

    public final MutableLiveData<Resource<Boolean>> getValidationResult()
    {
        return validationResult;
    }

    /**
     * <p> Validate username and password </p>
     * and start the login when both are valid
     */
    public final void validateAndLogin()
    {

        // The username must be non-null and non-empty, and the password check is left to
        // StringResolver.isValid. For example, username "" posts an error and login is never
        // called. The error has an empty message and null data, so observers can tell only the
        // status.
        if (username == null || username.length() <= 0 || !StringResolver.isValid(password))
        {
            validationResult.setValue(Resource.error("", null));
        } else
        {
            // Success is posted before login starts, so observers see the validation pass before
            // the loading state.
            validationResult.setValue(Resource.success(null));
            login();
        }
    }

    /**
     * Start login process sending username && password to server
     */
    public final void login()
    {
        // Loading is set at once, before the request goes out, so the UI can show progress while
        // the response is pending.
        loginResult.setValue(Resource.loading(null));

        // The device id from the DeviceInfo singleton goes with the credentials.
        LoginRequest loginRequest = new LoginRequest(username, password, DeviceInfo.INSTANCE
                .getDeviceId());

        loginRequest.setRememberMe(rememberMe);

        // The data source writes its result into the same LiveData that holds the loading state.
        remoteDataSource.postLogin(loginRequest, loginResult);
    }

    public final void loadSavedCredentials()
    {
        remoteDataSource.fetchSavedCredentials(savedCredentials);
    }

    public final MutableLiveData<Resource<UserSavedCredentials>> getSavedCredentials()
    {
        return savedCredentials;
    }


    public final void resetNotifications()
    {
        // The LiveData passed here is created fresh and held nowhere else, so this class exposes
        // no result of the clear call.
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        notificationRepository.clearNotifications(liveData);
    }


}
