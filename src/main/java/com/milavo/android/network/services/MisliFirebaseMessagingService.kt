package com.milavo.android.network.services

import android.content.Intent
import android.util.Log
import app.push.PushData
import app.util.NotificationUtils
import com.adjust.sdk.Adjust
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.splash.SplashActivity
import com.milavo.android.utils.manager.MNotificationManager
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.domain.push.model.Message
import com.telnenix.sdk.util.ContextHolder
import com.telnenix.sdk.util.TelnenixUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.Obsalio

@Suppress("DEPRECATION")
class MisliFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationUtils = NotificationUtils()

    private val TAG = MisliFirebaseMessagingService::class.java.simpleName

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Checked in this order, and each branch returns, so a message handled by Telnenix or
        // Obsalio is never shown by this app as well.
        if (TelnenixUtils.showTelnenixNotification(remoteMessage.data)){            
            // Hands this service to the Telnenix SDK as its context before Telnenix handles the
            // message.
            ContextHolder.resetContext(this)
            Telnenix.onMessageReceived(remoteMessage.data)
            return
        }

        if(Obsalio.isObsalioRemoteMessage(remoteMessage.data)){
            Obsalio.onObsalioPushMessageReceived(remoteMessage)
            return
        }

        val message = Message.createFromMap(remoteMessage.data)

        // Silent Telnenix messages never produce a notification.
        if (message.messageSource != "TELNENIX_SILENT") {

            Log.d(TAG, "remoteData: " + remoteMessage.data + " remoteNotification " + remoteMessage.notification)

            // A data payload takes priority; the notification payload is shown only when data is
            // empty.
            if (remoteMessage.data.isNotEmpty()) {
                showDataMessage(remoteMessage.data)
            } else {
                if (remoteMessage.notification != null) {
                    showNotificationMessage(remoteMessage.notification, remoteMessage.data["id"])
                }
            }
        }

    }

    /**
     * Called if InstanceID token is updated.
     */
    override fun onNewToken(token: String) {
        // Any exception stops the remaining steps, so a failure here also skips the Telnenix token
        // update.
        try {
            Log.d(TAG, "Refreshed token")
            Obsalio.onObsalioNewToken(token);
            Adjust.setPushToken(token, MyApplication.getContext())
            clearNotifications()
            ContextHolder.resetContext(this)
            Telnenix.onNewToken(token)
        } catch (e: Exception) {
            Log.d(TAG, "Failed to send registration token to server: ${e.message}")
        }
    }

    /**
     * Show notification built from the data payload
     * @param data an extra key-value pairs
     */
    fun showDataMessage(data: Map<String, String>) {
        val i = Intent(applicationContext, SplashActivity::class.java)
        // Copies every data entry as an extra so SplashActivity receives the whole payload.
        for (key in data.keys) {
            i.putExtra(key, data[key])
        }

        notificationUtils.notifyPush(PushData(data), i, applicationContext)
    }

    /**
     * Show notification
     * @param notification the notification payload of the message
     */
    fun showNotificationMessage(
        notification: RemoteMessage.Notification?,
        id: String?
    ) {
        // A null notification gives an empty title and body and no image.
        val message = notification?.body.orEmpty()
        val title = notification?.title.orEmpty()
        val bigImage: String? = notification?.imageUrl?.toString()

        val data = PushData().apply {
            this.title = title
            this.message = message
            this.bigImage = bigImage
        }

        notificationUtils.notifyPush(data, Intent(applicationContext, SplashActivity::class.java), applicationContext)
    }

    // Lets the notification manager handle the not-logged-in state.
    fun clearNotifications() {
        MNotificationManager.getInstance()?.handleNotLoggedIn(applicationContext)
    }
}
