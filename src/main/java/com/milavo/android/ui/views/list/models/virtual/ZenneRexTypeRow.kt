package com.milavo.android.ui.views.list.models.virtual

import base.BaseFragment2
import app.list.ListItem
import app.resources3.ResourceIdsPrimary

/**
 * isNewType defaults to false, so callers only pass it for new types.
 */
class ZenneRexTypeRow(
    val title: String,
    val imageResource: Int,
    val sportType: String,
    val isNewType: Boolean = false
) : BaseFragment2(), ListItem {

    override fun layoutId(): Int = ResourceIdsPrimary.virtual_sport_type_row
}
