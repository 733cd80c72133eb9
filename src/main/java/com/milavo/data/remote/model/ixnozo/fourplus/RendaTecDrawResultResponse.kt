/*
 * Holds one draw's result as Gson maps it from JSON: its id, external draw number, date as a Long,
 * the main and second winning number lists, and the dividends. Each field defaults to null when
 * its key is absent.
 */
package com.milavo.data.remote.model.ixnozo.fourplus

import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

data class RendaTecDrawResultResponse(

    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null,

    @SerializedName("winningNumbers")
    val winningNumbers: List<Int>? = null,

    @SerializedName("secondWinningNumbers")
    val secondWinningNumbers: List<Int>? = null,

    @SerializedName("dividends")
    val dividends: List<Dividen>? = null,

    ) : BaseModel() {


    fun formatDrawDate(pattern: String = "dd.MM.yyyy"): String {
        return ""
    }


}
