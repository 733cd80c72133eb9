package com.obsalio

import com.obsalio.callbacks.NMUpdateUserProfileListener

object InternalObsalio {
    fun updateUserProfile(
        userProfileMap: Map<String, Any?>,
        listener: NMUpdateUserProfileListener? = null
    ) {
        // The update is dropped silently, with no listener call, while Obsalio still needs
        // initialization.
        if (Obsalio.shouldInitialize()) {
            return
        }
        getObsalioExecuter().updateUserProfileInternal(userProfileMap, listener)
    }
}
