/*
 * Holds an avatar's id, path and integer order, each left null when its key is missing.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class SocialAvatarResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("path")
    var path: String? = null,

    @SerializedName("order")
    var order: Int? = null
)
