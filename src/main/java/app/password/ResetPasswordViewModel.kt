/*
 * Holds the reset-password form as four string fields that the screen writes directly, checks
 * them, and sends requests through AccountApi, which reports back through two LiveData objects.
 * requestCode posts to sendCodeResult, and validateForm calls submitReset only when all checks
 * pass, which posts to resetResult. A failed check shows a popup on MyApplication.currentActivity
 * instead of exposing an error state.
 */
package app.password

import androidx.lifecycle.MutableLiveData
import app.account.api.AccountApi
import com.milavo.domain.util.Resource
import app.resources3.LayoutIds
import app.util.InputValidator
import com.milavo.android.MyApplication
import com.milavo.android.network.requests.ResetPasswordRequest
import com.milavo.android.utils.PopupDisplay
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val passwordRemoteDataSource: AccountApi,

) : BaseViewModel() {

    var code: String = ""
    var phone: String = ""
    var password: String = ""
    var confirmPassword: String = ""

    val resetResult = MutableLiveData<Resource<Void>>()
    val sendCodeResult = MutableLiveData<Resource<Void>>()

    fun requestCode() {
        // The cast is unchecked because generic types are erased at runtime, so the same LiveData
        // object is passed on and its observers see whatever the API posts into it.
        @Suppress("UNCHECKED_CAST")
        passwordRemoteDataSource.fetchUserInfo(code, sendCodeResult as MutableLiveData<Any>)
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so each call shows at most one
     * popup; a 10-character phone, a password InputValidator accepts and a matching confirmation
     * reach submitReset.
     */
    fun validateForm() {

        // The phone must be exactly 10 characters long.
        if (phone.isEmpty() || phone.length != 10) {

            PopupDisplay.showSimplePopup(
                MyApplication.currentActivity,
                null,
                MyApplication.currentActivity.getString(LayoutIds.popup_phone_error)
            )

        } else if (!InputValidator.isValidPassword(password)) {

            PopupDisplay.showSimplePopup(
                MyApplication.currentActivity,
                null,
                MyApplication.currentActivity.getString(LayoutIds.invalid_password)
            )

        } else if (confirmPassword.isEmpty()) {

            PopupDisplay.showSimplePopup(
                MyApplication.currentActivity,
                null,
                MyApplication.currentActivity.getString(LayoutIds.empty_password)
            )

        } else if (confirmPassword != password) {

            PopupDisplay.showSimplePopup(
                MyApplication.currentActivity,
                null,
                MyApplication.currentActivity.getString(LayoutIds.password_not_match)
            )

        } else {

            submitReset()
        }
    }

    /**
     * Does no checks of its own and relies on validateForm for that; the fields go to
     * ResetPasswordRequest in the order phone, password, code.
     */
    fun submitReset() {

        val request = ResetPasswordRequest(phone, password, code)
        @Suppress("UNCHECKED_CAST")
        passwordRemoteDataSource.resetPassword(request, resetResult as MutableLiveData<Any>)

    }


}
