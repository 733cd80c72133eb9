/*
 * Connects the app's user data to the Obsalio SDK. syncUserProfile identifies the user and pushes
 * basic profile fields. MyObsalioUser holds notification preferences that each of its setters
 * sends at once. The callback classes receive push, in-app message and web widget events, and they
 * only write to the log. Notification event ids are merged with coupon snapshots that Prefs keeps
 * as JSON under LAST_PLAY_COUPON_EVENTS. The object itself holds no fields.
 */
package com.milavo.android.utils.helpers

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.milavo.android.models.LastPlayCouponEventSnapshot
import com.milavo.android.network.responses.UserInfoResponse
import com.milavo.android.utils.Prefs
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.obsalio.NMProfileAttribute
import com.obsalio.NMProfileAttributeCollection
import com.obsalio.NMUser
import com.obsalio.NMUserProfile
import com.obsalio.Obsalio
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioInAppMessage
import com.obsalio.ObsalioPushObject
import com.obsalio.callbacks.NMInAppMessageActionCallbacks
import com.obsalio.callbacks.NMPushActionCallbacks
import com.obsalio.callbacks.NMUpdateUserListener
import com.obsalio.callbacks.NMWebWidgetCallbacks

object ObsalioHelper {

    /**
     * Each setter stores its value and then sends this whole profile through
     * Obsalio.updateUserProfile, so one call to a single setter sends one update.
     */
    class MyObsalioUser : NMUserProfile() {

        @Expose
        @SerializedName("dd")
        private val MATCH: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("qt")
        private val YELLOW_CARD: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("zp")
        private val RED_CARD: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("dm")
        private val CORNER_KICKS: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("qk")
        private val GOAL: NMProfileAttribute<Boolean> = NMProfileAttribute()

        /**
         * Unlike the Boolean attributes, this holds a list of event code strings built by
         * setNotificationEvents.
         */
        @Expose
        @SerializedName("vb")
        private val NOTIFICATION_EVENTS: NMProfileAttributeCollection<List<String>> = NMProfileAttributeCollection()

        @Expose
        @SerializedName("zg")
        private val NIGHT: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("zh")
        private val SOCIAL: NMProfileAttribute<Boolean> = NMProfileAttribute()

        @Expose
        @SerializedName("pq")
        private val GENERAL: NMProfileAttribute<Boolean> = NMProfileAttribute()

        /**
         * Sets six attributes and sends a single update, where the single setters below would send
         * six. GENERAL, SOCIAL and NOTIFICATION_EVENTS keep whatever values this instance already
         * holds.
         */
        fun setMainAlerts(match: Boolean, yellowCard: Boolean, redCard: Boolean, cornerKicks: Boolean, night: Boolean, goal: Boolean) {
            MATCH.set(match)
            YELLOW_CARD.set(yellowCard)
            RED_CARD.set(redCard)
            CORNER_KICKS.set(cornerKicks)
            NIGHT.set(night)
            GOAL.set(goal)

            Obsalio.updateUserProfile(this)
        }

        fun setGeneral(value: Boolean?) {
            GENERAL.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setSocial(value: Boolean?) {
            SOCIAL.set(value)
            Obsalio.updateUserProfile(this)
        }

        // Combines the given event ids with those of the stored last played coupons
        fun setNotificationEvents(list: List<Int>?) {
            // A missing key gives null here. Gson returns null for a null string, the !! then
            // throws, and the catch turns that into an empty coupon list, just as it does for
            // malformed JSON.
            val dataString = Prefs.getInstance().getString("LAST_PLAY_COUPON_EVENTS", null)
            val couponEventListType = object : TypeToken<List<LastPlayCouponEventSnapshot>>() {}.type
            val couponEventList = try {
                Gson().fromJson<List<LastPlayCouponEventSnapshot>>(dataString, couponEventListType)!!
            } catch (e: Exception) {
                emptyList()
            }

            // When list is null the whole result is null, so the stored coupon ids are not sent
            // either. Example: list [12, 15] with stored coupons for events 15 and 20 gives
            // event_12, event_15, event_15, event_20. distinct reduces that to event_12, event_15,
            // event_20 in first-seen order.
            var eventCodeList = list?.map {
                "event_$it"
            }?.plus(
                couponEventList.map { "event_${it.eventId}" }
            )

            NOTIFICATION_EVENTS.set(eventCodeList?.distinct())
            Log.d("ObsalioHelper", "setNOTIFICATION_EVENTS ${eventCodeList?.distinct()}")
            Obsalio.updateUserProfile(this)
        }

        fun setMatch(value: Boolean?) {
            MATCH.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setYellowCard(value: Boolean?) {
            YELLOW_CARD.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setRedCard(value: Boolean?) {
            RED_CARD.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setCornerKicks(value: Boolean?) {
            CORNER_KICKS.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setNight(value: Boolean?) {
            NIGHT.set(value)
            Obsalio.updateUserProfile(this)
        }

        fun setGoal(value: Boolean?) {
            GOAL.set(value)
            Obsalio.updateUserProfile(this)
        }
    }

    /**
     * Both identification and the profile update go out on every call. updateUserProfile runs
     * whatever the listener later reports, because the listener only logs.
     */
    fun syncUserProfile(userInfo: UserInfoResponse) {
        val user = NMUser().apply {
            userId = userInfo.externalMemberNo
            msisdn = userInfo.mobileNumber
            email = userInfo.email
        }
        Obsalio.identifyUser(user, IdentifyUserListener(user))

        // A plain NMUserProfile is sent here, so none of MyObsalioUser's alert or notification
        // attributes are part of this update.
        val userProfile = NMUserProfile().apply {
            name.set(userInfo.firstName)
            surname.set(userInfo.lastName)
            // toString turns team and city into text. If either is nullable, a null value arrives
            // as the string "null".
            favoriteTeam.set(userInfo.team.toString())
            city.set(userInfo.city.toString())
        }
        Obsalio.updateUserProfile(userProfile)
    }

    /**
     * Keeps the NMUser so the success log can name its userId. A failure is only logged, with no
     * retry.
     */
    class IdentifyUserListener(private val user: NMUser) : NMUpdateUserListener {
        override fun onFailure(error: String?) {
            Log.d("ObsalioHelper", "identifyUser failure error $error")
        }

        override fun onSuccess() {
            Log.d("ObsalioHelper", "identifyUser success userId ${user.userId}")
        }
    }

    /**
     * Every push event is only logged, at verbose level under this tag. No extras, token or deep
     * link are acted on.
     */
    class PushCallbacks : NMPushActionCallbacks {
        private val tag = "NGPushActionCallbacks"

        override fun onCarouselObjectSelected(context: Context?, intent: Bundle?, pushObject: ObsalioPushObject?, position: Int, carouselPushObject: ObsalioCarouselObject?) {
            Log.v(tag, "onCarouselObjectSelected")
        }

        override fun onPushButtonClicked(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?) {
            Log.v(tag, "onPushButtonClicked")
        }

        override fun onPushDismiss(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?) {
            Log.v(tag, "onPushDismiss")
        }

        override fun onPushOpen(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?) {
            // pushObject may be null, in which case the ?. call logs the deep link as null.
            Log.v(tag, "onPushOpen ${pushObject?.deepLink}")
        }

        override fun onPushReceive(context: Context?, extras: Bundle?, pushObject: ObsalioPushObject?) {
            Log.v(tag, "onPushReceive")
        }

        override fun onPushRegister(context: Context?, token: String?, projectNumber: String?) {
            Log.v(tag, "onPushRegister")
        }
    }

    /**
     * The in-app message is non-null in these overrides, so its id is read without a null check.
     * Each handler only logs.
     */
    class InAppMessageCallbacks : NMInAppMessageActionCallbacks {
        private val tag = "NGInAppMessageActionCallbacks"

        override fun onInAppMessageDismissed(context: Context?, inAppMessage: ObsalioInAppMessage) {
            Log.i(tag, "onInAppMessageDismissed triggered :: ${inAppMessage.id}")
        }

        override fun onInAppMessageOpen(context: Context?, inAppMessage: ObsalioInAppMessage) {
            Log.i(tag, "onInAppMessageOpen triggered :: ${inAppMessage.id}")
        }

        override fun onInAppMessageShown(context: Context?, inAppMessage: ObsalioInAppMessage) {
            Log.i(tag, "onInAppMessageShown triggered :: ${inAppMessage.id}")
        }
    }

    /**
     * Deep links, URLs and widget show or dismiss events are only written to the log. Nothing here
     * opens them.
     */
    class WebWidgetCallbacks : NMWebWidgetCallbacks {
        private val tag = "NGWebWidgetCallbacks"

        override fun onDeeplinkTriggered(deeplink: String) {
            Log.i(tag, "Deeplink was triggered and should be handled by app. :: $deeplink")
        }

        override fun onOpenUrlTriggered(url: String) {
            Log.i(tag, "OpenUrl was triggered and should be handled by app. :: $url")
        }

        override fun onWebWidgetDismiss(url: String) {
            Log.i(tag, "WebWidget dismiss :: $url")
        }

        override fun onWebWidgetShown(url: String) {
            Log.i(tag, "WebWidget shown :: $url")
        }
    }

}
