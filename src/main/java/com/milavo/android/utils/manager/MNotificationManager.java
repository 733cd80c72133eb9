/*
 * Maps the app's notification needs onto Firebase Cloud Messaging topics and keeps per-event
 * subscription records as JSON lists in Prefs. Dependency injection creates the object, and the
 * constructor publishes it as the static instance that getInstance returns. Favourite-event and
 * coupon-event subscriptions are stored as SubscriptionEvent entries, and the cleanup methods
 * compare their date with the current time to unsubscribe and drop expired ones. Server
 * preferences switch fixed topics on or off, and the announcement topic follows the app version
 * name.
 */
package com.milavo.android.utils.manager;

import app.extensions.StringExtensionsKt;
import app.notification.NotificationRemoteDataSource;
import app.push.SessionManager;

import android.content.Context;

import com.milavo.android.MyApplication;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.SubscriptionEvent;
import com.milavo.android.network.responses.NotificationPrefResponse;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class MNotificationManager {
    /**
     * Set only by the constructor, so it stays null until injection has created the object.
     */
    public static MNotificationManager instance;
    public final NotificationRemoteDataSource repository;
    public final Gson gson;


    @Inject
    public MNotificationManager(NotificationRemoteDataSource repository,
                                Gson gson) {
        this.repository = repository;
        this.gson = gson;
        instance = this;
    }

    /**
     * When nothing has been injected yet, opens the splash screen but still returns the current
     * value, which is then null.
     */
    public static MNotificationManager getInstance() {
        if (instance == null)
            Utils.openSplash();
        return instance;
    }


    /**
     * Acts only while SessionManager reports a logged-in session: the push token is registered for
     * the member, then the AppNotLoggedIn topic is left.
     */
    public void handleNotLoggedIn(Context context) {
        if (SessionManager.isLoggedIn()) {
            repository.registerToken(context);
            getInstance().unsubscribeFromTopic("AppNotLoggedIn");
        }
    }

    /**
     * Removes each expired coupon-event record and leaves its topic, then saves the remaining
     * list. Any exception, such as unparsable JSON, is swallowed and the stored list is left
     * unchanged.
     */
    public final void unsubscribeExpiredCouponEvents() {
        try {
            String json = Prefs.Companion.getInstance().getString("SUBSCRIPTION_MY_COUPON_EVENT", "");
            ArrayList<SubscriptionEvent> list = gson
                    .fromJson(json, new TypeToken<ArrayList<SubscriptionEvent>>() {
                    }.getType());
            if (list != null) {
                long today = MyApplication.Companion.getCurrentDate().getTime();
                // Walking backwards keeps the indexes of records not yet visited valid after
                // list.remove(i).
                for (int i = list.size() - 1; i >= 0; i--) {
                    SubscriptionEvent subscription = list.get(i);
                    // A record expires once the current time in milliseconds is past its date.
                    if (today > subscription.date) {
                        setTopicSubscription("MyCoupon_Event_" + subscription.eventId,
                                false);
                        list.remove(i);
                    }
                }

                String result = gson.toJson(list);
                Prefs.Companion.getInstance().putString("SUBSCRIPTION_MY_COUPON_EVENT",
                        result);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same cleanup for favourite-event topics, but without a try block, so a parse failure reaches
     * the caller.
     */
    public final void unsubscribeExpiredFavouriteEvents() {
        String json = Prefs.Companion.getInstance().getString("SUBSCRIPTION_FAVOURITE_EVENT", "");
        ArrayList<SubscriptionEvent> list = gson
                .fromJson(json, new TypeToken<ArrayList<SubscriptionEvent>>() {
                }.getType());
        if (list != null) {
            long today = MyApplication.Companion.getCurrentDate().getTime();
            for (int i = list.size() - 1; i >= 0; i--) {
                SubscriptionEvent subscription = list.get(i);
                if (today > subscription.date) {
                    setTopicSubscription("Event_" + subscription.eventId, false);
                    list.remove(i);
                }
            }

            String result = gson.toJson(list);
            Prefs.Companion.getInstance().putString("SUBSCRIPTION_FAVOURITE_EVENT", result);
        }
    }

    /**
     * The coupon cleanup swallows its own errors, so the favourite cleanup runs even when coupon
     * data is corrupt.
     */
    public void cleanupExpiredSubscriptions() {
        unsubscribeExpiredCouponEvents();
        unsubscribeExpiredFavouriteEvents();
    }

    /**
     * Keeps one announcement topic per app version: a first run subscribes to the current one, and
     * a version change moves from the old topic to the new one. Equal versions do nothing.
     */
    public void updateAnnouncementTopic() {
        try {
            String oldVersion = StringExtensionsKt.orDefault(Prefs.Companion.getInstance().getString("AnnouncementByVersion", ""), "");
            // environment suffixes are dropped so all builds of a version share one topic
            String newVersion = Utils.getAppVersionName().replace(".test", "").replace(".stage", "").replace(".prod", "");
            if (oldVersion.isEmpty() && !newVersion.isEmpty()) {
                subscribeToTopic("Android_Announcement_" + newVersion);
                Prefs.Companion.getInstance().putString("AnnouncementByVersion", newVersion);
            }
            if (!oldVersion.isEmpty() && !newVersion.isEmpty() && !oldVersion.equals(newVersion)) {
                unsubscribeFromTopic("Android_Announcement_" + oldVersion);
                subscribeToTopic("Android_Announcement_" + newVersion);
                Prefs.Companion.getInstance().putString("AnnouncementByVersion", newVersion);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Subscribes to a per-event topic for each selection on the current slip, then records those
     * event ids so later cleanup can expire them.
     */
    public void subscribeCouponEvents() {
        ArrayList<Integer> couponEventIds = new ArrayList<>();
        ConcurrentHashMap<Integer, CouponEvent> couponEvents = CouponManager.getInstance()
                .couponEvents;
        for (CouponEvent couponEvent : couponEvents.values()) {
            setTopicSubscription("MyCoupon_Event_" + couponEvent.eventID, true);
            couponEventIds.add(couponEvent.eventID);
        }
        mergeCouponEventSubscriptions(couponEventIds);
    }

    /**
     * The favourite record is appended whether subscribe is true or false.
     */
    public void updateEventSubscription(int eventId, boolean subscribe) {
        setTopicSubscription("Event_" + eventId, subscribe);
        addFavouriteEventSubscription(eventId);
    }

    public final void setTopicSubscription(String topic, boolean subscribe) {
        if (subscribe) {
            subscribeToTopic(topic);
        } else {
            unsubscribeFromTopic(topic);
        }
    }

    /**
     * A null response changes nothing; the general flag drives two topics.
     */
    public void applyPreferences(NotificationPrefResponse response) {
        if (response != null) {
            setTopicSubscription("Announcement", response.general);
            setTopicSubscription("MatchResult",  response.matchResult);
            setTopicSubscription("NewGoal", response.newGoal);
            setTopicSubscription("RedCard", response.redCard);
            setTopicSubscription("YellowCard", response.yellowCard);
            setTopicSubscription("Substitution", response.substitution);
            setTopicSubscription("Social", response.social);
            setTopicSubscription("NightNotification", response.nightNotification);
            setTopicSubscription("Android_Announcement", response.general);
        }
    }

    /**
     * Fire-and-forget: the completion listener only reads isSuccessful and does not act on the
     * result.
     */
    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(Task::isSuccessful);
    }

    public void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener(Task::isSuccessful);
    }

    /**
     * Appends a new record without checking for an existing one for the same event.
     */
    public final void addFavouriteEventSubscription(int eventId) {
        String json = Prefs.Companion.getInstance().getString("SUBSCRIPTION_FAVOURITE_EVENT", "");
        ArrayList<SubscriptionEvent> list = gson
                .fromJson(json, new TypeToken<ArrayList<SubscriptionEvent>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new SubscriptionEvent(eventId));
        String result = gson.toJson(list);
        Prefs.Companion.getInstance().putString("SUBSCRIPTION_FAVOURITE_EVENT", result);
    }

    /**
     * Skips ids already recorded, using list.contains, so the skip depends on how
     * SubscriptionEvent defines equality.
     */
    public final void mergeCouponEventSubscriptions(ArrayList<Integer> newCouponEventIds) {
        String json = Prefs.Companion.getInstance().getString("SUBSCRIPTION_MY_COUPON_EVENT", "");
        ArrayList<SubscriptionEvent> list = gson
                .fromJson(json, new TypeToken<ArrayList<SubscriptionEvent>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < newCouponEventIds.size(); i++) {
            SubscriptionEvent subscriptionEvent = new SubscriptionEvent(newCouponEventIds.get(i));
            if (!list.contains(subscriptionEvent)) {
                list.add(subscriptionEvent);
            }
        }

        String result = gson.toJson(list);
        Prefs.Companion.getInstance().putString("SUBSCRIPTION_MY_COUPON_EVENT", result);
    }
}
