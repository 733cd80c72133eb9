/*
 * Holds the Gson-deserialized data for the most recently resulted draw and derives display values
 * from it. Each helper reads only the immutable constructor fields, so the helpers can be called
 * in any order. The number helper merges the two winning-number lists. The title and date helpers
 * format drawDate through DateUtils.formatTimestamp and fall back to "-" when drawDate is absent.
 */
package com.milavo.android.network.responses

import app.util.DateUtils
import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

data class KenoEkspresLastResultedDrawResponse(
    @SerializedName("drawId")
    val drawId: Int? = null,
    @SerializedName("winningNumbers")
    val winningNumbers: List<Int>? = null,
    @SerializedName("secondWinningNumbers")
    val secondWinningNumbers: List<Int>? = null,
    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier: Int? = null,
    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,
    @SerializedName("dividends")
    val dividends: List<Dividen>? = null,
    @SerializedName("drawDate")
    val drawDate: Long? = null,
    @SerializedName("gameType")
    val gameType: String? = null,
) : BaseModel() {

    /**
     * Appends winningNumbers first, then secondWinningNumbers, into a new list. A null list adds
     * nothing, and duplicates are kept. For example, [3, 7] and [7, 9] give [3, 7, 7, 9], and both
     * null give an empty list.
     */
    fun getCombinedWinningNumbers(): List<Int> {
        val combinedList = mutableListOf<Int>()
        winningNumbers?.forEach { number -> combinedList.add(number) }
        secondWinningNumbers?.forEach { second -> combinedList.add(second) }
        return combinedList
    }


    /**
     * Only drawDate decides between the formatted title and "-". The title joins externalDrawNo
     * with the date and time of the draw.
     */
    fun getDrawTitle(): String {
        drawDate?.let {
            return "$externalDrawNo - ${
                DateUtils.formatTimestamp(it, "dd.MM.yyyy - HH:mm")
            }"
        }
        return "-"
    }

    /**
     * The pattern defaults to day.month.year, and callers can pass any other DateUtils pattern.
     */
    fun getFormatDrawDate(pattern:String="dd.MM.yyyy"): String {
        drawDate?.let {
            return  DateUtils.formatTimestamp(it,pattern)
        }
        return "-"
    }

}
