/*
 * Holds one outcome's number and odd, read from the keys "on" and "od".
 */
package com.milavo.android.models.socket

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocketOutcome(
        @JvmField
        @SerializedName("on")
        var no: Int = 0,
        @JvmField
        @SerializedName("od")
        var odd: Float = 0f
) : BaseModel() {
    override fun hashCode(): Int {
        // For example, no = 2 gives 62 plus the hash of odd. Equal number and odd always give
        // equal hashes.
        return no * 31 + odd.hashCode()
    }
}
