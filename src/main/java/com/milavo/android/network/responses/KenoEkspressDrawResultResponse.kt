/*
 * Gson fills a keno draw result whose fields all default to null, and two helpers turn the draw
 * timestamp into display text through DateUtils.
 */
package com.milavo.android.network.responses

import app.extensions.orDefault
import app.util.DateUtils
import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

data class KenoEkspressDrawResultResponse(
    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("winningNumbers")
    val winningNumbers: List<Int>? = null,

    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier: Int? = null,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,

    @SerializedName("dividends")
    val dividends: List<Dividen>? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null
) : BaseModel() {
    /**
     * A null drawDate is replaced through orDefault before formatting, so this always returns a
     * string in the given pattern.
     */
    fun formatDrawDate(pattern: String = "dd.MM.yyyy"): String {
        return DateUtils.formatTimestamp(drawDate.orDefault(), pattern)
    }

    /**
     * Recomputed on every read; for example, draw 123 gives "123 - dd.MM.yyyy - HH:mm" with the
     * formatted date.
     */
    val drawTitle: String
        get() {
            return if (drawDate != null) {
                val dateFormatted = DateUtils.formatTimestamp(
                    timestamp = drawDate,
                    format = "dd.MM.yyyy - HH:mm"
                )
                "$externalDrawNo - $dateFormatted"
            } else "-"
        }

}
