/*
 * Holds one comment as Gson reads it from the network, with short JSON keys mapped onto readable
 * Kotlin property names.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing key leaves it null; isComplained, isOwner and
 * isDragon can be true, false or null, and null differs from false.
 */
data class SocialCommentResponseModel(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("uid")
        val uid: String? = null,
        @SerializedName("cm")
        val comment: String? = null,
        @SerializedName("pp")
        val pp: String? = null,
        @SerializedName("nckn")
        val nckn: String? = null,
        @SerializedName("ta")
        val ta: String? = null,
        @SerializedName("isC")
        val isComplained: Boolean? = null,
        @SerializedName("isO")
        val isOwner: Boolean? = null,
        @SerializedName("isD")
        val isDragon: Boolean? = null
): BaseModel()
