/*
 * Holds one dividend tier of a draw result; Gson fills each nullable field from the JSON key named
 * in @SerializedName.
 */
package com.milavo.domain.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class Dividen(
    @SerializedName("level")
    val level: Int? = null,
    @SerializedName("winners")
    val winners: Int? = null,
    @SerializedName("amount")
    val amount: Float? = null,
) : BaseModel()
