/*
 * Wraps a date string as a list item shown with the live-score date-row layout.
 */
package com.milavo.android.ui.views.list.models.livescores

import app.list.ListItem
import app.resources3.ResourceIdsPrimary

class LiveScoreDateRow(val currentDate: String) : ListItem {
    override fun layoutId() = ResourceIdsPrimary.liveScoreDateRow
}
