/*
 * Turns received push payloads into notifications, popups, in-app messages, config requests or app
 * broadcasts, and handles what follows: body, carousel and button taps, dismissals and token
 * registration. A notification is built through chained asynchronous steps: thumbnail, then large
 * icon, then a style chosen by number. Each image step continues whether its load succeeds or
 * fails, so the push still appears without that image. Tap handlers record the intent action and
 * bundle in pushActionInfo before running the action; the action's completion calls
 * callPushActionCallbackByPushType, which reports to the app's callbacks and clears the field.
 * Work is delegated to managers obtained from NMSDKModule.
 */
package com.obsalio

import C8.a_2
import E8.q_2
import U8.g_2
import V8.i_2
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import com.obsalio.ActionManager.ActionSource
import g1.l_2.b_2
import g1.l_2.c_2
import g1.l_2.e_2

class PushManager {

    /**
     * Pending report for the app callbacks: the intent action string and the push bundle. The open
     * and click handlers set it, and callPushActionCallbackByPushType reads it and then clears it.
     * Only one is held, so a later tap overwrites an earlier one that has not yet been reported.
     */
    private var pushActionInfo: Pair<String, Bundle>? = null

    /**
     * Source retention means the annotation exists only in source code and is dropped at compile
     * time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PushStateSource

    /**
     * Banner style does not use the notification builder; the whole push object is serialized to
     * JSON and handed with the extras to NMBannerWorker.
     */
    private fun applyStyleBanner(context: Context, pushObject: ObsalioPushObject, extras: Bundle) {
        NMBannerWorker.createAndStart(context, GsonUtil.getGson().toJson(pushObject), extras)
    }

    /**
     * Loads bigPicturePath; once it arrives, the bitmap is attached and the notification is
     * posted. If the download fails, the same builder falls back to the big text style, so a
     * picture push still appears as text.
     */
    private fun applyStyleBigPicture(
        pushStyle: ObsalioPushStyle,
        builder: e_2,
        pushObject: ObsalioPushObject
    ) {
        val bigPictureStyle: b_2 = b_2()

        // Optional style fields are applied only when non-empty.
        if (!TextUtils.isEmpty(pushStyle.bigContentTitle)) {
            bigPictureStyle.s(pushStyle.bigContentTitle)
        }
        if (TextUtils.isEmpty(pushStyle.subText)) {
            bigPictureStyle.t(pushStyle.contentText)
        }

        NMSDKModule.getImageFetcher().loadBigPicture(pushStyle.bigPicturePath, object: g_2<Bitmap> {
            override fun onLoadFailed(
                e: q_2?,
                model: Any?,
                target: i_2<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                NMSDKModule.getLogger()
                    .d("Push image cannot be downloaded. Simple text push will be shown!")
                applyStyleBigText(pushStyle, builder, pushObject)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: i_2<Bitmap>?,
                dataSource: a_2,
                isFirstResource: Boolean
            ): Boolean {
                bigPictureStyle.r(resource)
                builder.I(bigPictureStyle)
                notifyManager(pushObject, builder)
                return false
            }
        })
    }

    /**
     * Text style used for pushStyle 0, for any unknown pushStyle value and as the fallback when a
     * big picture fails to load. The expanded text is bigContentText when present, else
     * contentText, and the notification is posted at the end.
     */
    private fun applyStyleBigText(
        pushStyle: ObsalioPushStyle,
        builder: e_2,
        pushObject: ObsalioPushObject
    ) {
        val bigTextStyle: c_2 = c_2()

        if (!TextUtils.isEmpty(pushStyle.bigContentTitle)) {
            bigTextStyle.r(pushStyle.bigContentTitle)
        }
        if (!TextUtils.isEmpty(pushStyle.bigContentText)) {
            bigTextStyle.q(pushStyle.bigContentText)
        } else {
            bigTextStyle.q(pushStyle.contentText)
        }

        builder.I(bigTextStyle)
        notifyManager(pushObject, builder)
    }

    /**
     * Carousel, slider and product discovery styles wait for their images to load and then hand
     * the extras and builder to the carousel manager; this class does not call notifyManager for
     * them.
     */
    private fun applyStyleCarousel(extras: Bundle, pushObject: ObsalioPushObject, builder: e_2) {
        NMSDKModule.getImageFetcher().loadCarouselImages(pushObject.pushStyle.carouselObjects) {
            NMSDKModule.getCarouselManager().build(extras, builder)
        }
    }

    private fun applyStyleProductDiscovery(
        extras: Bundle, pushObject: ObsalioPushObject, builder: e_2
    ) {
        NMSDKModule.getImageFetcher().loadProductDiscoveryImages(pushObject.pushStyle.carouselObjects) {
            // Unlike carousel and slider, product discovery skips the build when carouselObjects
            // is null or empty, so no notification is built on this path.
            if (!pushObject.pushStyle.carouselObjects.isNullOrEmpty()) {
                NMSDKModule.getCarouselManager().build(extras, builder)
            }
        }
    }

    private fun applyStyleSlider(extras: Bundle, pushObject: ObsalioPushObject, builder: e_2) {
        NMSDKModule.getImageFetcher().loadSliderImages(pushObject.pushStyle.carouselObjects) {
            NMSDKModule.getCarouselManager().build(extras, builder)
        }
    }

    /**
     * Dispatch by pushStyle number: for example, 1 goes to big picture and 5 to banner. Any value
     * outside 0 to 5 falls back to big text, the same as 0.
     */
    private fun applyStyleToNotificationAndNotifyManager(
        extras: Bundle,
        context: Context,
        pushObject: ObsalioPushObject,
        builder: e_2
    ) {
        val pushStyle: ObsalioPushStyle = pushObject.pushStyle

        when (pushStyle.pushStyle) {
            0 -> applyStyleBigText(pushStyle, builder, pushObject)

            1 -> applyStyleBigPicture(pushStyle, builder, pushObject)

            2 -> applyStyleSlider(extras, pushObject, builder)

            3 -> applyStyleCarousel(extras, pushObject, builder)

            4 -> applyStyleProductDiscovery(
                extras,
                pushObject,
                builder
            )

            5 -> applyStyleBanner(context, pushObject, extras)

            else -> applyStyleBigText(pushStyle, builder, pushObject)
        }
    }

    /**
     * Second step of the chain. If a largeIconPath is set, styling waits for that load; both
     * success and failure continue to the style dispatch, so an unreachable icon only delays the
     * notification.
     */
    private fun checkBigPictureAndContinue(
        context: Context,
        extras: Bundle,
        pushObject: ObsalioPushObject,
        builder: e_2
    ) {
        val pushStyle: ObsalioPushStyle = pushObject.pushStyle

        if (TextUtils.isEmpty(pushStyle.largeIconPath)) {
            applyStyleToNotificationAndNotifyManager(extras, context, pushObject, builder)
            return
        }

        NMSDKModule.getImageFetcher().loadLargeIcon(pushStyle.largeIconPath, object: g_2<Bitmap> {
            override fun onLoadFailed(
                e: q_2?,
                model: Any?,
                target: i_2<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                applyStyleToNotificationAndNotifyManager(extras, context, pushObject, builder)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: i_2<Bitmap>?,
                dataSource: a_2,
                isFirstResource: Boolean
            ): Boolean {
                applyStyleToNotificationAndNotifyManager(extras, context, pushObject, builder)
                return false
            }
        })
    }

    /**
     * Entry point of the notification chain. A push without a style or with empty contentText is
     * dropped before any builder is made. The builder is created once here, and the same instance
     * is passed through every later step and load callback.
     */
    private fun createBasicNotificationAndCallApplyStyle(
        context: Context,
        extras: Bundle,
        pushObject: ObsalioPushObject
    ) {
        val pushStyle: ObsalioPushStyle? = pushObject.pushStyle

        if (pushStyle == null || TextUtils.isEmpty(pushStyle.contentText)) {
            return
        }

        val builder: e_2 =
            NMSDKModule.getNotificationHelper().createNotification(extras, pushObject)

        // Without a thumbnail, the chain skips straight to the large icon step.
        if (TextUtils.isEmpty(pushStyle.thumbnailPath)) {
            checkBigPictureAndContinue(context, extras, pushObject, builder)
            return
        }

        NMSDKModule.getImageFetcher().loadThumbnail(pushStyle.thumbnailPath, object: g_2<Bitmap> {
            override fun onLoadFailed(
                e: q_2?,
                model: Any?,
                target: i_2<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                checkBigPictureAndContinue(context, extras, pushObject, builder)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: i_2<Bitmap>?,
                dataSource: a_2,
                isFirstResource: Boolean
            ): Boolean {
                // On success the loaded thumbnail bitmap is passed to the builder before
                // continuing; on failure the chain continues without it.
                builder.z(resource)
                checkBigPictureAndContinue(context, extras, pushObject, builder)
                return false
            }

        })
    }

    /**
     * Handles pushType 10. An instant-show message arriving while the app is in the background is
     * dropped without being stored. Otherwise it is stored, and InAppMessageCallback decides
     * afterwards whether to show it now.
     */
    private fun handleInAppMessage(pushObject: ObsalioPushObject, context: Context) {
        if (pushObject.isInstantShow && !AppForegroundTracker.isAppInForeground) { // app on background, skip!
            NMSDKModule.getLogger()
                .d("App is on background, instant show in-app message will not be stored for future presentation.")
            return
        }

        val params = pushObject.inAppMessageAction

        val inAppMessage: InAppMessage =
            InAppMessage(params, pushObject.pushId, pushObject.pushInstanceId, pushObject.pushAction, pushObject.popupExpirationTime)
        NMSDKModule.getStateManager()
            .putInAppMessage(inAppMessage, InAppMessageCallback(context, inAppMessage, pushObject))
    }

    /**
     * Every builder-based style ends here, except the banner and the styles handed to the carousel
     * manager.
     */
    private fun notifyManager(pushObject: ObsalioPushObject, builder: e_2) {
        NMSDKModule.getNotificationHelper().notifyNotification(pushObject, builder.b())
    }

    /**
     * Forwards a push as a broadcast with the sender id added. The bundle is copied first so the
     * caller's bundle is not changed; a null bundle yields extras holding only the sender id.
     */
    private fun sendPushReceivedBroadcast(context: Context, senderId: String?, bundle: Bundle?) {
        // add senderId to extras
        val extras: Bundle = if (bundle != null) Bundle(bundle) else Bundle()
        extras.putString(KEY_SENDER_ID, senderId)

        val intent: Intent = Intent("com.obsalio.push.intent.RECEIVE")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(extras)
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Reports the pending pushActionInfo to the app's registered callbacks, re-parsing the push
     * object from the saved bundle. It runs as the completion of performAction in the tap
     * handlers. If no callbacks object is registered, nothing is reported, but the pending info is
     * still consumed.
     */
    fun callPushActionCallbackByPushType() {
        val actionInfo: Pair<String, Bundle>? = this.pushActionInfo
        if (actionInfo != null) {
            val bundle: Bundle = actionInfo.second

            val pushObject = PushObjectParser.fromBundle(bundle)

            when (actionInfo.first) {
                "com.obsalio.push.intent.OPEN" ->
                    Obsalio.nmPushActionCallbacks?.onPushOpen(
                        NMMainModule.getContext(), bundle, pushObject
                    )

                "com.obsalio.push.intent.carousel.OPEN" -> {
                    // The tapped card's index is read from the bundle; a bundle without the key
                    // gives 0, the first card. The app gets onPushOpen first, then
                    // onCarouselObjectSelected with that card, but only when carouselObjects is
                    // not null.
                    val index: Int = bundle.getInt(NMCarouselManager.KEY_CAROUSEL_PUSH_START_INDEX)
                    Obsalio.nmPushActionCallbacks?.onPushOpen(
                        NMMainModule.getContext(), bundle, pushObject
                    )

                    pushObject.pushStyle.carouselObjects?.let {
                        Obsalio.nmPushActionCallbacks?.onCarouselObjectSelected(
                            NMMainModule.getContext(), bundle, pushObject, index, it[index]
                        )
                    }
                }

                "com.obsalio.push.intent.BUTTON" ->
                    Obsalio.nmPushActionCallbacks?.onPushButtonClicked(
                        NMMainModule.getContext(), bundle, pushObject
                    )
            }
        }
        // Cleared even when nothing matched, for example an unrecognised action string, so a later
        // call never repeats an old report.
        this.pushActionInfo = null
    }

    /**
     * Handles a tap on one carousel card. It cancels the notification, records the carousel open
     * for the app callbacks and updates the current push ids before looking up the card. With a
     * session id, it reports the open with the card id and runs the card action as a clicked push.
     * It also clears the push's images and the notification state, and schedules the waiting push
     * object and card index to be cleared.
     */
    fun handleCarouselPushOpen(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject?,
        notificationId: Int,
        carouselObjectPosition: Int
    ) {
        if (pushObject == null) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notificationId)

        pushActionInfo = Pair("com.obsalio.push.intent.carousel.OPEN", bundle)
        NMSDKModule.getStateManager()
            .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val carouselObject: ObsalioCarouselObject? =
            pushObject.pushStyle.carouselObjects?.get(carouselObjectPosition)
        // With no carouselObjects list there is nothing to act on, although the notification is
        // already cancelled and the open is recorded.
        if (carouselObject == null) return

        val sessionId: String? = NMSDKModule.getStateManager().identifiers.sessionId
        if (!TextUtils.isEmpty(sessionId)) {
            NMSDKModule.getRequestSender().sendRequestEvent(
                EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id)
            )
            NMSDKModule.getActionManager().performAction(
                context,
                carouselObject.action,
                ActionSource.CLICKED_PUSH
            ) {
                callPushActionCallbackByPushType()
            }

            NMSDKModule.getImageFetcher().clearImages(pushObject.pushId)
            NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
            NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
            NMSDKModule.getStateManager().clearWaitingCarouselObjectIndexDelayedOneSec()
            return
        }

        if (NMSDKModule.getStateManager().isSDKStarted) return

        // An action that needs the app opens it, with no event sent. Otherwise the open event is
        // sent and the action runs without the CLICKED_PUSH source, and the waiting state is not
        // cleared on this path.
        if (!NMSDKModule.getActionManager().shouldHandleNotificationInBackground(carouselObject.action)) {
            NMSDKModule.getActionManager().openApp(context)
            return
        }

        NMSDKModule.getRequestSender().sendRequestEvent(
            EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, carouselObject.id)
        )
        NMSDKModule.getActionManager().performAction(context, carouselObject.action) {
            callPushActionCallbackByPushType()
        }

        NMSDKModule.getImageFetcher().clearImages(pushObject.pushId)
        NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
    }

    /**
     * Presents a popup only while the app is in the foreground and UI presentation is allowed.
     * Otherwise an instant-show popup is dropped and any other popup is stored with PopupCallback
     * for later. context must be non-null on the presenting path, since it is asserted with !!.
     */
    fun handlePopup(context: Context?, tempPopup: Popup) {
        if (!AppForegroundTracker.isAppInForeground || !NMSDKModule.getStateManager().allowUIPresentation) {
            if (tempPopup.isInstantShow) {
                NMSDKModule.getLogger()
                    .d("Popup couldn't present, instant show popup will not be stored for future presentation.")
                return
            }

            NMSDKModule.getStateManager().putPopup(tempPopup, PopupCallback)
            return
        }

        NMSDKModule.getActionManager().performAction(
            context!!,
            tempPopup.action,
            ActionSource.RECEIVED_POPUP, tempPopup
        )
        NMSDKModule.getLogger().d("Present popup.")
    }

    /**
     * Handles a tap on a notification action button and does nothing when the push object or the
     * action is null. The flow matches handlePushOpen but reports the button's id. With a session,
     * it also schedules the waiting interactive action index to be cleared.
     */
    fun handlePushButtonClicked(
        context: Context,
        bundle: Bundle,
        pushObject: ObsalioPushObject?,
        interactiveAction: ObsalioInteractiveAction?,
        notificationId: Int
    ) {
        if (pushObject == null || interactiveAction == null) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.cancel(notificationId)

        pushActionInfo = Pair("com.obsalio.push.intent.BUTTON", bundle)
        NMSDKModule.getStateManager()
            .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val sessionId: String? = NMSDKModule.getStateManager().identifiers.sessionId
        if (!TextUtils.isEmpty(sessionId)) { // session id is available
            NMSDKModule.getRequestSender().sendRequestEvent(
                EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, interactiveAction.id)
            )
            NMSDKModule.getActionManager().performAction(
                context,
                interactiveAction.action,
                ActionSource.CLICKED_PUSH
            ) {
                callPushActionCallbackByPushType()
            }

            NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
            NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
            NMSDKModule.getStateManager().clearWaitingInteractiveActionIndexDelayedOneSec()
            return
        }

        // Check if SDK started
        if (!NMSDKModule.getStateManager().isSDKStarted()) { // SDK not started yet!
            // Without a session and before the SDK has started, an action that can run in the
            // background is reported and run without opening the app; otherwise the app is opened.
            // With no session but the SDK already started, nothing runs here, and pushActionInfo
            // stays recorded.
            if (NMSDKModule.getActionManager()
                    .shouldHandleNotificationInBackground(interactiveAction.action)
            ) { // perform action without opening the application
                NMSDKModule.getRequestSender().sendRequestEvent(
                    EventPushOpen(pushObject.pushId, pushObject.pushInstanceId, interactiveAction.id)
                )
                NMSDKModule.getActionManager()
                    .performAction(context, interactiveAction.action) {
                        callPushActionCallbackByPushType()
                    }

                NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
            } else { // Open the application
                NMSDKModule.getActionManager().openApp(context)
            }
        }
    }

    /**
     * Reports the dismissal, frees the push's cached images and marks the notification state
     * false; a null push object is ignored.
     */
    fun handlePushDismiss(pushObject: ObsalioPushObject?, notificationId: Int) {
        if (pushObject == null) return

        NMSDKModule.getRequestSender().sendRequestPushDismissEvent(
            EventPushDismiss(pushObject.pushId, pushObject.pushInstanceId)
        )

        NMSDKModule.getImageFetcher().clearImages(pushObject.pushId)
        // Set false all notification states of related notification id
        NMSDKModule.getNotificationHelper().setNotificationState(notificationId, false)
        NMSDKModule.getLogger().d("Send push dismissed event.")
    }

    /**
     * Entry point for every received push message. Payloads without KEY_PUSH_DATA are passed on as
     * a broadcast, and payloads that fail to parse are dropped silently. Show-once filtering, the
     * optional delivery receipt and dispatch by pushType then follow in that order, so a duplicate
     * show-once push sends no delivery event.
     */
    fun handlePushMessage(context: Context, senderId: String?, bundle: Bundle?) {
        val extraString: String?

        if (bundle == null || !bundle.containsKey(KEY_PUSH_DATA)) {
            // not a Obsalio push, just broadcast push message received
            sendPushReceivedBroadcast(context, senderId, bundle)
            return
        }

        val pushObject = PushObjectParser.fromBundle(bundle)
        if (pushObject == null) {
            return
        }

        extraString = bundle.getString(KEY_PUSH_DATA)
        NMSDKModule.getLogger().json(extraString)

        // Only the most recent shown id is kept. With lastShownPushId "A", a second push "A" stops
        // here, while a push "B" passes and replaces the stored id with "B"; after that, an "A"
        // would pass again.
        if (pushObject.isShowOnce) {
            // pushId is string
            val lastPushId: String? = NMSDKModule.getStateManager().lastShownPushId

            if (lastPushId == pushObject.pushId) {
                return
            } else {
                NMSDKModule.getStateManager().lastShownPushId = pushObject.pushId
            }
        }

        // The receipt is sent before dispatch, so it goes out even for types that later show
        // nothing.
        if (pushObject.isDeliveryRequested) {
            // Send delivery event
            NMSDKModule.getRequestSender()
                .sendRequestPushReceiveEvent(
                    EventPushReceive(pushObject.pushId, pushObject.pushInstanceId)
                )

            NMSDKModule.getLogger().d("Send push received event.")
        }

        val pushType: Int = pushObject.pushType

        // Every branch returns. Any type not listed, for example 4, ends here with no further
        // action after the show-once and delivery steps.
        when (pushType) {
            // Types 1 and 2 both become a system notification and are also broadcast. The
            // notification chain runs asynchronously, so the broadcast and the log can happen
            // before the notification appears.
            1, 2 -> {
                // show push notification
                createBasicNotificationAndCallApplyStyle(context, bundle, pushObject)
                sendPushReceivedBroadcast(context, senderId, bundle)
                NMSDKModule.getLogger().d("Show push notification.")
                return
            }

            3, 14 -> {
                // While a force popup is active, popups of these types are skipped entirely rather
                // than stored.
                if (!NMSDKModule.getStateManager().isForcePopupActive) {
                    handlePopup(
                        context,
                        Popup(pushObject, pushObject.pushAction, ActionManager.isShowWebWidgetAction(pushObject))
                    )
                }
                return
            }

            // Silent pushes show nothing and are only broadcast.
            6 -> {
                // pass the push
                sendPushReceivedBroadcast(context, senderId, bundle)
                NMSDKModule.getLogger().d("Silent push received.")
                return
            }

            // Force update popup. Its action gets dismissCancel set and it is shown without the
            // web widget flag. The force popup flag is set after handlePopup, so later types 3, 14
            // and 12 are ignored while the flag stays on.
            13 -> {
                // show force update dialog
                NMSDKModule.getLogger()
                    .i("Force update dialog in progress, other popup dialogs will be skipped.")

                val popupAction = pushObject.pushAction
                popupAction.addProperty("dismissCancel", true)
                handlePopup(context, Popup(pushObject, popupAction, false))
                NMSDKModule.getStateManager().setForcePopupActive(true)
                return
            }

            10 -> {
                handleInAppMessage(pushObject, context)
                return
            }

            11 -> {
                NMSDKModule.getNotificationHelper().recallNotification(pushObject)
                return
            }

            12 -> {
                // show push popup
                if (NMSDKModule.getStateManager().isForcePopupActive()) { // ignore this push message!
                    return
                }

                // Type 12 uses a newly built action object holding a single "at" property rather
                // than the push's own action.
                val popupAction = JsonObject()
                popupAction.addProperty("at", 6)

                handlePopup(context, Popup(pushObject, popupAction, false))
                return
            }

            8 -> {
                // Request app config if a newer version exists
                if (NMSDKModule.getStateManager().appConfigVersion < pushObject.appConfigVersion) {
                    NMSDKModule.getRequestSender().sendRequestAppConfig()
                }
                NMSDKModule.getLogger().d("Config push received.")
                return
            }

            else -> return
        }
    }

    /**
     * Acts on a push object directly rather than through a notification. Type 1 runs the push
     * action. Type 2 runs the push action when there are no interactive actions; otherwise it
     * builds a dialog from the push style whose buttons each run their own action and report an
     * open with that action's id. Other types do nothing.
     */
    fun handlePushObject(context: Context, pushObject: ObsalioPushObject) {
        when (pushObject.pushType) {
            1 -> {
                NMSDKModule.getActionManager().performAction(context, pushObject.pushAction)
                return
            }

            2 -> {
                val actions: List<ObsalioInteractiveAction>? = pushObject.interactiveActions

                if (actions.isNullOrEmpty()) {
                    NMSDKModule.getActionManager().performAction(context, pushObject.pushAction)
                    return
                }

                val pushStyle: ObsalioPushStyle = pushObject.pushStyle

                val builder: AlertDialog.Builder = AlertDialog.Builder(context)

                if (!TextUtils.isEmpty(pushStyle.contentTitle)) {
                    builder.setTitle(pushStyle.contentTitle)
                }

                // The dialog body prefers bigContentText and falls back to contentText, as the big
                // text style does.
                if (!TextUtils.isEmpty(pushStyle.bigContentText)) {
                    builder.d(pushStyle.bigContentText)
                } else {
                    builder.d(pushStyle.contentText)
                }

                val action1: ObsalioInteractiveAction = actions[0]
                builder.g(action1.actionTitle) { dialog, which ->
                    NMSDKModule.getActionManager().performAction(context, action1.action)
                    NMSDKModule.getRequestSender().sendRequestEvent(
                        EventPushOpen(
                            pushObject.pushId, pushObject.pushInstanceId, action1.id
                        )
                    )
                }

                // A second button is added only when there are exactly two actions.
                if (actions.size == 2) {
                    val action2: ObsalioInteractiveAction = actions[1]
                    builder.e(action2.actionTitle) { dialog, which ->
                        NMSDKModule.getActionManager().performAction(context, action2.action)
                        NMSDKModule.getRequestSender().sendRequestEvent(
                            EventPushOpen(
                                pushObject.pushId, pushObject.pushInstanceId, action2.id
                            )
                        )
                    }
                }

                builder.i()
                return
            }
        }
    }

    /**
     * Handles a tap on the notification body; a null push object does nothing. It records the open
     * for the app callbacks and updates the current push ids. With a session id, it reports the
     * open and runs the push action as a clicked push. It also clears the images and schedules the
     * waiting push object to be cleared.
     */
    fun handlePushOpen(context: Context, bundle: Bundle, pushObject: ObsalioPushObject?) {
        if (pushObject == null) return

        pushActionInfo = Pair("com.obsalio.push.intent.OPEN", bundle)
        NMSDKModule.getStateManager()
            .updatePushIdAndPushInstanceId(pushObject.pushId, pushObject.pushInstanceId)

        val sessionId: String? = NMSDKModule.getStateManager().identifiers.sessionId
        if (!TextUtils.isEmpty(sessionId)) { // session id is available
            NMSDKModule.getRequestSender().sendRequestEvent(
                EventPushOpen(pushObject.pushId, pushObject.pushInstanceId)
            )
            NMSDKModule.getActionManager().performAction(
                context,
                pushObject.pushAction,
                ActionSource.CLICKED_PUSH
            ) {
                callPushActionCallbackByPushType()
            }

            NMSDKModule.getImageFetcher().clearImages(pushObject.pushId)
            NMSDKModule.getStateManager().clearWaitingPushObjectDelayedOneSec()
            return
        }

        // Check if SDK started
        if (!NMSDKModule.getStateManager().isSDKStarted()) { // SDK not started yet!
            // Before the SDK has started, a background-capable action is reported and run
            // directly, clearing the images. Any other action opens the app instead.
            if (NMSDKModule.getActionManager()
                    .shouldHandleNotificationInBackground(pushObject.pushAction)
            ) { // perform action without opening the application
                NMSDKModule.getRequestSender().sendRequestEvent(
                    EventPushOpen(pushObject.pushId, pushObject.pushInstanceId)
                )
                NMSDKModule.getActionManager()
                    .performAction(context, pushObject.pushAction) {
                        callPushActionCallbackByPushType()
                    }

                NMSDKModule.getImageFetcher().clearImages(pushObject.pushId)
            } else { // Open the application
                NMSDKModule.getActionManager().openApp(context)
            }
        }
    }

    /**
     * Stores and registers a new token and broadcasts it to the app. An empty token is only
     * logged. A token equal to the stored one for the same sender is ignored unless forceNewToken
     * is true; registerPush always passes false, so a repeated identical token is not registered
     * again.
     */
    fun handlePushToken(context: Context, senderId: String?, token: String?, forceNewToken: Boolean) {
        if (TextUtils.isEmpty(token)) {
            NMSDKModule.getLogger().e("Received empty Push Token.")
            return
        }

        if (!forceNewToken && (senderId == NMSDKModule.getStateManager().pushSenderId && token == NMSDKModule.getStateManager().pushToken)
        ) {
            // Received same Push Token. Just return!
            NMSDKModule.getLogger().d("Received same Push Token.")
            return
        }

        NMSDKModule.getLogger().d("Registration succeeded.\nToken = $token")

        // Set push token to local
        NMSDKModule.getStateManager().pushToken = token
        // The token was saved just before this request, so the next call with the same sender and
        // token takes the duplicate path.
        NMSDKModule.getRequestSender().sendRequestPushRegister(token)

        // send broadcast
        val extras: Bundle = Bundle()
        extras.putString(KEY_SENDER_ID, senderId)
        extras.putString(KEY_TOKEN, token)

        val intent: Intent = Intent("com.obsalio.push.intent.REGISTER")
        intent.putExtras(extras)
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Saves the sender id first, so it is stored even when no provider is configured, then asks
     * the provider for a token. A non-empty error is reported as a log event and stops there.
     * Otherwise the token goes to handlePushToken with the saved sender id, not forced.
     */
    fun registerPush(context: Context, senderId: String) {
        NMSDKModule.getStateManager().pushSenderId = senderId

        val provider: NMProviderComponent? = Obsalio.nmProviderComponent
        if (provider == null) {
            NMSDKModule.getLogger()
                .e("Obsalio Provider component not found!! -registerPush() was failed")
            return
        }

        provider.getDeviceToken(senderId) { token, error ->
            if (!TextUtils.isEmpty(error)) {
                // report token error to request
                NMSDKModule.getRequestSender()
                    .sendRequestEvent(ObsalioLogEvent("token", error))
                NMSDKModule.getLogger().e(error)
                return@getDeviceToken
            }
            handlePushToken(
                context,
                NMSDKModule.getStateManager().pushSenderId,
                token,
                false
            )
        }
    }

    companion object {
        const val KEY_SENDER_ID: String = "key.sender.id"
        const val KEY_TOKEN: String = "key.token"
        /**
         * handlePushMessage treats a bundle without this key as a foreign push and only broadcasts
         * it.
         */
        const val KEY_PUSH_DATA: String = "_nm"

        const val KEY_CLICKED_BUTTON_INDEX: String = "key.clicked.button.index"

        const val PUSH_STATE_SOURCE_SYSTEM = 0
        const val PUSH_STATE_SOURCE_APP = 1
    }
}
