/*
 * Describes one sport tab, built by chaining the setter methods, each of which returns the same
 * instance. Equality and hashing use only sportType, bettingPhase and eventCount, so tabs that
 * differ only in name, icon, separator or favorite flag compare equal.
 */
package com.milavo.android.models

class VeldeRioTabItemData {
    @JvmField
    var sportType: String? = null
    var bettingPhase = 0
    var eventCount = 0
    var sportName: String? = null
    var iconPath: String? = null
    var iconResId: Int? = null
    @JvmField
    var hasSeparator = false
    @JvmField
    var favorite = false

    fun setSportType(sportType: String?): VeldeRioTabItemData {
        this.sportType = sportType
        return this
    }

    fun withBettingPhase(bettingPhase: Int): VeldeRioTabItemData {
        this.bettingPhase = bettingPhase
        return this
    }

    fun withEventCount(eventCount: Int): VeldeRioTabItemData {
        this.eventCount = eventCount
        return this
    }

    fun withSportName(sportName: String?): VeldeRioTabItemData {
        this.sportName = sportName
        return this
    }

    fun withIconPath(path: String?): VeldeRioTabItemData {
        iconPath = path
        return this
    }

    fun withIconResId(resId: Int?): VeldeRioTabItemData {
        iconResId = resId
        return this
    }

    fun setFavorite(favorite: Boolean): VeldeRioTabItemData {
        this.favorite = favorite
        return this
    }

    /**
     * For example, two items with the same sport type and phase but eventCount 3 and 4 are
     * unequal, while a change to favorite alone leaves them equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is VeldeRioTabItemData) return false

        return bettingPhase == other.bettingPhase
                && sportType == other.sportType
                && eventCount == other.eventCount
    }

    /**
     * Uses the same three fields as equals; with a null sportType, bettingPhase 1 and eventCount
     * 2, the result is 31 * (31 * 0 + 1) + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = sportType?.hashCode() ?: 0
        result = 31 * result + bettingPhase
        result = 31 * result + eventCount
        return result
    }

    override fun toString(): String {
        return "VeldeRioTabItemData(sportType=$sportType, bettingPhase=$bettingPhase, eventCount=$eventCount, sportName=$sportName, iconPath=$iconPath, hasSeparator=$hasSeparator, favorite=$favorite)"
    }
}
