/*
 * Identifies a favourite market by its type and subtype pair, and compares and hashes on both
 * values.
 */
package com.milavo.android.models

data class FavoriteLocalMarket(
    var marketType: Int,
    var marketSubType: Int
) {
    override fun equals(other: Any?): Boolean {
        if (other !is FavoriteLocalMarket) return false
        return marketType == other.marketType && marketSubType == other.marketSubType
    }

    override fun hashCode(): Int {
        // Example: type 2 and subtype 5 give 2*31+5 = 67.
        return marketType * 31 + marketSubType
    }

    override fun toString(): String {
        return "FavoriteLocalMarket(marketType=$marketType, marketSubType=$marketSubType)"

    }
}
