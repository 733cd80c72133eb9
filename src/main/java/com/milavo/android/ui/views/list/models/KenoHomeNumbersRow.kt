/*
 * Describes one keno number cell for the home screen: an optional number and a flag marking it as
 * a cold number.
 */
package com.milavo.android.ui.views.list.models

import app.list.ListItem
import app.resources3.ResourceIdsPrimary

data class KenoHomeNumbersRow(
    val number: Int?,
    val isColdNumber: Boolean
) : ListItem {

    val numberText: String
        get() {
            return number.toString()
        }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.kenoHomeNumbersRow
    }
}
