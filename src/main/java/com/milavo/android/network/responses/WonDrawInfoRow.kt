/*
 * Wraps a won-draw UI model so a data-binding list can show it as one row.
 */
package com.milavo.android.network.responses

import androidx.databinding.BaseObservable
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import com.milavo.presentation.remote.model.keno.WonDrawInfoUiModel

data class WonDrawInfoRow(val item: WonDrawInfoUiModel) : BaseObservable(),ListItem{

    /**
     * The list uses this id to pick the row layout that binds this item.
     */
    override fun layoutId(): Int {
       return ResourceIdsPrimary.wonDrawInfoRow
    }
}
