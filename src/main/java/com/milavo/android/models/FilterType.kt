/*
 * Holds one filter option's check state, name, event count, flag, date, league id, priority, flag
 * URL and type. Equality and hashing use all nine fields.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

import java.util.Date

data class FilterType(
    var isChecked: Boolean = false,
    var filterName: String? = null,
    var eventCount: Int = 0,
    var mbc: Boolean? = null,
    var eventDate: Date? = null,
    var eventLeagueId: Int = 0,
    var priority: Int = 0,
    var flagUrl: String? = null,
    var filterType: String? = null,
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        // A matching reference returns early without comparing the fields.
        if (this === other) return true
        if (other !is FilterType) return false

        // isChecked takes part in equality, so checking or unchecking a filter makes it unequal to
        // a copy taken before the change.
        if (isChecked != other.isChecked) return false
        if (filterName != other.filterName) return false
        if (eventCount != other.eventCount) return false
        if (mbc != other.mbc) return false
        if (eventDate != other.eventDate) return false
        if (eventLeagueId != other.eventLeagueId) return false
        if (priority != other.priority) return false
        if (flagUrl != other.flagUrl) return false
        if (filterType != other.filterType) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with multiplier 31, and integer overflow wraps.
        // Null fields and zero ints add 0, so a default instance's hash is the isChecked hash
        // scaled by 31 for each later field.
        var result = isChecked.hashCode()
        result = 31 * result + (filterName?.hashCode() ?: 0)
        result = 31 * result + eventCount
        result = 31 * result + (mbc?.hashCode() ?: 0)
        // All fields are mutable, and eventDate is a mutable Date. Changing any of them after the
        // object is stored in a hashed collection changes its hash and strands the entry.
        result = 31 * result + (eventDate?.hashCode() ?: 0)
        result = 31 * result + eventLeagueId
        result = 31 * result + priority
        result = 31 * result + (flagUrl?.hashCode() ?: 0)
        result = 31 * result + (filterType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterType(isChecked=$isChecked, filterName=$filterName, eventCount=$eventCount, mbc=$mbc, eventDate=$eventDate, eventLeagueId=$eventLeagueId, priority=$priority, flagUrl=$flagUrl, filterType=$filterType)"
    }

}
