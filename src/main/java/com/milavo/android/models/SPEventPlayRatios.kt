/*
 * Holds the per-choice ratios for one event number and looks them up by choice name.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SPEventPlayRatios(
    @JvmField
    @SerializedName("no")
    val no: Int = 0,
    @JvmField
    @SerializedName("selections")
    val selections: List<SPChoicePlayRatio>? = null
) : BaseModel() {

    private fun getRatioBySelectionName(selectionName: String): Int {
        // The first entry with a matching name wins, and a missing list or no match gives 0.
        return selections?.firstOrNull { it.name == selectionName }?.ratio ?: 0
    }

    /**
     * The choice indexes map to names as in SPEventChoices: 0 to "1", 1 to "0", and 2 to "2".
     */
    fun getChoice0(): Int {
        return getRatioBySelectionName("1")
    }

    fun getChoice1(): Int {
        return getRatioBySelectionName("0")
    }

    fun getChoice2(): Int {
        return getRatioBySelectionName("2")
    }
}
