/*
 * Pairs an optional game name with an optional integer time.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class NsoftGameTime(val game: String? = null, val time: Int? = null): BaseModel()
