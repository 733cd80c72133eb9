/*
 * Carries one page of coupon results: a user, featured and regular coupon lists, and paging
 * counters.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialUser
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * totalPage and pageNumber default to 0, so missing counts read as zero; all properties are var
 * and can change after parsing.
 */
data class SocialCouponsResponse(
        @SerializedName("u")
        var user: SocialUser? = null,
        @SerializedName("fc")
        var featuredCoupons: ArrayList<SocialCoupon>? = null,
        @SerializedName("c")
        var coupons: ArrayList<SocialCoupon>? = null,
        @SerializedName("tp")
        var totalPage: Int = 0,
        @SerializedName("pn")
        var pageNumber: Int = 0
): BaseModel()
