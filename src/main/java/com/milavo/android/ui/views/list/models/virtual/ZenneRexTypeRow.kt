/*
 * Holds the title, image resource id, sport type and new-type flag for one list row, and reports
 * the layout id that renders it.
 */
package com.milavo.android.ui.views.list.models.virtual

import androidx.databinding.BaseObservable
import app.list.ListItem
import app.resources3.ResourceIdsPrimary

class ZenneRexTypeRow(
    val title: String,
    val imageResource: Int,
    val sportType: String,
    val isNewType: Boolean = false
) : BaseObservable(), ListItem {

    override fun layoutId(): Int = ResourceIdsPrimary.virtual_sport_type_row
}
