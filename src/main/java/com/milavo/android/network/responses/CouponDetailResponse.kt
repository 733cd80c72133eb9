/*
 * Holds one coupon's details as parsed from JSON by Gson, with each short JSON key bound to a
 * readable property through @SerializedName. Its oddGroup list holds nested CouponDetailResponse
 * objects, so one response can carry entries of the same shape inside it.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.CouponDetailEvent
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * All fields are var and can be changed after parsing. Non-null fields start at an empty string,
 * zero or one.
 */
data class CouponDetailResponse(

    @SerializedName("mci")
    var misliCouponId: String? = null,
    @SerializedName("sgi")
    var sgCouponId: String? = null,
    @SerializedName("pui")
    var publicCouponId: String = "",
    @SerializedName("b")
    var events: ArrayList<CouponDetailEvent>? = null,
    @SerializedName("c")
    var combination: String? = null,
    @SerializedName("e")
    var earnings: Float = 0f,
    @SerializedName("mpe")
    var maxPossibleEarnings: Float = 0f,
    @SerializedName("m")
    var multiplier: Int? = null,
    @SerializedName("a")
    var amount: Float = 0f,
    @SerializedName("to")
    var totalOdd: Float? = null,
    @SerializedName("tc")
    var multiCount: Int = 1,
    @SerializedName("cc")
    var totalColumn: Int? = 1,
    @SerializedName("wd")
    var wagerDate: Long? = null,
    @SerializedName("d")
    var couponDate: Long? = null,
    @SerializedName("wci")
    var cancelDate: Long? = null,
    @SerializedName("sos")
    var sharedOnSocial: Boolean? = null,
    @SerializedName("s")
    var status: String? = null,
    @SerializedName("ogs")
    var oddGroup: ArrayList<CouponDetailResponse>? = null,
    @SerializedName("cp")
    var campaignParameter: Boolean? = null

) : BaseModel()
