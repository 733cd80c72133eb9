/*
 * Holds a standings table heading, and whether it is the first one, for the
 * standing_table_title_row layout.
 */
package com.milavo.android.ui.views.list.models

import androidx.databinding.BaseObservable
import app.list.ListItem
import app.resources3.ResourceIdsPrimary

class StandingTableTitleRow @JvmOverloads constructor(
    title: String,
    isFirstTitle: Boolean = false
): BaseObservable(), ListItem {
    val title = title
    val isFirstTitle = isFirstTitle

    override fun layoutId() = ResourceIdsPrimary.standing_table_title_row
}
