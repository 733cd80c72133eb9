/*
 * Menu entry data; only subMenu can be reassigned, to attach nested entries after construction.
 */
package com.milavo.android.models

import java.util.ArrayList

/**
 * isNewFooter and isCountFooter have no defaults, so every caller must pass them.
 */
data class MenuItemModel(
    val name: String? = null,
    val isNewFooter: Boolean?,
    val isCountFooter: Boolean?,
    val path: String? = null,
    val target: String? = null,
    val isLogin: Boolean? = null,
    val likeSub: Boolean = true,
    val infoRow: Boolean = false,
    var subMenu: ArrayList<SubMenuItemModel>? = null
)
