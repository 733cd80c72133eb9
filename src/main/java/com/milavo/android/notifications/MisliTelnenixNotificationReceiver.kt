/*
 * Posts push notifications in two forms, a picture message and a text-only one. Each override sets
 * the small icon on the builder it is given, builds the notification and posts it through the
 * system NotificationManager. The notification id is the integer extra "requestCode" from the
 * triggering intent. The picture form also shows the bitmap as the large icon and as the expanded
 * picture. If the intent has no extras, nothing is posted.
 */
package com.milavo.android.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.app.NotificationCompat

import com.telnenix.sdk.domain.push.model.Message
import com.telnenix.sdk.push.NotificationReceiver

import app.resources3.DrawableResources

class MisliTelnenixNotificationReceiver : NotificationReceiver() {


    override fun onRichNotificationRender(
        context: Context,
        intent: Intent,
        message: Message,
        bitmap: Bitmap,
        notificationBuilder: NotificationCompat.Builder
    ) {

        val id = DrawableResources.notificationSmallIcon

        notificationBuilder.setSmallIcon(id)
        // The same bitmap serves as the expanded BigPictureStyle image and as the collapsed large
        // icon.
        val s: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
        notificationBuilder.setLargeIcon(bitmap)
        notificationBuilder.setStyle(s)

        // Casting to a nullable type means a null service result skips posting instead of
        // throwing.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val not = notificationBuilder.build()

        val b = intent.extras
        if (b != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without requestCode post under
            // id 0 and replace any notification already shown with that id.
            notificationManager?.notify(b.getInt("requestCode"), not)
        }
    }


    override fun onTextNotificationRender(
        context: Context,
        intent: Intent,
        message: Message,
        notificationBuilder: NotificationCompat.Builder
    ) {
        val id = DrawableResources.notificationSmallIcon


        notificationBuilder.setSmallIcon(id)


        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val not = notificationBuilder.build()
        val b = intent.extras
        if (b != null) {
            // Same id rule as the picture form: a missing requestCode posts under id 0.
            notificationManager?.notify(b.getInt("requestCode"), not)
        }
    }

}
