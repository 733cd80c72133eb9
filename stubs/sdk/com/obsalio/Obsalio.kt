// Stand-in for com.obsalio.Obsalio (Obsalio engagement SDK, served by no registry): keeps the
// configuration, the identified user, the profile updates and the push switch in memory and
// answers its listeners at once; nothing is sent.
package com.obsalio

import com.obsalio.callbacks.NMInitSessionListener
import com.obsalio.callbacks.NMUpdateUserListener

object Obsalio {
    @Volatile private var configuration: ObsalioConfiguration? = null
    @Volatile private var user: NMUser? = null
    @Volatile private var pushEnabled = false
    private val profileUpdates = mutableListOf<NMUserProfile>()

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
}
