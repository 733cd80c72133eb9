/*
 * Returns a new list ordered by positionId, with ties broken by shirtNumber; the receiver list is
 * not reordered.
 */
@file:JvmName("StartingKt")

package com.milavo.android.models

fun ArrayList<Starting>.sortStartingList(): ArrayList<Starting> = ArrayList(
    this.sortedWith(
        compareBy(
            { it.positionId },
            { it.shirtNumber }
        )
    )
)
