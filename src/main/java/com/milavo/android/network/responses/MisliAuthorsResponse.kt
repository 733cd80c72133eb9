/*
 * Maps an author entry whose JSON uses one- and two-letter keys onto readable property names;
 * every field is optional and defaults to null.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class MisliAuthorsResponse(
    @SerializedName("i")
    val id: String? = null,
    @SerializedName("ui")
    val authorId : String ?= null,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("s")
    val surname: String? = null,
    @SerializedName("p")
    val imgUrl: String? = null,
    @SerializedName("d")
    val description: String? = null,
    @SerializedName("pr")
    val priority: Int? = null
)
