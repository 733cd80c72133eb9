package com.milavo.android.utils.helpers

/**
 * The "item_category" that AnalyticsTracker reports for an event: in-play events (phase 1) are
 * "LiveMatch" and all others "PreMatch", the same values trackCouponEvents sends. The betting type
 * name travels separately as "item_category2".
 */
object ItemCategoryResolver {
    fun resolve(bettingPhase: Int, bettingTypeName: String?): String =
        if (bettingPhase == 1) "LiveMatch" else "PreMatch"
}
