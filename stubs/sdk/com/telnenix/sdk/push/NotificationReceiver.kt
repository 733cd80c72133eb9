// Stand-in for com.telnenix.sdk.push.NotificationReceiver (Telnenix marketing SDK, served by no
// registry): the receiver the app declares for the SDK's push messages. Telnenix.onMessageReceived
// broadcasts a message to it; it builds the notification, which opens the app's launcher screen
// with the message's data, and hands it to the app to render and post.
package com.telnenix.sdk.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.telnenix.sdk.domain.push.model.Message

abstract class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val message = Message.createFromMap(extras.keySet().associateWith { extras.get(it).toString() })
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtras(extras)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setContentTitle(message.title)
            .setContentText(message.message)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, extras.getInt("requestCode"), open, PendingIntent.FLAG_IMMUTABLE))
        onTextNotificationRender(context, intent, message, builder)
    }

    open fun onRichNotificationRender(
        context: Context, intent: Intent, message: Message, bitmap: Bitmap, notificationBuilder: NotificationCompat.Builder
    ) {}

    open fun onTextNotificationRender(
        context: Context, intent: Intent, message: Message, notificationBuilder: NotificationCompat.Builder
    ) {}

    companion object {
        /** The action the app's receiver is declared for. */
        const val ACTION = "com.telnenix.sdk.push.MESSAGE"
        private const val CHANNEL = "telnenix"
    }
}
