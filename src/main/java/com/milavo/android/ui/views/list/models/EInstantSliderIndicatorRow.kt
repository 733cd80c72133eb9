/*
 * Describes one slider indicator entry for a list: an optional number plus an enabled flag, drawn
 * with its own row layout.
 */
package com.milavo.android.ui.views.list.models

import app.list.ListItem
import app.resources3.ResourceIdsPrimary

data class EInstantSliderIndicatorRow(
    val number: Int?,
    val isEnabled: Boolean
) : ListItem {

    /**
     * A null number becomes the text "null" through Kotlin's toString on a nullable.
     */
    val numberText: String
        get() {
            return number.toString()
        }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.eInstantSliderIndicatorRow
    }
}
