/*
 * Gson model for the most recently resulted Ekspres Keno draw, holding both winning number sets, a
 * bonus multiplier, dividends and draw metadata.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a missing key leaves null rather than failing.
 * Callers must null-check before reading numbers or dividends.
 */
data class KenoEkspresLastResultedDrawResponse(

        @SerializedName("drawId")
        val drawId: Int? = null,

        @SerializedName("winningNumbers")
        val winningNumbers: List<Int>? = null,

        @SerializedName("secondWinningNumbers")
        val secondWinningNumbers: List<Int>? = null,

        @SerializedName("winningBonusMultiplier")
        val winningBonusMultiplier: Int? = null,

        @SerializedName("externalDrawNo")
        val externalDrawNo: Int? = null,

        @SerializedName("dividends")
        val dividends: List<Dividen>? = null,

        @SerializedName("drawDate")
        val drawDate: Long? = null,

        @SerializedName("gameType")
        val gameType: String? = null
) : BaseModel()
