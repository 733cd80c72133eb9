/*
 * Carries an optional list of id strings that Gson reads from JSON key ids, defaulting to null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class UserBehaviourResponse(
    @SerializedName("ids") val ids: List<String>? = null
) : BaseModel()
