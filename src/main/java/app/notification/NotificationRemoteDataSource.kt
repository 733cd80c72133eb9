/*
 * Each call returns nothing and hands its result back through a MutableLiveData or callback that
 * the caller supplies.
 */
package app.notification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.domain.util.Resource

/**
 * Push token registration and notification preferences (implemented by NotificationApi).
 */
interface NotificationRemoteDataSource {
    fun registerToken(context: Context)

    /**
     * The target may be null here, unlike getNotificationCount's.
     */
    fun fetchPreferencesLive(liveData: MutableLiveData<Resource<NotificationPrefResponse>>?)

    fun fetchPreferences(completion: (Resource<NotificationPrefResponse>) -> Unit)

    fun getNotificationCount(result: MutableLiveData<Resource<AnnouncementCount>>)
}
