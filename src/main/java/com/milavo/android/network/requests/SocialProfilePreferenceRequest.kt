/*
 * Holds optional social profile settings and turns them into a string-keyed parameter map.
 */
package com.milavo.android.network.requests

data class SocialProfilePreferenceRequest(
    var showCouponsToEveryone: Boolean? = null,
    var couponCommentAllowed: Boolean? = null,
    var notifications: Boolean? = null,
    var username: String? = null,
) : ApiParameter() {
    /**
     * Each of the four keys is always written, so an unset property shows up as a key with a null
     * value rather than being left out.
     */
    fun getParameter(): HashMap<String, Any?> {
        val parameter = hashMapOf<String, Any?>()
        parameter["showCouponsToEveryone"] = showCouponsToEveryone
        parameter["couponCommentAllowed"] = couponCommentAllowed
        parameter["notifications"] = notifications
        parameter["username"] = username
        return parameter
    }
}
