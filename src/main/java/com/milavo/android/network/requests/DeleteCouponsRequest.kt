/*
 * Carries an optional parent coupon id and an optional count for deleting coupons, with equality
 * and hashing over both fields in declaration order.
 */
package com.milavo.android.network.requests

class DeleteCouponsRequest(
    val parentCouponId: String? = null,
    val count: Int? = null,
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCouponsRequest) return false

        if (parentCouponId != other.parentCouponId) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentCouponId?.hashCode() ?: 0
        // A null field adds 0, so parentCouponId null with count 5 gives 31 * 0 + 5 = 5.
        result = 31 * result + (count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeleteCouponsRequest(parentCouponId=$parentCouponId, count=$count)"
    }
}
