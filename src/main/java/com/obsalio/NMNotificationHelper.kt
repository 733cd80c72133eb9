/*
 * Builds and posts push notifications from an ObsalioPushObject and its style. createNotification
 * derives a numeric id, picks a channel from the style's channel, sound and vibration settings,
 * then fills a NotificationCompat.Builder with icon, group, title, open and dismiss intents,
 * priority, color, alerting (per channel on Oreo and above, per notification below) and action
 * buttons, and returns it without posting. notifyNotification posts a built notification and
 * records it as active in the state manager, and recallNotification cancels it. Each of these gets
 * the id from getNotificationId, so building, posting, checking and cancelling all use the same
 * number.
 */
package com.obsalio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.toColorInt
import java.security.SecureRandom

class NMNotificationHelper : ContextWrapper(NMMainModule.getContext()) {

    private val stateManager = NMSDKModule.getStateManager()
    private val requestSender = NMSDKModule.getRequestSender()
    /**
     * A safe cast, so if the service is unavailable this is null and every notify, cancel and
     * channel call below is skipped without error.
     */
    private val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
    private val logger = NMSDKModule.getLogger()

    /**
     * Returns (channelId, channelName); the first matching branch wins, and if none matches the
     * default channel id and name are kept.
     */
    private fun channelSetup(style: ObsalioPushStyle): Pair<String, String> {
        var channelId = applicationContext.getDefaultChannelId()
        val soundIsDefault = style.sound.isNullOrEmpty()
        val useVibration = style.shouldVibrate()
        val channelWasNotSet = style.channelId.isNullOrEmpty() || style.channelName.isNullOrEmpty()
        var channelName = CHANNEL_DEFAULT

        when {
            // An explicit channel needs both id and name; with only one of them the style falls
            // through to the sound and vibration rules.
            channelWasNotSet.not() -> {
                channelId = style.channelId
                channelName = style.channelName ?: "default"
            }

            soundIsDefault && useVibration.not() -> {
                channelId = applicationContext.getSilentChannelId()
                channelName = CHANNEL_SILENT
            }

            // When vibration is wanted but the permission is missing, no branch matches and the
            // default channel is used.
            soundIsDefault && useVibration && applicationContext.checkHasVibratePermission() -> {
                channelId = applicationContext.getVibrateChannelId()
                channelName = CHANNEL_VIBRATE
            }

            soundIsDefault.not() && useVibration.not() -> {
                // The sound name is part of the channel name, e.g. sound "bell" with no vibration
                // gives "s_bell", and with vibration "sv_bell", so each sound gets its own
                // channel.
                channelName = "$KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND${style.sound}"
                channelId = applicationContext.getCustomChannelId(channelName)
            }

            soundIsDefault.not() && useVibration -> {
                channelName = "$KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE${style.sound}"
                channelId = applicationContext.getCustomChannelId(channelName)
            }
        }

        return channelId to channelName
    }

    private fun getIconId(style: ObsalioPushStyle): Int {
        val iconId =
            applicationContext.getIconId(
                if (applicationContext.isDarkTheme())
                    style.darkSmallIconName
                else
                    style.smallIconName
            )

        // An id of 0 means no resource was found for that name; the bundled white circle drawable
        // is used instead.
        return if (iconId == 0) {
            logger.e("No valid notification small icon was found. Please add custom icon or ensure you have icon in manifest application tag.")
            R.drawable.obsalio_white_circle
        } else {
            iconId
        }
    }

    private fun getNotificationId(pushObject: ObsalioPushObject): Int {
        return try {
            // The instance id is used only when it is non-empty and the state manager enables it;
            // otherwise the push id is used.
            if (pushObject.pushInstanceId.isNullOrEmpty() || stateManager.usePushInstanceId.not())
                pushObject.pushId.toInt()
            else
                pushObject.pushInstanceId.toInt()
        } catch (e: Exception) {
            requestSender.sendRequestEvent(
                ObsalioLogEvent(
                    "notification",
                    "Invalid push ID detected. NotificationId was set to 9999!!"
                )
            )
            DEFAULT_NOTIFICATION_ID
        }
    }

    private fun isTitleMandatory() =
        (Build.MANUFACTURER.startsWith("Xiaomi", true) && Build.VERSION.SDK_INT >= 36) || Build.VERSION.SDK_INT < Build.VERSION_CODES.N

    private fun setupChannel(channelId: String, style: ObsalioPushStyle, channelName: String) {
        // Sound, vibration and lights cannot be changed by the app once a channel exists, so an
        // existing channel is reused unchanged; the sound-specific channel names from channelSetup
        // give each sound its own channel.
        if (notificationManager?.getNotificationChannel(channelId) == null) {
            val channel =
                NotificationChannel(
                    channelId,
                    channelName,
                    if (style.isHighPriority) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                )
            // A sound name whose URI cannot be resolved leaves the channel's sound untouched, so
            // it keeps the system default; an empty sound sets the channel silent.
            if (style.sound.isNullOrEmpty().not()) {
                applicationContext.getSoundUri(style.sound!!)?.let { uri ->
                    channel.setSound(
                        uri,
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                }
            } else
                channel.setSound(null, null)

            channel.enableVibration(style.shouldVibrate())
            channel.enableLights(style.shouldEnableLights())
            channel.setShowBadge(style.shouldShowBadge())
            // toColorInt throws on text it cannot parse as a color, so a bad lightColor fails
            // channel creation.
            style.lightColor?.let { if (it.isEmpty().not()) channel.lightColor = it.toColorInt() }

            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun setupColor(style: ObsalioPushStyle, builder: NotificationCompat.Builder) {
        // The dark accent wins only in dark theme and when non-empty; otherwise a non-empty light
        // accent is used, and with neither the builder's color is left unset.
        if (applicationContext.isDarkTheme() && style.darkAccentColor?.isEmpty()?.not() == true)
            builder.setColor(style.darkAccentColor.toColorInt())
        else if (style.accentColor.isNullOrEmpty().not()) {
            builder.setColor(style.accentColor.toColorInt())
        }
    }

    private fun setupContentAndDeleteIntents(
        bundle: Bundle,
        pushObject: ObsalioPushObject,
        builder: NotificationCompat.Builder,
        random: SecureRandom
    ) {

        //Dismiss
        val dismissIntent = Intent("com.obsalio.push.intent.DISMISS").apply {
            // The dismiss broadcast carries the same data bundle, including the notification id
            // that createNotification placed in it.
            putExtras(bundle)
            `package` = applicationContext.packageName
        }

        //Default
        val openIntent = pushObject.createOpenIntent(applicationContext).apply {
            action = "com.obsalio.push.intent.OPEN"
            // The raw push id is added as an extra, not the derived notification id, which may
            // come from the instance id.
            putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
            putExtras(bundle)
            `package` = applicationContext.packageName
        }

        //Set Intent
        builder.setContentIntent(
            PendingIntent.getActivity(
                applicationContext,
                random.nextInt(),
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Each PendingIntent gets a random request code, so intents for different notifications
        // are unlikely to match and replace each other's extras under FLAG_UPDATE_CURRENT.
        builder.setDeleteIntent(
            PendingIntent.getBroadcast(
                applicationContext,
                random.nextInt(),
                dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    private fun setupContentTitle(
        style: ObsalioPushStyle,
        builder: NotificationCompat.Builder
    ) {
        if (style.contentTitle.isNullOrEmpty().not())
            builder.setContentTitle(style.contentTitle)
        else if (isTitleMandatory())
            // With no title in the style, the app's default title is set only where
            // isTitleMandatory requires one; otherwise the notification has no title.
            builder.setContentTitle(applicationContext.getDefaultTitle())
    }

    private fun setupDefaults(
        style: ObsalioPushStyle,
        builder: NotificationCompat.Builder
    ) {
        // Used only below Oreo, where alerting is set per notification. Example: an unresolvable
        // sound, vibration with permission and no light color give DEFAULT_SOUND | DEFAULT_VIBRATE
        // | DEFAULT_LIGHTS.
        var defaults = 0

        if (style.sound.isNullOrEmpty().not()) {
            applicationContext.getSoundUri(style.sound!!)?.let { uri ->
                builder.setSound(uri)
            } ?: run {
                defaults = defaults or NotificationCompat.DEFAULT_SOUND
            }
        }

        if (style.shouldVibrate()) {
            if (applicationContext.checkHasVibratePermission()) {
                defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
            } else {
                logger.d("Vibration has been requested for push notification but app DOES NOT have vibrate permission!")
            }
        }

        if (style.lightColor.isNullOrEmpty().not()) {
            // A custom light color blinks 1000 ms on and 10000 ms off; without one the system
            // default lights are used.
            builder.setLights(style.lightColor!!.toColorInt(), 1000, 10000)
        } else {
            defaults = defaults or NotificationCompat.DEFAULT_LIGHTS
        }

        builder.setDefaults(defaults)
    }

    private fun setupGroup(
        pushObject: ObsalioPushObject,
        channelId: String,
        iconId: Int,
        builder: NotificationCompat.Builder
    ) {
        // For a grouped push, a summary notification is posted right away under the negated group
        // id, e.g. groupPushId "42" gives summary id -42 and group key "OBSALIO_GROUP_42".
        val groupKey = if (pushObject.groupPushId != null) {
            val notificationId = try {
                pushObject.groupPushId.toInt()
            } catch (e: Exception) {
                requestSender.sendRequestEvent(
                    ObsalioLogEvent(
                        "notification",
                        "Invalid group push ID detected. groupPushId was set to 9999!!"
                    )
                )
                DEFAULT_NOTIFICATION_ID
            }
            // The key is built from the raw groupPushId text, so it stays distinct even when
            // parsing fell back to 9999.
            val groupKey = GROUP_KEY.plus(pushObject.groupPushId)
            val summary = NotificationCompat.Builder(applicationContext, channelId)
                .setContentText(pushObject.pushStyle.contentText)
                .setSmallIcon(iconId)
                .setWhen(System.currentTimeMillis())
                .setGroup(groupKey)
                .setGroupSummary(true)
                .setAutoCancel(true)

            notificationManager?.notify(notificationId * -1, summary.build())

            groupKey
        } else
            UNGROUPED_KEY

        // Pushes without a group still share the common UNGROUPED_KEY group.
        builder.setGroup(groupKey)
    }

    private fun setupInteractiveActions(
        pushObject: ObsalioPushObject,
        bundle: Bundle,
        random: SecureRandom,
        builder: NotificationCompat.Builder
    ) {
        pushObject.interactiveActions?.forEachIndexed { index, action ->
            bundle.putInt("key.clicked.button.index", index)
            val buttonIntent = action.createActionIntent(applicationContext).apply {
                setAction("com.obsalio.push.intent.BUTTON")
                putExtra(EXTRA_NOTIFICATION_ID, pushObject.pushId)
                putExtras(bundle)
                `package` = applicationContext.packageName
            }

            // Unlike the content intent, no FLAG_UPDATE_CURRENT is set, so the random request code
            // is what keeps the buttons' PendingIntents apart.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                random.nextInt(),
                buttonIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            builder.addAction(
                applicationContext.getActionIconId(action.actionIconName),
                action.actionTitle,
                pendingIntent
            )
        }
    }

    /**
     * Returns an unposted builder; notifyNotification is what posts it and records the active
     * state. A null pushStyle throws here.
     */
    fun createNotification(data: Bundle, pushObject: ObsalioPushObject): NotificationCompat.Builder {
        val notificationId = getNotificationId(pushObject)
        val pushStyle = pushObject.pushStyle
        val random = SecureRandom()

        // The id goes into the bundle before the intents are made, so the open, dismiss and button
        // intents all carry it.
        data.putInt(KEY_NOTIFICATION_ID, notificationId)

        val channelInfo = channelSetup(pushStyle!!)
        val channelId = channelInfo.first
        val channelName = channelInfo.second
        val iconId = getIconId(pushStyle)

        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentText(pushStyle.contentText)
            .setSmallIcon(iconId)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)


        setupGroup(pushObject, channelId, iconId, builder)

        setupContentTitle(
            pushStyle,
            builder
        )

        setupContentAndDeleteIntents(
            data,
            pushObject,
            builder,
            random
        )

        // High priority is also used while the app is active, even if the style does not ask for
        // it.
        if (pushStyle.isHighPriority || stateManager.isAppActive)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        setupColor(pushStyle, builder)

        if (pushStyle.subText.isNullOrEmpty().not()) {
            builder.setSubText(pushStyle.subText)
        }

        // From Oreo on, alerting comes from the channel; below it, the same settings are put on
        // the notification through defaults.
        if (isOreoAndAbove()) {
            setupChannel(channelId, pushStyle, channelName)
        } else {
            setupDefaults(pushStyle, builder)
        }

        setupInteractiveActions(pushObject, data, random, builder)

        return builder
    }

    fun isNotificationActive(pushObject: ObsalioPushObject): Boolean {
        // The state manager only knows ids given to setNotificationState, so this reflects
        // notifyNotification calls, not what the system still shows.
        return stateManager.isNotificationActive(getNotificationId(pushObject))
    }

    fun notifyNotification(pushObject: ObsalioPushObject, notification: Notification) {
        val notificationId = getNotificationId(pushObject)
        notificationManager?.notify(
            notificationId,
            notification
        )
        // Marked active only after notify is called; this runs even when the notification manager
        // was null.
        setNotificationState(notificationId, isActive = true)
    }

    fun recallNotification(pushObject: ObsalioPushObject) {
        val notificationId = getNotificationId(pushObject)
        // Uses the same derived id as notifyNotification, so it cancels the matching notification;
        // the active state in the state manager is not changed here.
        notificationManager?.cancel(notificationId)
    }

    fun setNotificationState(notificationId: Int, isActive: Boolean) {
        if (isActive)
            stateManager.putActiveNotification(notificationId)
        else
            stateManager.removeActiveNotification(notificationId)
    }

    companion object {
        const val CHANNEL_VIBRATE = "vibrate"
        const val CHANNEL_SILENT = "silent"
        const val CHANNEL_DEFAULT = "default"
        /**
         * Prefixes for channel names of sound-only and sound-with-vibration styles; the sound name
         * follows the prefix.
         */
        const val KEY_PREFIX_CHANNEL_NAME_ONLY_SOUND = "s_"
        const val KEY_PREFIX_CHANNEL_NAME_SOUND_VIBRATE = "sv_"
        /**
         * Fallback id for pushes whose id or group id cannot be parsed as an Int.
         */
        const val DEFAULT_NOTIFICATION_ID = 9999
        const val EXTRA_NOTIFICATION_ID = "notification"
        const val UNGROUPED_KEY = "OBSALIO_WITHOUT_GROUP"
        const val GROUP_KEY = "OBSALIO_GROUP_"
        const val KEY_NOTIFICATION_ID = "key.notification.id"
    }
}
