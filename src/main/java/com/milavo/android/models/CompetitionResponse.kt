/*
 * Binds the plain "id" and "name" JSON keys; neither has a default.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class CompetitionResponse(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?
)
