/*
 * Carries a coupon id and comment text for posting a comment, with equality over both fields.
 */
package com.milavo.android.network.requests

class CommentRequest(

    val couponId: String? = null,

    val comment: String? = null,

) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentRequest) return false

        if (couponId != other.couponId) return false
        if (comment != other.comment) return false

        return true
    }

    /**
     * A null field contributes 0, so two all-null requests hash alike and compare equal.
     */
    override fun hashCode(): Int {
        var result = couponId?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentRequest(couponId=$couponId, comment=$comment)"
    }
}
