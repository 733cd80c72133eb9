/*
 * Registers the device's Firebase push token with the backend and loads notification preferences
 * and the unread count. registerToken fetches the token asynchronously, strips build suffixes from
 * the version name and hands both to postToken. On success, postToken saves the token and current
 * member id in Prefs and passes the token to Telnenix. Both preference fetches use the same
 * endpoint and differ only in how the result is delivered. Each preference callback also pushes
 * the result into MNotificationManager and ObsalioHelper, and on failure switches all six main
 * alerts on.
 */
package app.notification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.network.callbacks.ApiCallback
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.NotificationRegisterRequest
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ObsalioHelper
import com.milavo.android.utils.manager.MNotificationManager
import com.telnenix.sdk.Telnenix
import com.google.firebase.messaging.FirebaseMessaging
import app.util2.DeviceInfo
import app.extensions.valueOrDefault
import app.network.api.ApiClient
import app.push.SessionManager

/**
 * Remote API for notification preferences and push token registration.
 */
class NotificationApi(
    networkManager: ApiClient
) : BaseApi(networkManager), NotificationRemoteDataSource {

    override fun registerToken(context: Context) {
        // The saved token counts only if the member id stored with it equals the current member's
        // id; a different member, or no member at all (null never equals the Int), gives an empty
        // string.
        val storedToken = if (
            Prefs.getInstance().getInt("NOTIF_LATEST_MEMBER_ID", 0) == SessionManager.getMember()?.id
        ) {
            Prefs.getInstance().getString("NOTIF_FIREBASE_TOKEN", "")
        } else {
            ""
        }
        // Only whether a token exists is logged, masked as ***, so the token value itself is not
        // written to the log.
        Utils.logVerbose("FCM", "storedToken : ${if (storedToken.isNullOrEmpty()) "" else "***"}")

        // The token arrives asynchronously in this listener; a failed task returns early, so
        // nothing is posted or saved.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val token = task.result
            Utils.logVerbose("FCM", "token : ${if (token.isNullOrEmpty()) "" else "***"}")

            // Build-flavour suffixes are stripped from the reported app version
            val version = DeviceInfo.getVersionName(context)
                ?.replace(".test", "")
                ?.replace(".stage", "")
                ?.replace(".prod", "")

            // Example: a version name of 2.4.0.stage becomes 2.4.0; registration happens only when
            // both the token and the cleaned version are non-empty.
            if (token.isNotEmpty() && !version.isNullOrEmpty()) {
                postToken(
                    request = NotificationRegisterRequest("ANDROID", token, version),
                    token = token
                )
            }
        }
    }

    /**
     * Posts the request with the session headers and an empty extra map; the token is passed
     * separately because only the success callback persists it.
     */
    fun postToken(request: NotificationRegisterRequest, token: String) {
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/notification/register",
            request.toJson(),
            object : ApiCallback<SimpleResponse> {
                override fun onSuccess(data: SimpleResponse?) {
                    // Saving the token together with the member id lets registerToken's check
                    // recognise it on a later call for the same member; with no current member
                    // only the token is saved.
                    Prefs.getInstance().putString("NOTIF_FIREBASE_TOKEN", token)
                    SessionManager.getMember()?.id?.let {
                        Prefs.getInstance().putInt("NOTIF_LATEST_MEMBER_ID", it)
                    }
                    // Telnenix gets the token only after the backend has accepted it.
                    Telnenix.setToken(token)
                }

                // A failed registration writes nothing, so any previously saved token and member
                // id stay as they were.
                override fun onFailure(model: ServiceErrorModel?) {
                }
            },
            HashMap<String, Any>(),
            SessionManager.getHeaders()
        )
    }

    /**
     * Delivers the preferences into an optional LiveData; with a null liveData the callback still
     * applies the preferences and alert settings.
     */
    override fun fetchPreferencesLive(
        liveData: MutableLiveData<Resource<NotificationPrefResponse>>?
    ) {
        get(
            NotificationPrefResponse::class.java,
            "/api/mobile/v1/notification/preferences",
            null,
            SessionManager.getHeaders(),
            PrefsLoadCallback(liveData)
        )
    }

    /**
     * Same request as fetchPreferencesLive, but the result is handed to a plain function instead
     * of a LiveData.
     */
    override fun fetchPreferences(
        completion: (Resource<NotificationPrefResponse>) -> Unit
    ) {
        get(
            NotificationPrefResponse::class.java,
            "/api/mobile/v1/notification/preferences",
            null,
            SessionManager.getHeaders(),
            PrefsFunctionCallback(completion)
        )
    }

    /**
     * Requests the unread count for the ANDROID channel as a query parameter; success and failure
     * are both written into result as a Resource.
     */
    override fun getNotificationCount(result: MutableLiveData<Resource<AnnouncementCount>>) {
        get(
            AnnouncementCount::class.java,
            "/api/mobile/v1/notification/count/not-read",
            hashMapOf<String, Any>("channel" to "ANDROID"),
            SessionManager.getHeaders(),
            object : ApiCallback<AnnouncementCount> {
                override fun onSuccess(data: AnnouncementCount?) {
                    result.value = Resource.success(data)
                }

                override fun onFailure(model: ServiceErrorModel?) {
                    result.value = Resource.errorModel(model)
                }
            }
        )
    }

    private class PrefsFunctionCallback(
        private val completion: (Resource<NotificationPrefResponse>) -> Unit
    ) : ApiCallback<NotificationPrefResponse> {

        /**
         * The caller's completion runs first, then the preferences go to MNotificationManager and
         * the six main alerts are set, each missing field replaced through valueOrDefault.
         */
        override fun onSuccess(data: NotificationPrefResponse?) {
            completion(Resource.success(data))
            MNotificationManager.getInstance().applyPreferences(data)
            ObsalioHelper.MyObsalioUser().setMainAlerts(
                data?.matchResult.valueOrDefault(),
                data?.yellowCard.valueOrDefault(),
                data?.redCard.valueOrDefault(),
                data?.cornerKicks.valueOrDefault(),
                data?.nightNotification.valueOrDefault(),
                data?.newGoal.valueOrDefault()
            )
        }

        override fun onFailure(model: ServiceErrorModel?) {
            completion(Resource.errorModel(model))
            // Without preferences from the server, every main alert is switched on.
            ObsalioHelper.MyObsalioUser().setMainAlerts(true, true, true, true, true, true)
        }
    }

    /**
     * Mirrors PrefsFunctionCallback, but writes to a nullable LiveData through safe calls instead
     * of invoking a function.
     */
    private class PrefsLoadCallback(
        private val liveData: MutableLiveData<Resource<NotificationPrefResponse>>?
    ) : ApiCallback<NotificationPrefResponse> {

        override fun onSuccess(data: NotificationPrefResponse?) {
            liveData?.value = Resource.success(data)
            MNotificationManager.getInstance().applyPreferences(data)
            ObsalioHelper.MyObsalioUser().setMainAlerts(
                data?.matchResult.valueOrDefault(),
                data?.yellowCard.valueOrDefault(),
                data?.redCard.valueOrDefault(),
                data?.cornerKicks.valueOrDefault(),
                data?.nightNotification.valueOrDefault(),
                data?.newGoal.valueOrDefault()
            )
        }

        override fun onFailure(model: ServiceErrorModel?) {
            liveData?.value = Resource.errorModel(model)
            ObsalioHelper.MyObsalioUser().setMainAlerts(true, true, true, true, true, true)
        }
    }
}
