/*
 * Keeps one selected id per homepage section, with a flag for whether that selection is active; it
 * lives in memory only.
 */
package com.milavo.android.utils.helpers

import app.coupon.period.HomepageSection
import app.extensions.valueOrDefault
import java.util.EnumMap

object SelectionStateStore
{
    private var selectionMap = EnumMap<HomepageSection, Pair<String, Boolean>>(HomepageSection::class.java)
    var currentId: String? = null
    // Records the id with its flag cleared; storeSelection must be called with true to make
    // isSelected report it.
    fun setSelection(type: HomepageSection, id: String)
    {
        selectionMap[type] = id to false
        storeSelection(id, type, false)
    }

    fun getSelectionId(type: HomepageSection): String?
    {
        return selectionMap[type]?.first
    }

    fun isSelected(id: String?, type: HomepageSection): Boolean
    {
        // The stored id must match and its flag must be set.
        return selectionMap[type]?.first == id &&
            (selectionMap[type]?.second.valueOrDefault())
    }

    fun storeSelection(id: String, type: HomepageSection, selected: Boolean)
    {
        selectionMap[type] = id to selected
    }
}
