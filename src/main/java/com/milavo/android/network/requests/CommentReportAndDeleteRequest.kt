/*
 * Pairs a comment id with a coupon id for a comment report or delete call, and compares instances
 * by both values.
 */
package com.milavo.android.network.requests

class CommentReportAndDeleteRequest(
    val commentId: String? = null,

    val couponId: String? = null,

) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentReportAndDeleteRequest) return false

        if (commentId != other.commentId) return false
        if (couponId != other.couponId) return false

        return true
    }

    /**
     * Example: both ids null give 0, and with only couponId set the result is couponId's own
     * hashCode, since 31 × 0 adds nothing.
     */
    override fun hashCode(): Int {
        var result = commentId?.hashCode() ?: 0
        result = 31 * result + (couponId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentReportAndDeleteRequest(commentId=$commentId, couponId=$couponId)"
    }
}
