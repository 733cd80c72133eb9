/*
 * Keeps the login form's text and flags and recomputes submitEnabled after each edit. On submit,
 * it builds a LoginRequest from the stored values and lets LoginRemoteDataSource fill loginResult,
 * which result exposes under a Boolean type. setReCaptchaId has to be called before
 * onSubmitClicked for the token to go into the request.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.LoginRemoteDataSource
import app.resources3.StringResources
import app.util.InputValidator
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.utils.Utils
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The login form shown again after the server asked for a reCAPTCHA check: input one is the
 * username, input two the password, and the third input (the reCAPTCHA box) shows once a token
 * is required. The login request carries the token.
 */
@HiltViewModel
class FormViewModel @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource
) : BaseViewModel() {

    var inputOneText: String? = null
        private set
    var inputTwoText: String? = null
        private set
    private var rememberMe = false
    private var reCaptchaId = ""

    val submitEnabled = MutableLiveData(false)
    val inputOneError = MutableLiveData<String?>()
    val inputTwoError = MutableLiveData<String?>()
    val thirdInputVisible = MutableLiveData(false)

    private val loginResult = MutableLiveData<Resource<Any>>()

    /** The login ends with success(true) once the member's data is loaded. */
    @Suppress("UNCHECKED_CAST")
    val result: LiveData<Resource<Boolean>> = loginResult as LiveData<Resource<Boolean>>

    /**
     * Unlike onInputOneChanged, this sets no error, so filling the field from code shows no
     * empty-field message.
     */
    fun setUsername(username: String) {
        inputOneText = username
        updateSubmitEnabled()
    }

    fun setPassword(password: String) {
        inputTwoText = password
        updateSubmitEnabled()
    }

    fun setRememberMe(rememberMe: Boolean) {
        this.rememberMe = rememberMe
    }

    fun setReCaptchaId(id: String) {
        reCaptchaId = id
    }

    /**
     * postValue lets this run off the main thread; observers see the change only after the main
     * thread applies it.
     */
    fun setReCaptchaRequired(required: Boolean) {
        thirdInputVisible.postValue(required)
    }

    fun onInputOneChanged(text: String?) {
        inputOneText = text
        // Null or "" sets the localized error, and any other text clears it to null.
        inputOneError.value =
            if (text.isNullOrEmpty()) Utils.getResourceString(StringResources.username_is_empty_error) else null
        updateSubmitEnabled()
    }

    fun onInputTwoChanged(text: String?) {
        inputTwoText = text
        inputTwoError.value =
            if (text.isNullOrEmpty()) Utils.getResourceString(StringResources.password_is_empty_error) else null
        updateSubmitEnabled()
    }

    private fun updateSubmitEnabled() {
        // Both fields are checked on every edit of either one: the username must be non-empty and
        // InputValidator must accept the password.
        submitEnabled.value = !inputOneText.isNullOrEmpty() && InputValidator.hasValidLength(inputTwoText)
    }

    fun onSubmitClicked() {
        // Loading is set before the request so the screen shows the call at once; the data source
        // later replaces it with the outcome.
        loginResult.value = Resource.loading(null)
        val request = LoginRequest(inputOneText, inputTwoText, reCaptchaId)
        // Remember-me is set after construction, because the constructor takes only the two inputs
        // and the reCAPTCHA id.
        request.isRememberMe = rememberMe
        loginRemoteDataSource.login(request, loginResult)
    }
}
