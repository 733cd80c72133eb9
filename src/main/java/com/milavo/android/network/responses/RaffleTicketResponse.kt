/*
 * Holds a draw's id, name, image, date, purchased count, result status and per-ticket results,
 * each null when absent.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.RaffleTicketResultInfo
import com.google.gson.annotations.SerializedName

/**
 * resultStatus is read from "resultStatus" or its alternate "status"; if both keys appear, Gson
 * keeps whichever comes last.
 */
data class RaffleTicketResponse(
    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("purchasedTicketCount")
    val purchasedTicketCount: Int? = null,

    @SerializedName(alternate = ["status"], value = "resultStatus")
    val resultStatus: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null,

    @SerializedName("ticketResultInfoList")
    val ticketResultInfoList: ArrayList<RaffleTicketResultInfo>? = null
)
