/*
 * Gson-mapped token holder whose helper builds a header value from the token type and access
 * token.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthToken(
    @JvmField
    @Expose
    @SerializedName("accessToken")
    var accessToken: String? = null,

    @JvmField
    @Expose
    @SerializedName("refreshToken")
    var refreshToken: String? = null,

    @JvmField
    @Expose
    @SerializedName("tokenType")
    var tokenType: String? = null

) : BaseModel() {

    fun getTokenHeader(): String {
        // Joined with one space: Bearer and abc give Bearer abc; a null part becomes the text
        // null.
        return "$tokenType $accessToken"
    }
}
