/*
 * Holds one social comment read from JSON; each short SerializedName key maps to a readable
 * property.
 */
package com.milavo.android.models.social

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent key stays null.
 */
data class SocialComment(
	@SerializedName("id") val id: String? = null,
	@SerializedName("uid") val userId : String? = null,
	@SerializedName("cm") val comment : String? = null,
	@SerializedName("pp") val profilePhoto : String? = null,
	@SerializedName("nckn") val nickname : String? = null,
	@SerializedName("dt") val date : Long? = null,
	@SerializedName("isC") val isComplain : Boolean? = null
) : BaseModel()
