/*
 * Sends analytics to a Google Analytics Tracker and to Adjust. The companion's instance creates
 * one shared object on first access and builds its tracker straight away. getOrCreateTracker
 * builds the tracker at most once per object and installs an ExceptionReporter around the previous
 * default uncaught-exception handler. Screen and event hits go through the tracker, while session
 * and bet events go through trackAdjustEvent, which tags them with the member's externalId when
 * logged in.
 */
package com.milavo.android.utils.helpers

import com.google.android.gms.analytics.ecommerce.ProductAction
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.milavo.android.MyApplication
import com.google.android.gms.analytics.ExceptionReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.HitBuilders

import app.push.SessionManager
import app.util.ServiceAvailability

class GoogleAnalyticsTracker {
    private var tracker: Tracker? = null

    /**
     * transId must be non-null; the screen name is set before the hit is sent, and both tracker
     * calls are skipped while tracker is null.
     */
    fun trackRefund(transId: String?) {
        val transaction = ProductAction("refund")
            .setTransactionId(transId!!)
        val productAction = HitBuilders.ScreenViewBuilder().setProductAction(transaction)
        this.tracker?.setScreenName("refund")
        this.tracker?.send(productAction.build())
    }

    fun sendSessionEvents(sessionBetCount: Int) {
        if (SessionManager.isLoggedIn()) {
            // isPlayCoupon is set before its one-off event is tracked, so later calls for the same
            // member skip it.
            if (!SessionManager.getMember()!!.isPlayCoupon) {
                SessionManager.getMember()!!.isPlayCoupon = true
                this.trackAdjustEvent("jrx5dl")
            }
        }
        // Example: a count of 3 sends this event three times and then the closing event once; a
        // count of 0 sends only the closing event.
        for (i in 0 until sessionBetCount) this.trackAdjustEvent("yrhyoh")
        this.trackAdjustEvent("rvzmw2")
    }

    @Synchronized
    fun getOrCreateTracker(): Tracker {
        if (this.tracker == null) {
            val context = MyApplication.getContext()
            val googleAnalytics = GoogleAnalytics.getInstance(context)
            tracker = googleAnalytics.newTracker("aaaa")
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            // The reporter is given the handler that was already in place, so uncaught exceptions
            // reach it first and then the earlier handler.
            Thread.setDefaultUncaughtExceptionHandler(
                ExceptionReporter(
                    tracker!!,
                    defaultUncaughtExceptionHandler,
                    context
                )
            )
            tracker?.enableAutoActivityTracking(true)
        }
        return tracker!!
    }

    fun trackAdjustEvent(eventToken: String?) {
        // Nothing is sent while ServiceAvailability reports the service unavailable for the app
        // context.
        if (ServiceAvailability.isAvailable(MyApplication.getContext())) {
            val adjustEvent = AdjustEvent(eventToken)
            if (SessionManager.isLoggedIn()) {
                adjustEvent.setCallbackId(SessionManager.getMember()!!.externalId)
                adjustEvent.addCallbackParameter("user_id", SessionManager.getMember()!!.externalId)
            }
            Adjust.trackEvent(adjustEvent)
        }
    }

    /**
     * Custom Hit
     */
    fun sendCustomHit(category: String?, action: String?, label: String?) {
        val defaultTracker = getOrCreateTracker()

        // Logged-in hits carry dimension 1 as False and the member's externalId as dimension 3 and
        // as client id; logged-out hits carry True, blank dimensions 2 to 4 and a blank client id.
        // category, action and label must be non-null.
        val eventBuilder = HitBuilders.EventBuilder()
        if (SessionManager.isLoggedIn()) {
            eventBuilder.setCustomDimension(1, "False")
            eventBuilder.setCustomDimension(
                3,
                SessionManager.getMember()?.externalId.orEmpty()
            )
            defaultTracker.setClientId(SessionManager.getMember()?.externalId.orEmpty())
        } else {
            eventBuilder.setCustomDimension(1, "True")
            eventBuilder.setCustomDimension(2, "")
            eventBuilder.setCustomDimension(3, "")
            eventBuilder.setCustomDimension(4, "")
            defaultTracker.setClientId("")
        }
        eventBuilder.setCategory(category!!)
        eventBuilder.setAction(action!!)
        eventBuilder.setLabel(label!!)
        defaultTracker.send(eventBuilder.build())

    }

    companion object {
        private var sharedInstance: GoogleAnalyticsTracker? = null

        @JvmStatic
        val instance: GoogleAnalyticsTracker?
            get() {
                if (sharedInstance == null) {
                    sharedInstance = GoogleAnalyticsTracker()
                    sharedInstance!!.getOrCreateTracker()
                }
                return sharedInstance
            }
    }
}
