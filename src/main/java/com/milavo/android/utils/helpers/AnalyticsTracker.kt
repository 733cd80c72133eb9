/*
 * Builds Firebase Analytics events from app state and sends every one through sendEvent, which
 * drops the event when the app is background restricted and swallows any logging exception. The
 * simple trackers put eventAction and eventLabel into a Bundle, and the detailed ones also add the
 * member's external id or "guest". Listing, coupon and banner trackers turn events into item
 * Bundles. They then pass them to sendEcommerceEvent or trackPromotion, which add the common
 * ecommerce and promotion fields. Values are read live from SessionManager, CouponManager and
 * VeldeRioManager at call time, so the results depend on their state at that moment.
 */
package com.milavo.android.utils.helpers

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.coupon.period.GameDisplayName
import app.coupon.period.TemplateAction
import app.extensions.orDefault
import app.push.SessionManager
import com.milavo.android.MyApplication
import com.milavo.android.models.Banner
import com.milavo.android.models.CouponEvent
import com.milavo.android.models.Event
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.roundToLong

object AnalyticsTracker {
    private const val DEFAULT_MEMBER_ID = "guest"


    fun trackEvent(eventName: String , eventAction: String , eventLabel : String) {
        val bundle = Bundle()


        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", eventLabel)


        sendEvent(eventName, bundle)
        Log.d(
            AnalyticsTracker::class.java.name,
            ("eventName --> " + eventName + "  \n eventAction --> " + eventAction + " \n eventLabel --> " + eventLabel )
        )
    }



    fun trackDetailedEvent(eventName : String , eventAction : String , eventLabel: String ,  eventLabel_2: String? = null , indexNo : Int? =null  , searchQuery : String? = null) {
        val bundle = Bundle()


        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", eventLabel)


        if (null != eventLabel_2) {
            bundle.putString("eventLabel_2", eventLabel_2)
        }


        // The member id falls back twice: a missing member gives "guest" here, and the check below
        // also writes "guest" when the member is logged out or has an empty external id, so a
        // stored id is only sent for a logged-in member.
        val externalMemberId =
            if (null != SessionManager.getMember()) SessionManager.getMember()?.externalId else DEFAULT_MEMBER_ID
        if (SessionManager.isMemberLoggedIn() && (!externalMemberId.isNullOrEmpty())) {
            bundle.putString("external_member_id", externalMemberId)
        } else {
            bundle.putString("external_member_id", DEFAULT_MEMBER_ID)

        }

        if (null != indexNo) {
            bundle.putInt("index_no", indexNo)
        }

        if (null != searchQuery) {
            bundle.putString("search_query", searchQuery)
        }

        sendEvent(eventName, bundle)
        Log.d(
            AnalyticsTracker::class.java.name,
            ("eventName --> " + eventName + "  \n eventAction --> " + eventAction + " \n eventLabel --> " + eventLabel
                    + " \n eventLabel_2 --> " + eventLabel_2
                    + " \n  indexNo --> " + (indexNo) + " \n externalMemberId is send : " + !SessionManager.getMember()?.externalId.isNullOrEmpty()
                    + " \n searchQuery --> " + searchQuery
                    )
        )
    }

    /**
     * Same as trackDetailedEvent without index_no and search_query, and with the same
     * external_member_id fallback to "guest".
     */
    fun trackLabeledEvent(eventName : String , eventAction : String , eventLabel: String , eventLabel_2: String? = null ) {
        val bundle = Bundle()


        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", eventLabel)


        if (null != eventLabel_2) {
            bundle.putString("eventLabel_2", eventLabel_2)
        }


        val externalMemberId =
            if (null != SessionManager.getMember()) SessionManager.getMember()?.externalId else DEFAULT_MEMBER_ID
        if (SessionManager.isMemberLoggedIn() && (!externalMemberId.isNullOrEmpty())) {
            bundle.putString("external_member_id", externalMemberId)
        } else {
            bundle.putString("external_member_id", DEFAULT_MEMBER_ID)

        }


        sendEvent(eventName, bundle)

        Log.d(
            AnalyticsTracker::class.java.name,
            (
                     "eventName --> " + eventName + "  \n eventAction --> " + eventAction + " \n eventLabel --> " + eventLabel
                    + " \n eventLabel_2 --> " + eventLabel_2
                        + " \n externalMemberId is send : " + !SessionManager.getMember()?.externalId.isNullOrEmpty()
                    )
                    )
    }

    /**
     * Tracking is blocked only on API 28 and above when the user has restricted the app in the
     * background; older versions, or a missing ActivityManager, always allow it.
     */
    private fun isTrackingAllowed(): Boolean {
        val activityManager =
            MyApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val isBackgroundRestricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            activityManager?.isBackgroundRestricted == true
        return !isBackgroundRestricted

    }

    fun sendEcommerceEvent(
        items: ArrayList<Bundle>?,
        index: Int,
        eventName: String?,
        orderId: String?,
        pageName: String?,
        ) {
        // The transaction id prefix depends on the event: "purchase" with order "42" gives
        // "GA-B-42", and any other event gives "GA-P-42".
        val couponId =  if (eventName == "purchase") {
            "GA-B-$orderId"

        } else {
            "GA-P-$orderId"
        }

        val bundle = Bundle()


        // Member id, login status and register date are added only when a member object exists;
        // with no member these three keys are left out entirely.
        val member = SessionManager.getMember()
        if (member != null) {
            val externalMemberId =
                if (SessionManager.isMemberLoggedIn() && (!member.externalId.isNullOrEmpty())) member.externalId else DEFAULT_MEMBER_ID
            bundle.putString(
                "external_member_id", externalMemberId
            )

            bundle.putString("login_status", if (SessionManager.isMemberLoggedIn()) "member" else "guest")
            bundle.putString("registerDate", member.getRegisterDateText())
        }
        bundle.putString("currency", "AZN")
        bundle.putString("company", "company.example")


        // Purchases carry no pageName; every other event name, including unknown ones, gets it
        // even when it is null.
        if (eventName != "purchase") {
            bundle.putString("pageName", pageName)
        }


        // Event names not listed here get no value or price, only the common fields and items. For
        // coupon values, totalOdds times multiplier is rounded to two decimals, e.g. 3.456 × 2 =
        // 6.912 → 691 → 6.91.
        when (eventName) {
            "view_cart" -> {
                bundle.putDouble(
                    "value",
                    ((CouponManager.getInstance().totalOdds * CouponManager.getInstance().multiplier) * 100.0).roundToLong().toDouble() / 100.0
                )
            }

            "add_to_cart" -> {
                bundle.putDouble("value", 1.0)
                bundle.putDouble("price", 1.0)
            }

            "purchase" -> {

                bundle.putString("transaction_id", "$couponId")
                bundle.putDouble(
                    "value",
                    ((CouponManager.getInstance().totalOdds * CouponManager.getInstance().multiplier) * 100.0).roundToLong().toDouble() / 100.0
                )
                bundle.putString(
                    "numberOfMatches",
                    CouponManager.getInstance().couponEvents.size.toString() + ""
                )
            }

            "remove_from_cart" -> {
                bundle.putDouble("value", 1.0)
                bundle.putDouble("price", 1.0)
            }
        }

        // Items are attached for every event name, even when the list is null or empty.
        bundle.putParcelableArrayList("items", items)
        sendEvent(eventName, bundle)
    }



    /**
     * Sends a fixed PushNotification/Redirect/Click event; null UTM fields and a null notification
     * id are sent as empty strings so every key is always present.
     */
    fun trackPushNotification(
        utmSource: String?,
        utmMedium: String?,
        utmCampaign: String?,
        notificationId: String?
    ) {
        val bundle = Bundle()


        bundle.putString("eventAction", "Redirect")
        bundle.putString("eventLabel", "Click")




        bundle.putString("utm_source", utmSource.orEmpty())
        bundle.putString("utm_medium", utmMedium.orEmpty())
        bundle.putString("utm_campaign", utmCampaign.orEmpty())
        bundle.putString("notificationId", notificationId.orEmpty())
        Log.d(
            AnalyticsTracker::class.java.name,
            ("eventName --> " + "PushNotification" + "\n eventAction --> " + "Redirect" + "\n eventLabel --> " + "Click"
                    + " \n utm_source --> " + utmSource.orEmpty() + " \n utm_medium --> " + utmMedium.orEmpty()
                    + " \n utm_campaign --> " + utmCampaign.orEmpty() + " \n notificationId --> " + notificationId.orEmpty()
                    + "  "
                    )
                )
        sendEvent("PushNotification" , bundle)

    }

    /**
     * Sends the Registration event only when the caller passes true; otherwise nothing is logged.
     */
    fun trackRegistration(shouldTrack: Boolean, eventLabel: String) {
        if (shouldTrack) {
            trackEvent(    "Registration", "Register/OTP_Page",  eventLabel,)

        }

    }


    fun trackPromotionBanner(
        event: Event?,
        banner: Banner,
        isSelect: Boolean,
        page: String,
        locale: String,
    ) {
        // A null event sends nothing. creativeName is the last path segment of the banner URL,
        // e.g. "a/b/c.png" gives "c.png", and a null URL gives a null creative name.
        if (event != null) {
            val creativeName = banner.bannerUrl?.split("/")?.last()


            val leagueName =
                VeldeRioManager.getInstance().getLeague(event.leagueId).name.orEmpty()

            // The sport name is empty when the event has no sport type, when no config is loaded,
            // or when the config has no matching sport.
            val sportName = event.sportType.let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    if (VeldeRioManager.getInstance().config == null || VeldeRioManager.getInstance().config.getSport(
                            it
                        ) == null
                    ) "" else VeldeRioManager.getInstance().config.getSport(event.sportType.orEmpty()).sportName
                        ?: ""
                }
            }

            val promotionList = buildEventItems(
                event,
                leagueName,
              sportName,
                locale,
            )

            // The event id becomes the promotion id, the page becomes the creative slot, and the
            // MainActivity class name becomes the location id. The item list is always offered,
            // but trackPromotion still skips it if it is empty.
            trackPromotion(
                event.id.toString(),
                event.name ?: "",
                creativeName,
                page ,
                MainActivity::class.java.name ,
                isSelect,
                true,
                promotionList
            )
        }
    }


    /**
     * Maps the game to a label and sends a Draw_games event. A game missing from the mapping is
     * sent with an empty label, and template actions other than the two handled here send nothing.
     */
    fun trackTemplateAction(templateTextType: TemplateAction, gameType: GameDisplayName) {
        when (templateTextType) {
            TemplateAction.CREATE_TEMPLATE -> {
                val gameName = when (gameType) {
                    GameDisplayName.MEGA_FIVE_THIRTY_SIX -> "Beste_bes"
                    GameDisplayName.EXPRESS_KENO -> "Express_keno"
                    GameDisplayName.SUPER_KENO -> "Super_keno"
                    GameDisplayName.FOUR_PLUS_FOUR -> "4+4"
                    else -> ""
                }

                AnalyticsTracker.trackLabeledEvent("Draw_games", "Yeni_sablon_yarat", gameName)

            }

            TemplateAction.ADD_TO_TEMPLATE -> {
                val gameName = when (gameType) {
                    GameDisplayName.MEGA_FIVE_THIRTY_SIX -> "Beste_bes"
                    GameDisplayName.EXPRESS_KENO -> "Express_keno"
                    GameDisplayName.SUPER_KENO -> "Super_keno"
                    GameDisplayName.FOUR_PLUS_FOUR -> "4+4"
                    else -> ""
                }

                AnalyticsTracker.trackLabeledEvent(
                    "Draw_games",
                    "\u015eablonlar\u0131ma_\u0130lave_Et",
                    gameName
                )

            }

            else -> {
            }
        }
    }


    /**
     * Crashlytics keys are written only for a logged-in member, and a missing member or field is
     * written as an empty string.
     */
    fun setCrashlyticsUserKeys() {
        if (!SessionManager.isMemberLoggedIn()) {
            return
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        val member = SessionManager.getMember()
        crashlytics.setCustomKey("user_MemberCode", member?.externalId ?: "")
        crashlytics.setCustomKey("user_Username", member?.username ?: "")

    }


    /**
     * Builds a single item Bundle for a listed event and sends it through sendEcommerceEvent, with
     * logEvent as the event name, an empty order id and the resolved item category as pageName.
     */
    fun trackListingItem(
        eventId: String,
        bettingPhase: Int,
        configSportName: String?,
        bettingTypeName: String?,
        totalOdds: Float,
        competitorNames: String?,
        eventName: String?,
        date: String?,
        logEvent: String,
        listingParam: String,

        ) {
        val bundle = Bundle()
        val listingParams2 = "Listing - $listingParam"
        // This is the same Bundle object, not a copy, so every key below lands in the item that is
        // sent.
        val bundleData = bundle

        bundleData.putString("item_id", eventId)
        bundleData.putString("item_name", competitorNames.orEmpty())
        // The list name is prefixed, e.g. listingParam "Home" gives "Listing - Home".
        bundleData.putString("item_list_name", listingParams2)

        bundleData.putString(
            "item_category",
            ItemCategoryResolver.resolve(bettingPhase, bettingTypeName)
        )
        bundleData.putString("item_category2", bettingTypeName)


        // item_category3 is left out for a null or empty sport name, while item_category2 and
        // item_category4 are written even when null.
        if (!configSportName.isNullOrEmpty())
            bundleData.putString("item_category3", configSportName)
        bundleData.putString("item_category4", eventName)
        // Phase 0 maps to "Pre", 1 to "Live", and any other value to "Long".
        bundleData.putString(
            "item_variant",
            when (bettingPhase) {
                0 -> {
                    "Pre"
                }

                1 -> {
                    "Live"
                }

                else -> {
                    "Long"
                }
            }
        )

        bundleData.putString("currency", "AZN")


        Log.d(
            "AnalyticsManager",
            "Firebase-ListingParams : " + listingParam + "  logEvent : " + logEvent + "   bundle : " + bundleData + "  "
        )

        this@AnalyticsTracker.sendEcommerceEvent(
            arrayListOf(bundleData),
            0,
            logEvent,
            "",
            ItemCategoryResolver.resolve(bettingPhase, bettingTypeName)
        )

    }


    /**
     * Builds one item per coupon event and sends it as view_cart when shouldtrack is true,
     * otherwise as purchase with couponId as the order id. An empty coupon still sends the event,
     * with an empty item list.
     */
    fun trackCouponEvents(shouldtrack: Boolean, couponId: String, index: Int) {
        val list: ArrayList<Bundle> = ArrayList<Bundle>()
        if (CouponManager.getInstance().couponEvents != null && CouponManager.getInstance().couponEvents.isNotEmpty()) {
            for (item in CouponManager.getInstance().couponEvents.values) {
                val couponEvent = item as CouponEvent
                val bundle = Bundle()
                bundle.putString("item_id", couponEvent.eventID.toString())
                // Only bettingPhase 1 counts as LiveMatch; a null or any other phase gives
                // PreMatch.
                bundle.putString(
                    "item_category", (if ((null != couponEvent.bettingPhase
                            && couponEvent.bettingPhase == 1)
                    ) "LiveMatch" else "PreMatch")
                )
                bundle.putString("item_brand", couponEvent.configSportName)
                // The total stake is split evenly across the coupon's events, e.g. a stake of 10
                // over 4 events gives 2.5 per item; a zero stake writes 0.0.
                val n: Int? = CouponManager.getInstance().getTotalStake()
                if (n == 0) {
                    bundle.putDouble("price", 0.0)
                } else {
                    bundle.putDouble(
                        "price", (CouponManager.getInstance().getTotalStake().toDouble() / CouponManager.getInstance().couponEvents.size)
                    )
                }
                // Every item carries the same quantity, which is the number of events in the
                // coupon, not a per-item count.
                bundle.putInt("quantity", CouponManager.getInstance().couponEvents.values.size)
                list.add(bundle)
            }
        }
        this.sendEcommerceEvent(
            list,
            index,
            (if (shouldtrack) "view_cart" else "purchase"),
            couponId,
            ""
        )
    }


    /**
     * Returns a list holding exactly one item for the promotion. Its brand is LiveMatch only for
     * bettingPhase 1, and its price is fixed at the Int 1.
     */
    private fun buildEventItems(
        event: Event,
        leagueName: String,
        sportName: String,
        locale: String,
    ): ArrayList<Bundle> {
        val eventList = ArrayList<Bundle>()
       Bundle().run {
           putString("item_id", event.id.orDefault().toString())
           putString("item_name", event.name.toString())
           putString(
               ("item_category"), (sportName)
           )
           putString(
               ("item_category2"), (locale)
           )


           putString(
               ("item_category3"), leagueName
           )
           putString(
               ("item_variant"), ""
           )
           putString(
               ("item_brand"), (if ((null != event.bettingPhase
                       && event.bettingPhase == 1)
               ) "LiveMatch" else "PreMatch")
           )
           putInt(
               ("price"), 1
           )

           eventList.add(this)
       }


        return eventList
    }


    /**
     * Like trackEvent, with an extra eventBet parameter.
     */
    fun trackBetEvent(eventName: String, eventAction: String, eventLabel: String, eventBet: String) {

        val bundle = Bundle()
        bundle.putString("eventAction", eventAction)
        bundle.putString("eventLabel", eventLabel)
        bundle.putString("eventBet", eventBet)


        sendEvent(eventName, bundle)
        Log.d(
            AnalyticsTracker::class.java.name,
            ("eventName --> " + eventName + "  \n eventAction --> " + eventAction + " \n eventLabel --> " + eventLabel
                    + ", \n eventBet --> " + eventBet + " ")
        )
    }

    /**
     * A successful selection is sent as select_promotion and anything else as error_promotion; the
     * action and label stay the same in both cases.
     */
    fun trackPromotionSelection(creativeName:String?, promotionName: String? = "Profile Page - Promokod", isSelect: Boolean) {
        var eventName = if (isSelect) "select_promotion" else "error_promotion"
        val bundle = Bundle()
        bundle.putString("eventAction", "Promokod")
        bundle.putString("eventLabel", "select_promokod")

        bundle.putString("promotion_name", promotionName)
        bundle.putString("creative_name", creativeName)

        sendEvent(eventName, bundle)

    }
    fun trackPromotion(
        promotionId: String?,
        promotionName: String?,
        creativeName: String?,
        creativeSlot: String?,
        locationId: String?,
        isSelect: Boolean,
        isEventListAvilable : Boolean,
        eventList: ArrayList<Bundle>?
    ) {
        val bundle = Bundle()

        bundle.putString("promotion_id", promotionId)
        bundle.putString("promotion_name", promotionName)
        bundle.putString("creative_name", creativeName)
        bundle.putString("creative_slot", creativeSlot)
        bundle.putString("location_id", locationId)
        // Items are attached only when the caller allows them and the list is non-null and
        // non-empty.
        if (isEventListAvilable && eventList != null && !eventList.isEmpty())
            bundle.putParcelableArrayList("items", eventList)
        Log.d(
            AnalyticsTracker::class.java.name,
            ("promotionId : " + promotionId + "  promotionName:" + promotionName + " creativeName:" + creativeName + " creativeSlot : " + creativeSlot + " locationId : " + locationId + "eventList : " + eventList)
        )
        // isSelect chooses between select_promotion and view_promotion; the same parameters are
        // sent in both cases.
        if (isSelect)
        {
            sendEvent("select_promotion", bundle)
            Log.d(AnalyticsTracker::class.java.simpleName, "Event : select_promotion}")
        }
        else{
            sendEvent("view_promotion", bundle)
            Log.d(AnalyticsTracker::class.java.simpleName, "Event : view_promotion")

        }

    }
    @JvmStatic
    fun logSimpleEvent(eventName: String?) {

        sendEvent(eventName)

    }

    /**
     * Single exit point for all trackers: it checks the background-restriction gate on each call,
     * then logs to Firebase. Any exception while doing so is caught and written as a warning, so
     * callers never see tracking failures.
     */
    @JvmStatic
    fun sendEvent(eventName: String? , bundle : Bundle? = null ) {
        try {
            if (!isTrackingAllowed()) {
                Log.w("Analytics", "App is background restricted")
                return // Skip event logging
            }
         val firebaseAnalytics: FirebaseAnalytics   = FirebaseAnalytics.getInstance(MyApplication.getContext())
            firebaseAnalytics.logEvent(eventName!!, bundle) // Send event

        } catch (e: Exception) {
            Log.w("Analytics", "Event tracking failed: $e")
        }
    }

}
