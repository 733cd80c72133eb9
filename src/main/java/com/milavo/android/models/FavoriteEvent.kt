/*
 * Marks an event as a favourite. Instances with the same sgId compare equal and hash alike, so
 * hashed sets keep one favourite per sgId.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class FavoriteEvent(
    @JvmField val sgId: Int,
    var sportType: String? = null,
    @JvmField var endDate: Long = 0L
) : BaseModel() {

    /**
     * For callers that know only the id: sportType stays null and endDate stays 0.
     */
    constructor(sgId: Int) : this(sgId, null, 0L)

    // Identity is based on the event id only
    override fun equals(other: Any?): Boolean {
        return if (other is FavoriteEvent) other.sgId == sgId else false
    }

    override fun hashCode(): Int = sgId

    override fun toString(): String {
        return "FavoriteEvent(sgId=$sgId, sportType=$sportType, endDate=$endDate)"
    }


}
