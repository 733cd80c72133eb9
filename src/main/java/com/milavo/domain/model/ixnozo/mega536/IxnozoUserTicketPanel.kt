/*
 * Describes one ticket panel as two optional integer lists, serialized by Gson under names
 * matching the properties.
 */
package com.milavo.domain.model.ixnozo.mega536

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Either list stays null when not provided.
 */
data class IxnozoUserTicketPanel(
    @SerializedName("selections")
    val selections: ArrayList<Int>? = null,
    @SerializedName("secondSelections")
    val secondSelections: ArrayList<Int>? = null
) : BaseModel()
