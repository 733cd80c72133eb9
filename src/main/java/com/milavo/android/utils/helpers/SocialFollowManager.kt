/*
 * Holds social-feature state for the whole process in a companion object: the current social user,
 * its notifications, follow flags per user id and two lists of numeric ids. The current user id is
 * read once from Prefs under SOCIAL_USER_ID when the companion loads, and setCurrentSocialUserId
 * writes it back. Instance methods use the same companion fields, so every instance shares one
 * socialUser. The followed-user list lives only in Prefs, under its own key.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.models.SocialUserNotificationItem
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.manager.CouponManager
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.filter.BetFilter

class SocialFollowManager {
    companion object {
        private var socialUser: SocialUserResponse? = null
        private var notifications: ArrayList<SocialUserNotificationItem>? = null

        private val socialManager: CouponManager = CouponManager.getInstance()
        private val socialEvents: BetFilter = BetFilter()

        private var currentSocialUserId: String = Prefs.getInstance().getString("SOCIAL_USER_ID", "").orEmpty()

        private val followStates = mutableMapOf<String, Boolean>()
        private val primaryIds = ArrayList<Int>()
        private val secondaryIds = ArrayList<Int>()

        fun getSocialManager() = socialManager

        fun getSocialEvents() = socialEvents

        fun getNotifications() = notifications

        fun setNotifications(notes: ArrayList<SocialUserNotificationItem>?) {
            notifications = notes
        }

        fun getCurrentSocialUserId() = currentSocialUserId

        fun setCurrentSocialUserId(value: String) {
            currentSocialUserId = value
            Prefs.getInstance().putString("SOCIAL_USER_ID", value)
        }

        /**
         * An empty current id never matches, so with no stored user even an empty compareUserId
         * gives false. With a current id of "42", only "42" gives true.
         */
        fun isCurrentUser(compareUserId: String?): Boolean =
            getCurrentSocialUserId().isNotEmpty() && getCurrentSocialUserId() == compareUserId

        /**
         * Either branch leaves userId mapped to isFollowing, replacing any earlier value.
         */
        fun updateFollowState(userId: String, isFollowing: Boolean) {
            if (!followStates.containsKey(userId)) {
                followStates.remove(userId)
                followStates.put(userId, isFollowing)
            } else {
                followStates.put(userId, isFollowing)
            }
        }

        /**
         * Tells an unknown user apart from one stored as not followed, because isFollowing falls
         * back to valueOrDefault for missing ids.
         */
        fun hasFollowState(userId: String) = followStates.containsKey(userId)

        fun isFollowing(userId: String) = followStates[userId].valueOrDefault()

        fun clearFollowStates() {
            followStates.clear()
            Prefs.getInstance().remove("SOCIAL_USER_ID")
        }

        fun containsFollowId(id: Int, isSubscription: Boolean) =
            if (isSubscription) secondaryIds.contains(id)
            else primaryIds.contains(id)

        /**
         * isSubscription picks secondaryIds when true and primaryIds otherwise, matching
         * containsFollowId. The lists allow duplicates, and remove drops only the first match by
         * value, so adding 7 twice and removing it once leaves 7 present.
         */
        fun updateFollowId(shouldAdd: Boolean, id: Int, isSubscription: Boolean) {
            if (shouldAdd) {
                if (isSubscription) secondaryIds.add(id)
                else primaryIds.add(id)
            } else {
                if (isSubscription) secondaryIds.remove(id)
                else primaryIds.remove(id)
            }
        }

        fun clearPrimaryIds() = primaryIds.clear()

        fun clearSecondaryIds() = secondaryIds.clear()

        fun markAllNotificationsRead() {
            // Marks the items in place; a null list does nothing.
            getNotifications()?.forEach { it.isRead = true }
        }
    }

    fun getSocialUser() = socialUser

    fun setSocialUser(user: SocialUserResponse? = null) {
        socialUser = user
    }

    fun hasSocialUser() = socialUser != null

    /**
     * Clears the shared socialUser through setSocialUser's null default and removes the stored id.
     */
    fun clearSession() {
        setSocialUser()
        Prefs.getInstance().remove("SOCIAL_USER_ID")
    }

    fun addFollowedUser(userId: String) {
        val prefs = Prefs.getInstance()
        val followedIds = prefs.getArrayList(prefsKey)
        prefs.addToStringList(prefsKey, followedIds, userId)
    }

    fun removeFollowedUser(userId: String) {
        val prefs = Prefs.getInstance()
        val followedIds = prefs.getArrayList(prefsKey)
        prefs.removeFromStringList(prefsKey, followedIds, userId)
    }

    fun getUnreadCount(): Int = notifications?.count { !it.isRead }.orDefault()

    /**
     * Stops at the first unread item. A null list compares null != null and so yields false.
     */
    fun hasUnreadNotifications() =
        notifications?.firstOrNull { !it.isRead } != null

    private val prefsKey = "SOCIAL_FOLLOWED_USERS"
}
