/*
 * Holds one variant's number list and builds its label.
 */
package com.milavo.android.models

data class Mega536VariantData(
    val index : Int,
    val numbers : List<Int> = emptyList(),
) {
    /**
     * Counts from one, so index 2 gives "3 -".
     */
    fun getVariantName () = "${(index + 1)} -"
}
