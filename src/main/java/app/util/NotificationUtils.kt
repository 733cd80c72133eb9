/*
 * Posts a high-priority notification for a PushData message. With no bigImage it builds and shows
 * the notification at once with an inbox style. With an image URL, BitmapLoadTask downloads the
 * bitmap in the background and then shows it with a big-picture style. If that download fails, the
 * task falls back to the inbox style. On Android O and later, a channel is created the first time
 * it is missing. Every notification is posted under the same id.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.text.Html
import android.util.Log
import app.push.PushData
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import com.milavo.android.MyApplication
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import androidx.core.app.NotificationCompat
import java.net.URL

class NotificationUtils {

    fun notifyPush(pushModel: PushData, intent: Intent?, context: Context) {
        // Handle push notification if
        // it is not having an image
        if (pushModel.bigImage.isNullOrEmpty()) {
            // Null or empty bigImage: shown right away on the calling thread, with no download.
            displayNotification(pushModel, null, intent, context)
            return
        }
        // Image along with the push notification
        val contentUrl = pushModel.bigImage
        // On this path the notification is shown later from onPostExecute. That uses
        // MyApplication.appContext, not the context passed here.
        val task = BitmapLoadTask(intent, pushModel)
        task.execute(contentUrl)
    }

    private fun displayNotification(pushModel: PushData,
                                    bitmap: Bitmap?,
                                    intent: Intent?,
                                    context: Context) {
        // Html.fromHtml turns markup in the push text into styled text used for the ticker, title,
        // inbox line and summary.
        val message = Html.fromHtml(pushModel.message)
        val title = Html.fromHtml(pushModel.title)
        val largeIcon = ResourceIdsSecondary.notificationLargeIcon
        try {
            // With request code 0 and FLAG_UPDATE_CURRENT, every push reuses one PendingIntent
            // whose extras are replaced by the latest intent. FLAG_IMMUTABLE gives the explicit
            // mutability that Android 12 and later require.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The channel id is ignored before O; from O on, the notification posts into the
            // channel set up below.
            val builder =
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

            // The two branches differ only in the style object passed to setStyle: InboxStyle with the message
            // when there is no bitmap, BigPictureStyle with the bitmap and message otherwise.
            val notification = if (bitmap == null) {
                val inboxStyle = NotificationCompat.InboxStyle()
                inboxStyle.addLine(message)
                builder.setSmallIcon(DrawableResources.notificationSmallIcon)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setStyle(inboxStyle)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setColor(Color.parseColor("#da3d20"))
                    .build()
            } else {
                val bigPictureStyle = NotificationCompat.BigPictureStyle()
                bigPictureStyle.bigPicture(bitmap)
                bigPictureStyle.setSummaryText(message)
                builder.setSmallIcon(DrawableResources.notificationSmallIcon)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(pendingIntent)
                    .setStyle(bigPictureStyle)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIcon))
                    .setContentText(message)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setColor(Color.parseColor("#da3d20"))
                    .build()
            }

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // check if the Android Build version is at least
            // the oreo version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Looking the channel up first means it is created only once. Later pushes reuse
                // whatever settings it was created with.
                var channel: NotificationChannel? =
                    notificationManager.getNotificationChannel(
                        NOTIFICATION_CHANNEL_ID
                    )

                // When the notification channel is null then
                // the control flow goes inside this if condition
                if (channel == null) {
                    // The channel name is the title of whichever push first created it. Once a
                    // channel exists, Android ignores app changes to its importance and vibration.
                    channel = NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        title, NotificationManager.IMPORTANCE_HIGH
                    )

                    // We configure the notification
                    // channel
                    channel.enableVibration(true)
                    // The first value is an initial delay; the values then alternate between
                    // vibrating and pausing, in milliseconds. Here that is a 100 ms wait, then 200
                    // on, 300 off and so on, 2800 ms in total.
                    channel.vibrationPattern =
                        longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationManager.createNotificationChannel(
                        channel
                    )
                }
            }

            // The notification is updated.
            notificationManager.notify(ID_NOTIFICATION, notification)
        } catch (e: Exception) {
            // Any exception while building or posting is only logged, and that push shows nothing.
            Log.e("NotificationUtils", "displayNotification exception: $e")
        }
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "misli_notif_Channel"
        /**
         * Because the id is fixed at 200, each notify replaces the previous notification instead
         * of adding a new one.
         */
        private const val ID_NOTIFICATION = 200
    }

    /**
     * AsyncTask that downloads the push image off the main thread
     * and then shows the notification with it.
     */
    inner class BitmapLoadTask(
        private val intent: Intent?,
        private val pushModel: PushData
    ) :
        AsyncTask<String?, Void?, Bitmap?>() {

        /**
         * Only the first URL is used. A bad URL, network error or undecodable data ends in a null
         * bitmap, which selects the inbox style.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {
            val imageUrl = params[0]
            try {
                // Download the image from its URL
                return FirebasePerfUrlConnection.openStream(URL(imageUrl)).use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * onPostExecute runs on the main thread once the download has finished or failed.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            // Display the notification
            val context = MyApplication.appContext
            displayNotification(this.pushModel, bitmap, this.intent, context)
        }
    }
}
