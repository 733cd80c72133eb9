/*
 * Holds one raffle as Gson reads it. Each property is filled from the JSON key named in its
 * annotation. Every property is nullable with a null default, so a key missing from the payload
 * leaves that property null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * As a data class with var constructor properties, it gets equals, hashCode and copy over every
 * field, so changing a field alters its hash.
 */
data class RaffleDraw(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("ticketPrice") var ticketPrice: Double? = null,
    @SerializedName("ticketCount") var ticketCount: Int? = null,
    @SerializedName("soldTicketCount") var soldTicketCount: Int? = null,
    @SerializedName("ratio") var ratio: Double? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("limitedWinningTickets") var limitedWinningTickets: List<String?>? = null,

    @SerializedName("sellBeginDate") var sellBeginDate: Long? = null,
    @SerializedName("sellEndDate") var sellEndDate: Long? = null,
    @SerializedName("drawDate") var drawDate: Long? = null,
    @SerializedName("cancelDate") var cancelDate: Long? = null,
    @SerializedName("resultDate") var resultDate: Long? = null,

    @SerializedName("createdDate") var createdDate: Long? = null,
    @SerializedName("lastModifiedDate") var lastModifiedDate: Long? = null,
    @SerializedName("dayCountdown") var dayCountdown: Int? = null

) : BaseModel()
