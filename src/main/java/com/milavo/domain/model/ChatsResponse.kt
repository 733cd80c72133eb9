/*
 * Gson model for one chat entry: short JSON keys such as c, pp and nckn map to readable property
 * names.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null.
 */
data class ChatsResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("c")
    val comment: String? = null,
    @SerializedName("pp")
    val profilePhoto: String? = null,
    @SerializedName("nckn")
    val nickname: String? = null,
    @SerializedName("isC")
    val isC: Boolean? = null,
    @SerializedName("isD")
    val isD: Boolean? = null,
    @SerializedName("cd")
    val currentDate: Long? = null
) : BaseModel()
