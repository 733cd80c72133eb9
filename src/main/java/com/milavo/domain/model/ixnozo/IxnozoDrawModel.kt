/*
 * Holds a draw's date, seconds value and external number, which Gson reads from JSON keys of the
 * same names; every field defaults to null.
 */
package com.milavo.domain.model.ixnozo

import com.google.gson.annotations.SerializedName

data class IxnozoDrawModel(
    @SerializedName("drawDate")
    val drawDate: Long? = null,
    @SerializedName("drawSeconds")
    val drawSeconds: Int? = null,
    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null
)
