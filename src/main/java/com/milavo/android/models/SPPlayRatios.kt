/*
 * Holds the play ratios for all events and returns one event's ratios as a three-element array in
 * choice-index order.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SPPlayRatios(
    @SerializedName("events")
    @Expose val eventPlayRatios: ArrayList<SPEventPlayRatios>? = null
) : BaseModel() {

    fun getEventRatios(eventNo: Int): IntArray {
        val eventRatios = eventPlayRatios?.find { it.no == eventNo }

        if (eventRatios != null) {
            return intArrayOf(eventRatios.getChoice0(), eventRatios.getChoice1(), eventRatios.getChoice2())
        }

        // An unknown event number or a missing list gives zeros rather than null, and a duplicate
        // event number resolves to its first entry.
        return intArrayOf(0, 0, 0)
    }
}
