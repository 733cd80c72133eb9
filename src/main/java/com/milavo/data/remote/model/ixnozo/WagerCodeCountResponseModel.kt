/*
 * Carries a count for one draw game type, which Gson reads from the JSON keys gameType and count.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.core.enums.DrawGameType
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WagerCodeCountResponseModel(

    @SerializedName("gameType")
    val gameType: DrawGameType? = null,

    @SerializedName("count")
    val count: Int? = null
) : BaseModel()
