/*
 * Wraps one Super Keno number for the super_keno_home_numbers_item layout; numberText is the
 * number's string form, recomputed on each access.
 */
package com.milavo.android.ui.views.list.models

import app.list.ListItem
import app.resources3.ResourceIdsPrimary

data class SuperKenoHomeNumbersRow(val number: Int?): ListItem {
    val numberText: String
        get() = number.toString()
    override fun layoutId(): Int = ResourceIdsPrimary.super_keno_home_numbers_item
}
