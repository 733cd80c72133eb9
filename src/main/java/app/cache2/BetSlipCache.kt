/*
 * A process-wide singleton holds mutable bet slip state: coupon ids, the bets list, several entry
 * lists, a concurrent map and author responses. updateFromCoupon copies the bets and ids from a
 * coupon response, and reset nulls them again. clearLists empties only the lists and leaves the
 * ids alone.
 */
package app.cache2

import com.milavo.android.network.responses.Bet
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.network.responses.MisliAuthorsCouponResponse

object BetSlipCache {
    var couponId: String? = null
    var preparedCouponId: String? = null
    var pendingState: ButtonType? = null
    var cache: java.util.concurrent.ConcurrentHashMap<Any, Any> = java.util.concurrent.ConcurrentHashMap()
    var entries: ArrayList<Any> = ArrayList()
    var mainEntries: ArrayList<Any>? = ArrayList()
    var pendingEntries: ArrayList<Any>? = ArrayList()
    var extraEntries: ArrayList<Any>? = ArrayList()
    var bets: List<Bet>? = emptyList()

    var source: String = "SYSTEM"
    val history: ArrayList<Any> = ArrayList()

    var authorComments: MisliAuthorCommentsResponse? = null
    var authorCoupon: MisliAuthorsCouponResponse? = null

    /**
     * The nullable lists are skipped when null, and none of them is replaced.
     */
    fun clearLists() {
        entries.clear()
        mainEntries?.clear()
        pendingEntries?.clear()
        extraEntries?.clear()
    }

    fun updateFromCoupon(response: MisliAuthorsCouponResponse) {
        bets = response.bets
        couponId = response.id
        preparedCouponId = response.preparedCouponId
    }

    /**
     * This sets bets to null, not back to its empty starting list, so readers must handle null.
     * The entry lists are left unchanged.
     */
    fun reset() {
        couponId = null
        preparedCouponId = null
        bets = null
    }
}
