/*
 * Describes one menu entry, which can carry a mutable list of sub-entries.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

data class MenuItemModel(
    val name: String? = null,
    val isNewFooter : Boolean?,
    val isCountFooter:Boolean?,
    val path: String? = null,
    val target: String? = null,
    val isLogin: Boolean? = null,
    val likeSub: Boolean = true,
    val infoRow: Boolean = false,
    var subMenu : ArrayList<SubMenuItemModel>? = null,
) : BaseModel()
