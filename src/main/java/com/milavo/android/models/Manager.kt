/*
 * Holds a manager's id and several name forms, defaulting to zero or null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class Manager(
    var id: Int = 0,
    var name: String? = null,
    var knownName: String? = null,
    var middleName: String? = null
) : BaseModel()
