/*
 * Holds the single string id read from the reply, null if absent.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ShortenerSharedUrlResponse(
    @SerializedName("id")
    val id: String? = null
) : BaseModel()
