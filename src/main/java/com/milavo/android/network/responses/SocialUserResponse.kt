/*
 * Describes a social user profile as Gson reads it from short JSON keys. It bundles counts, bet
 * statistics, nested preferences and flags such as isFollowing, isNotifyRequested and isBlocked.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.social.SocialBetStats
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle absent keys. Only
 * isFollowing is a var, so it alone can be updated in place after parsing.
 */
data class SocialUserResponse(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("nckn")
    val nickname: String? = null,

    @SerializedName("pp")
    val profilePhoto: String? = null,

    @SerializedName("nm")
    val name: String? = null,

    @SerializedName("lnm")
    val lastName: String? = null,

    @SerializedName("frc")
    val followerCount: Int? = null,

    @SerializedName("flc")
    val followingCount: Int? = null,

    @SerializedName("pcc")
    val playableCouponCount: Int? = null,

    @SerializedName("sr")
    val successRate: Int? = null,

    @SerializedName("bs")
    val betStats: SocialBetStats? = null,

    @SerializedName("pr")
    val preferences: SocialUserPreferencesResponse? = null,

    @SerializedName("isSu")
    val superUser: Boolean? = null,

    @SerializedName("isF")
    var isFollowing: Boolean? = null,

    @SerializedName("isW")
    val isWriter: Boolean? = null,

    @SerializedName("isN")
    val isNotifyRequested: Boolean? = null,

    @SerializedName("isB")
    val isBlocked: Boolean? = null,

    @SerializedName("st")
    val status: String? = null,

    @SerializedName("tcc")
    val totalCouponCount: Int? = null
) : BaseModel()
