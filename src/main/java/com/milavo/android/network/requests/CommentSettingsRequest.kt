/*
 * Holds two nullable comment flags; in equality null differs from false, so an unset flag doesn't
 * match an explicit false.
 */
package com.milavo.android.network.requests

class CommentSettingsRequest(
    val commentDisabled: Boolean? = null,

    val commentLimited: Boolean? = null
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentSettingsRequest) return false

        if (commentDisabled != other.commentDisabled) return false
        if (commentLimited != other.commentLimited) return false

        return true
    }

    /**
     * Boolean hashCode is 1231 for true and 1237 for false; example: commentDisabled true and
     * commentLimited null give 31 × 1231 = 38161.
     */
    override fun hashCode(): Int {
        var result = commentDisabled?.hashCode() ?: 0
        result = 31 * result + (commentLimited?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommentSettingsRequest(commentDisabled=$commentDisabled, commentLimited=$commentLimited)"
    }
}
