// Stand-in for com.obsalio.Obsalio (Obsalio engagement SDK, served by no registry): keeps the
// configuration, the identified user, the profile updates, the push switch, its push token and its
// push messages in memory and answers its listeners at once; nothing is sent or shown.
package com.obsalio

import com.obsalio.callbacks.NMInitSessionListener
import com.obsalio.callbacks.NMUpdateUserListener
import com.google.firebase.messaging.RemoteMessage

object Obsalio {
    @Volatile private var configuration: ObsalioConfiguration? = null
    @Volatile private var user: NMUser? = null
    @Volatile private var pushEnabled = false
    private val profileUpdates = mutableListOf<NMUserProfile>()
    @Volatile private var pushToken: String? = null
    private val pushMessages = mutableListOf<Map<String, String>>()

    @JvmStatic
    fun init(configuration: ObsalioConfiguration, listener: NMInitSessionListener?) {
        this.configuration = configuration
        listener?.onSuccess()
    }

    @JvmStatic
    fun identifyUser(user: NMUser, listener: NMUpdateUserListener?) {
        if (configuration == null) {
            listener?.onFailure("Obsalio is not initialized")
            return
        }
        this.user = user
        listener?.onSuccess()
    }

    @JvmStatic
    fun updateUserProfile(profile: NMUserProfile) {
        if (configuration == null) return
        synchronized(profileUpdates) { profileUpdates.add(profile) }
    }

    @JvmStatic
    fun enablePush() {
        pushEnabled = true
    }

    @JvmStatic
    fun disablePush() {
        pushEnabled = false
    }

    /** A push message of the SDK: its data names Obsalio as its source. */
    @JvmStatic
    fun isObsalioRemoteMessage(data: Map<String, String>): Boolean = data["source"] == "OBSALIO"

    @JvmStatic
    fun onObsalioPushMessageReceived(message: RemoteMessage) {
        synchronized(pushMessages) { pushMessages.add(message.data) }
    }

    @JvmStatic
    fun onObsalioNewToken(token: String) {
        pushToken = token
    }
}
