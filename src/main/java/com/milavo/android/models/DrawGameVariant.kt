/*
 * Draw-game variant; pairNumbers defaults to two empty lists.
 */
package com.milavo.android.models

data class DrawGameVariant constructor(
    val combination: Int,
    val id: Int,
    val numbers: List<Int>,
    val pairNumbers: Pair<List<Int>, List<Int>> = Pair(emptyList(), emptyList()),
)
