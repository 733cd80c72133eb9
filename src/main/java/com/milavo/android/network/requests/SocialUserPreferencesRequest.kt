/*
 * Groups five optional, read-only preference flags as an ApiParameter, with no map-building method
 * of its own.
 */
package com.milavo.android.network.requests

data class SocialUserPreferencesRequest(
        val profileOpen: Boolean? = null,
        val showCouponsToEveryone: Boolean? = null,
        val couponCommentAllowed: Boolean? = null,
        val showNickname: Boolean? = null,
        val notifications: Boolean? = null
):ApiParameter(){


}
