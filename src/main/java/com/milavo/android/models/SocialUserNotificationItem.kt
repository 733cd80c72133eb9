/*
 * Holds one social notification about an account, filled by Gson, which maps short JSON keys such
 * as uId, acName and isFw to readable property names.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so missing keys leave strings and createDate null and both flags
 * false.
 */
data class SocialUserNotificationItem(
    @SerializedName("uId")
    var userId: String? = null,

    @SerializedName("acId")
    var accountId: String? = null,

    @SerializedName("acName")
    var accountName: String? = null,

    @SerializedName("acCid")
    var accountCouponId: String? = null,

    @SerializedName("acPht")
    var accountProfilePhoto: String? = null,

    @SerializedName("acType")
    var accountType: String? = null,

    @SerializedName("isFw")
    var isFollow: Boolean = false,

    @SerializedName("isRd")
    var isRead: Boolean = false,

    @SerializedName("cd")
    var createDate: Long? = null,

    ) : BaseModel()
