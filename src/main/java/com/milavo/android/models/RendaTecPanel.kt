/*
 * Holds two optional integer lists read from the JSON keys selections and secondSelections, with
 * equality and hashing over both.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class RendaTecPanel(
    @SerializedName("selections")
    var selections: List<Int>? = null,
    @SerializedName("secondSelections")
    var secondSelections: List<Int>? = null
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RendaTecPanel) return false

        // Lists are compared element by element in order, so [1,2] and [2,1] differ, and null
        // equals only null.
        if (selections != other.selections) return false
        if (secondSelections != other.secondSelections) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0. Example: selections [1] hashes to 32, and with a null second
        // list the result is 31*32 = 992.
        var result = selections?.hashCode() ?: 0
        result = 31 * result + (secondSelections?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RendaTecPanel(selections=$selections, secondSelections=$secondSelections)"
    }
}
