/*
 * Reads a lone "message" string from a reply.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SimpleResponse(

    @JvmField
    @Expose
    @SerializedName("message")
    var message: String? = null

) : BaseModel()
