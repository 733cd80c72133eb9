/*
 * Holds a list of popular users, one separate user entry, and a period type, each read from a
 * short JSON key.
 */
package com.milavo.android.network.responses

import com.milavo.android.enums.SocialPopularPeriodType
import com.milavo.android.models.social.SocialPopularUser
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * periodType is non-null with no default, so Kotlin code building this response must always supply
 * it.
 */
data class SocialPopularUserResponse(
        @SerializedName("ru")
        var popularUsers: ArrayList<SocialPopularUser>? = null,
        @SerializedName("u")
        var user: SocialPopularUser? = null,
        @SerializedName("pt")
        var periodType: SocialPopularPeriodType
): BaseModel()
