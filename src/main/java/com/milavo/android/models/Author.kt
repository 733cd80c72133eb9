/*
 * Carries an author's id, names and image URL; Gson maps them from the one-letter keys i, n, s and
 * p.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("i")
    var id: Int = 0,
    @JvmField
    @SerializedName("n")
    var firstName: String? = null,
    @JvmField
    @SerializedName("s")
    var lastName: String? = null,
    @JvmField
    @SerializedName("p")
    var imageURL: String? = null
) : BaseModel()
