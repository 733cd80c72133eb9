/*
 * Holds one variant's two number lists and builds its labels.
 */
package com.milavo.android.models

data class IxnozoVariantData(
    val index : Int,
    val numbersA : List<Int> = emptyList(),
    val numbersB : List<Int> = emptyList(),
) {
    /**
     * Labels count from one, so index 0 gives "A1 -".
     */
    fun getNameVariantA () = "A${(index + 1)} -"
    fun getNameVariantB () = "B${(index + 1)} -"
}
