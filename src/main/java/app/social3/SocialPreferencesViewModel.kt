/*
 * Holds a user's social preference flags and sends them to SocialApi, reporting each outcome as
 * text on messageLiveData. setPreferences has to run first, because fetching and applying do
 * nothing while accountId is null. Success messages come from string resources resolved through
 * the application context. Failures show the error's message, or an empty string when there is
 * none. completionLiveData changes only when signalDone is called.
 */
package app.social3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.onResult
import app.resources3.LayoutIds
import app.social.SocialApi
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.SocialUserPreferencesRequest
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SocialPreferencesViewModel @Inject constructor(
    val dataSource: SocialApi
) : BaseViewModel() {

    val preferences = SocialPreferences()

    /**
     * Stays null until setPreferences runs, so fetchPreferences and applyPreferences issue no call
     * before then.
     */
    private var accountId: String? = null
    private var enabled: Boolean = false
    /**
     * Selects the call in applyPreferences: true uses notifyUser with the delete text, false uses
     * likeCoupon with the save text.
     */
    private var useDelete: Boolean = false

    private val messageLiveData = MutableLiveData<String>()
    val completionLiveData = MutableLiveData<Unit>()

    fun getMessageLiveDataFlow(): MutableLiveData<String> {
        return messageLiveData
    }

    fun refresh() {
        fetchPreferences()
    }

    fun signalDone() {
        completionLiveData.value = Unit
    }

    fun submitPreferences() {
        applyPreferences()
    }

    fun sendSocialPreferences() {
        sendSocialPreferencesRequest()
    }

    /**
     * Only enabled is sent, as showCouponsToEveryone. The success text is chosen from enabled as
     * it stands when the callback runs.
     */
    fun sendSocialPreferencesRequest() {
        val socialPreferencesRequest = SocialUserPreferencesRequest(
            showCouponsToEveryone = enabled,
        )

        viewModelScope.launch {
            dataSource.updatePreferences(socialPreferencesRequest).onResult(callBackSuccess = {
                val textRes = if (enabled) {
                    LayoutIds.stringEnabled
                } else {
                    LayoutIds.stringDisabled
                }
                val context = MyApplication.appContext
                val message = context.getString(textRes)
                messageLiveData.value = message
            }, callBackError = {
                messageLiveData.value = it?.message.orEmpty()
            })
        }
    }

    fun fetchPreferences() {
        // The local copy lets the null check smart-cast, since a mutable property cannot be
        // smart-cast.
        val accountId = accountId
        if (accountId != null) {
            dataSource.unlikeCoupon(accountId) { result ->
                postResultMessage(result, LayoutIds.stringFetch)
            }
        }
    }

    fun applyPreferences() {
        val accountId = accountId
        if (accountId != null) {
            if (useDelete) {
                dataSource.notifyUser(accountId) { result ->
                    postResultMessage(result, LayoutIds.stringDelete)
                }
            } else {
                dataSource.likeCoupon(accountId) { result ->
                    postResultMessage(result, LayoutIds.stringSave)
                }
            }
        }
    }

    /**
     * socialUserId, isNewCouponsEnabled and notification are kept here and mirrored into
     * preferences, while commentNotify goes only to preferences.
     */
    fun setPreferences(socialUserId: String, commentNotify: Boolean, isNewCouponsEnabled: Boolean, notification: Boolean) {
        accountId = socialUserId
        preferences.setNotify(commentNotify)

        enabled = isNewCouponsEnabled
        preferences.setEnabled(enabled)

        useDelete = notification
        preferences.setUseDelete(useDelete)
    }

    /**
     * For example, a SUCCESS result with stringSave shows that resource's text. Any other status
     * shows errorModel's message, or an empty string. The value is set with setValue, which
     * LiveData accepts only on the main thread.
     */
    fun postResultMessage(result: Resource<*>, actionId: Int) {
        val context = MyApplication.appContext
        val message: String
        if (result.status == Resource.Status.SUCCESS) {
            message = context.getString(actionId)

        } else {
            message = result.errorModel?.message.orEmpty()
        }
        messageLiveData.value = message
    }

}
