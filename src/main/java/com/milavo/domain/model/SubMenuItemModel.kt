/*
 * Holds one submenu entry with nullable fields; only isNewFooter has no default, so constructor
 * calls must supply it.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel

data class SubMenuItemModel(
    val name: String? = null,
    val target: String? = null,
    val path: String? = null,
    var imgSource: String? = null,
    val isNewFooter: Boolean?,
    val code: String? = null,
    val rootMenuTitle: String? = null
) : BaseModel()
