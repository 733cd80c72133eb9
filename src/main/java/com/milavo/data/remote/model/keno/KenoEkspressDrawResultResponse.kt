/*
 * Holds one Keno draw result as Gson parses it, with the winning numbers, bonus multiplier,
 * dividends as domain Dividen objects and the draw date as a Long.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a partial or empty JSON object still parses, and callers
 * must null-check each field.
 */
data class KenoEkspressDrawResultResponse(

    @SerializedName("drawId")
    val drawId : Int? = null,

    @SerializedName("winningNumbers")
    val winningNumbers : List<Int>? = null,

    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier : Int? = null,


    @SerializedName("externalDrawNo")
    val externalDrawNo : Int? = null,

    @SerializedName("dividends")
    val dividends : List<Dividen>? = null,


    @SerializedName("drawDate")
    val drawDate : Long? = null

) : BaseModel()
