/*
 * Picks an event by id and narrows it by an optional market type and subtype, with all three
 * fields driving equality, hashing and toString.
 */
package com.milavo.android.network.requests

class EventMarketsRequest(
    val eventId: Int? = null,
    val marketType: Int? = null,
    val marketSubType: Int? = null
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMarketsRequest) return false

        if (eventId != other.eventId) return false
        if (marketType != other.marketType) return false
        if (marketSubType != other.marketSubType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId?.hashCode() ?: 0
        result = 31 * result + (marketType?.hashCode() ?: 0)
        // An Int's hash is its value, so eventId 1, marketType 2 and marketSubType 3 give (1 * 31
        // + 2) * 31 + 3 = 1026.
        result = 31 * result + (marketSubType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventMarketsRequest(eventId=$eventId, marketType=$marketType, marketSubType=$marketSubType)"
    }
}
