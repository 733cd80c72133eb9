/*
 * Gson maps the response's "c" key to a single coupon, which stays null when the key is missing.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.social.SocialCoupon
import com.google.gson.annotations.SerializedName

data class SocialBrasaTraResponse(
        @SerializedName("c")
        val coupon: SocialCoupon? = null
)
