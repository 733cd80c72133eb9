/*
 * Wraps the id of the user to block and can expose it as a one-entry map.
 */
package com.milavo.android.network.requests

import java.util.HashMap

class BlockSocialUserRequest(
    val blockedUserId: String? = null,
) : ApiParameter() {
    /**
     * The blockedUserId key is always present; a null id is stored as a null value rather than
     * dropped.
     */
    fun getParameter(): HashMap<String, Any?> {
        return hashMapOf(
            "blockedUserId" to blockedUserId
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockSocialUserRequest) return false

        if (blockedUserId != other.blockedUserId) return false

        return true
    }

    /**
     * Equal instances hash alike, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return blockedUserId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "BlockSocialUserRequest(blockedUserId=$blockedUserId)"
    }
}
