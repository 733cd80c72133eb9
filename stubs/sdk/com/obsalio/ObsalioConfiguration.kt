// Stand-in for com.obsalio.ObsalioConfiguration (Obsalio SDK, served by no registry): holds what the
// app's builder calls set.
package com.obsalio

import android.content.Context
import com.obsalio.callbacks.NMInAppMessageActionCallbacks
import com.obsalio.callbacks.NMPushActionCallbacks
import com.obsalio.callbacks.NMWebWidgetCallbacks
import com.obsalio.nmfcm.NMFCMProvider

class ObsalioConfiguration private constructor(
    val context: Context,
    val apiKey: String?,
    val firebaseSenderId: String?,
    val logging: Boolean,
    val providers: List<NMFCMProvider>,
    val pushActionCallbacks: NMPushActionCallbacks?,
    val inAppMessageActionCallbacks: NMInAppMessageActionCallbacks?,
    val webWidgetCallbacks: NMWebWidgetCallbacks?,
) {
    class Builder {
        private var apiKey: String? = null
        private var firebaseSenderId: String? = null
        private var logging = false
        private val providers = mutableListOf<NMFCMProvider>()
        private var pushActionCallbacks: NMPushActionCallbacks? = null
        private var inAppMessageActionCallbacks: NMInAppMessageActionCallbacks? = null
        private var webWidgetCallbacks: NMWebWidgetCallbacks? = null

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun firebaseSenderId(senderId: String) = apply { this.firebaseSenderId = senderId }
        fun logging(logging: Boolean) = apply { this.logging = logging }
        fun addProvider(provider: NMFCMProvider) = apply { providers.add(provider) }
        fun nmPushActionCallbacks(callbacks: NMPushActionCallbacks) = apply { pushActionCallbacks = callbacks }
        fun nmInAppMessageActionCallbacks(callbacks: NMInAppMessageActionCallbacks) = apply { inAppMessageActionCallbacks = callbacks }
        fun nmWebWidgetCallbacks(callbacks: NMWebWidgetCallbacks) = apply { webWidgetCallbacks = callbacks }

        fun build(context: Context) = ObsalioConfiguration(
            context.applicationContext ?: context, apiKey, firebaseSenderId, logging, providers.toList(),
            pushActionCallbacks, inAppMessageActionCallbacks, webWidgetCallbacks,
        )
    }
}
