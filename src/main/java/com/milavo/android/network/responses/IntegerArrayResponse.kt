/*
 * Holds a nullable, reassignable list of integers under data, null until set.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class IntegerArrayResponse(
    var data: ArrayList<Int>? = null
) : BaseModel()
