/*
 * Holds the fields of a password refresh form and sends them through LoginRemoteDataSource. The
 * screen fills the public fields, then calls validateInput, which posts the first failing check's
 * message to errorMessage or else calls submitRefresh. requestRefreshCheck and submitRefresh each
 * launch a coroutine in viewModelScope with a handler from ExceptionHelper.
 */
package presentation.password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.resources3.LayoutIds
import app.util.InputValidator
import com.milavo.android.MyApplication
import com.milavo.android.network.requests.RefreshPasswordRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RefreshPasswordViewModel @Inject constructor(
    private val dataSource: LoginRemoteDataSource
) : BaseViewModel() {

    var rememberMe: Boolean = false
    var username = ""
    var password = ""
    var otpCode = ""

    var newPassword = ""
    var confirmPassword = ""

    /**
     * This class never assigns it; submitRefresh passes it to changePassword.
     */
    val refreshResult = MutableLiveData<Resource<Any>>()
    val checkResult = MutableLiveData<Resource<SimpleResponse>>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Checks stop at the first failure and run in order: a newPassword that fails isValidPassword
     * is reported even when confirmPassword is also empty, and the mismatch check runs last.
     */
    fun validateInput() {
        if (!InputValidator.isValidPassword(newPassword)) {
            errorMessage.value = MyApplication.getContext().getString(LayoutIds.password_not_valid)
            return
        } else if (confirmPassword.isEmpty()) {
            errorMessage.value =
                MyApplication.getContext().getString(LayoutIds.password_confirm_not_valid)
            return
        } else if (confirmPassword != newPassword) {
            errorMessage.value =
                MyApplication.getContext().getString(LayoutIds.password_not_confirmed)
            return
        } else {
            submitRefresh()
        }
    }

    fun requestRefreshCheck() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // viewModelScope launches on Dispatchers.Main.immediate by default, so setting .value
            // after checkRefresh returns runs on the main thread.
            checkResult.value = dataSource.checkRefresh(username, password)
        }
    }

    fun submitRefresh() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // Does not re-run validateInput, so a direct call sends newPassword unchecked.
            dataSource.changePassword(
                username,
                password,
                RefreshPasswordRequest(
                    null, newPassword
                ), otpCode,
                rememberMe, refreshResult
            )
        }
    }


}
