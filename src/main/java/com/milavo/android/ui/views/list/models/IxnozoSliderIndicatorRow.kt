/*
 * Describes one slider indicator entry whose only state is whether it is enabled.
 */
package com.milavo.android.ui.views.list.models

import app.list.ListItem
import app.resources3.ResourceIdsPrimary

data class IxnozoSliderIndicatorRow(
    val isEnabled: Boolean
) : ListItem {

    override fun layoutId(): Int {
        return ResourceIdsPrimary.ixnozoSliderIndicatorRow
    }
}
