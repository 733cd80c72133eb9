/*
 * Holds one announcement whose id, title, content and status are read-only and default to null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class ImportantAnnouncementResponse(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val status: String? = null
) : BaseModel()
