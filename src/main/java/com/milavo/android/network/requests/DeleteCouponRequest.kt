/*
 * Holds one optional coupon id for a delete-coupon call; equality, hashing and toString depend on
 * that field alone.
 */
package com.milavo.android.network.requests

class DeleteCouponRequest(
    val sgCouponId: String? = null
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCouponRequest) return false

        // Two requests are equal exactly when their ids match, and two null ids also count as a
        // match.
        if (sgCouponId != other.sgCouponId) return false

        return true
    }

    override fun hashCode(): Int {
        val result = sgCouponId?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DeleteCouponRequest(sgCouponId=$sgCouponId)"
    }
}
