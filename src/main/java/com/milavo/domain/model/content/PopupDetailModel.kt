/*
 * One popup's image, forward link, title and content, each possibly null.
 */
package com.milavo.domain.model.content

data class PopupDetailModel(
    val imageUrl: String?,
    val forwardLink: String?,
    val title: String?,
    val content: String?
)
