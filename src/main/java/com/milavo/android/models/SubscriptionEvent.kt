/*
 * Stores a subscribed event id with a date; equality and hashing use eventId only, so entries
 * differing in date still count as duplicates.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import java.util.Date

// The default date is the current time shifted four hours ahead.
data class SubscriptionEvent(
    @JvmField val date: Long = Date().time + (1000 * 3600 * 4), @JvmField val eventId: Int
) : BaseModel() {
    /**
     * Lets Java callers pass only eventId, since Kotlin default arguments aren't visible from Java
     * here.
     */
    constructor(eventId: Int) : this(Date().time + (1000 * 3600 * 4), eventId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionEvent) return false

        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId
    }
}
