/*
 * Gson model wrapping an optional list of social user responses under the "data" key.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialUsersResponse(

    @SerializedName("data")
    val data: ArrayList<SocialUserResponse>? = null

) : BaseModel()
