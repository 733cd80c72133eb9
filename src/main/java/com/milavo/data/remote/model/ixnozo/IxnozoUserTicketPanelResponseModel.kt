/*
 * Holds a user ticket panel's two optional integer selection lists, which Gson fills from the JSON
 * keys selections and secondSelections.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoUserTicketPanelResponseModel(

    @SerializedName("selections")
    val selections: ArrayList<Int>? = null,

    @SerializedName("secondSelections")
    val secondSelections: ArrayList<Int>? = null

) : BaseModel()
