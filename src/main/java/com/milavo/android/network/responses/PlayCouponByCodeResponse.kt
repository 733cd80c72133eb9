/*
 * Maps the JSON shortCode key onto a nullable string, null when the key is absent.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PlayCouponByCodeResponse(
    @SerializedName("shortCode")
    val shortCode: String? = null
) : BaseModel()
