/*
 * Pairs current and new password, both nullable and defaulting to null, extending ApiParameter.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

data class RefreshPasswordRequest(
    @SerializedName("currentPassword")
    val currentPassword : String? = null,

    @SerializedName("newPassword")
    val newPassword : String? = null
) : ApiParameter()
