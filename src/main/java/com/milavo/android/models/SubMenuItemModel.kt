/*
 * One nested menu entry; only imgSource is reassignable.
 */
package com.milavo.android.models

/**
 * isNewFooter has no default.
 */
data class SubMenuItemModel(
    val name: String? = null,
    val target: String? = null,
    val path: String? = null,
    var imgSource: String? = null,
    val isNewFooter: Boolean?,
    val code: String? = null
)
