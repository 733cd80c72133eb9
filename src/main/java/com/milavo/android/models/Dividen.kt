/*
 * Gson model of one level, with its winner count and amount, all nullable.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class Dividen(

    @field:SerializedName("level")
    val level: Int? = null,

    @field:SerializedName("winners")
    val winners: Int? = null,

    @field:SerializedName("amount")
    val amount: Float? = null
)
