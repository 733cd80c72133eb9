/*
 * Holds one user's social figures (earnings, follower and coupon counts, flags) read from JSON
 * through short SerializedName keys, kept in mutable properties.
 */
package com.milavo.android.models.social

import com.google.gson.annotations.SerializedName

/**
 * ranking and isUser have no SerializedName, so Gson matches them by field name. ranking has no
 * default, so a direct constructor call must pass it. Only id, nickname, profilePhoto, successRate
 * and isMarked are nullable.
 */
data class SocialPopularUser(
  @SerializedName("ern") var earnings: Int = 0,
  @SerializedName("frc") var followerCount: Int = 0,
  @SerializedName("id") var id: String? = null,
  //isB = isBlocked
  @SerializedName("isB") var isBlocked: Boolean = false,
  //isF = isFollowing
  @SerializedName("isF") var isFollowing: Boolean = false,
  @SerializedName("pcc") var playableCouponCount: Int = 0,
  @SerializedName("nckn") var nickname: String? = null,
  @SerializedName("tcc") var totalCouponCount: Int = 0,
  @SerializedName("pp") var profilePhoto: String? = null,
  @SerializedName("sr") var successRate: Int? = null,
  @SerializedName("wfc") var winningFollower: Int = 0,
  @SerializedName("wo") var winningOdd: Int = 0,
  @SerializedName("isN") var isNotifyRequested: Boolean = false,
  @SerializedName("flc") var followingCount: Int = 0,
  @SerializedName("isM") var isMarked: Boolean? = null,
  @SerializedName("o") var order: Int = 0,
  var ranking: Int,
  var isUser: Boolean = false
) : SocialPopularUserItem()
