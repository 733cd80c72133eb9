/*
 * Carries one draw of a ticket as Gson reads it from the named JSON keys: timing, status,
 * earnings, multiplier and both winning-number lists. Each field is nullable because any key may
 * be absent.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Only three of the nine parameters have defaults, so building this in Kotlin requires passing the
 * other six.
 */
data class KenoEkspresTicketDrawResponseModel(
    @SerializedName("drawDate")
    val drawDate: Long?,

    @SerializedName("drawNo")
    val drawNo: Long?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("earnings")
    val earnings: Double?,

    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier: Long?,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,

    @SerializedName("sellEndDate")
    val sellEndDate: Long?,

    @SerializedName("winningNumbers")
    val winningNumbers: List<Int?>? = null,

    @SerializedName("secondWinningNumbers")
    val secondWinningNumbers: List<Int?>? = null,



) : BaseModel()
