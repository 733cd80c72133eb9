/*
 * Maps an author record from JSON, reading each field from either a short key or its long
 * alternate, so both payload shapes fill the same object.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * When Gson serializes this class it writes the short keys, and every field is nullable.
 */
data class Author(
    @SerializedName(value = "i",alternate = ["id"] ) val id: Int? = null,
    @SerializedName(value = "ui",alternate = ["userId"] ) val authorId: Int? = null,
    @SerializedName(value = "n",alternate = ["firstName"] ) val firstName: String? = null,
    @SerializedName(value = "s",alternate = ["lastName"] ) val lastName: String? = null,
    @SerializedName(value = "d",alternate = ["description"] ) val description: String? = null,
    @SerializedName(value = "p",alternate = ["profilePhoto"]) val imgUrl: String? = null
)
