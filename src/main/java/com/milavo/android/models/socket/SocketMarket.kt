/*
 * Describes one market received over the socket. Gson binds its fields to short JSON keys, and
 * JvmField lets Java code read each property as a plain field. Outcomes stay as socket objects
 * until getOutcomes converts them.
 */
package com.milavo.android.models.socket

import com.milavo.android.models.Outcome
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocketMarket(
        @JvmField
        @SerializedName("mi")
        val marketId: Int = 0,
        @JvmField
        @SerializedName("mv")
        val marketVersion: Int?,
        @JvmField
        @SerializedName("ms")
        val marketStatus: Int?,
        @JvmField
        @SerializedName("mcc")
        val mbc: Int?,
        @JvmField
        @SerializedName("sub")
        val subType: Int?,
        @JvmField
        @SerializedName("t")
        val type: Int?,
        @JvmField
        @SerializedName("mov")
        val mov: String?,
        @JvmField
        @SerializedName("out")
        val outcomes: List<SocketOutcome>? = null
) : BaseModel() {

    // Converts the socket outcomes into app outcomes carrying only number and odd.
    fun getOutcomes(): List<Outcome> {
        // A null outcome list gives an empty list, not null, so callers need no null check. Each
        // call builds new Outcome objects.
        return outcomes?.map { socketOutcome ->
            Outcome().apply {
                no = socketOutcome.no
                odd = socketOutcome.odd
            }
        } ?: emptyList()
    }

    fun hasOutcomes(): Boolean {
        // True only when the list is non-null and has at least one element.
        return !outcomes.isNullOrEmpty()
    }
}
