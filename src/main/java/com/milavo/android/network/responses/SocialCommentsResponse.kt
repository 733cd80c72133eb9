/*
 * Wraps a list of comments read from the JSON key "data", null when absent.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.social.SocialComment
import com.milavo.domain.model.base.BaseModel

data class SocialCommentsResponse(
        val data: ArrayList<SocialComment>? = null
): BaseModel()
