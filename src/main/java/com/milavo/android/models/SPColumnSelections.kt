/*
 * Holds one column's selection strings in a mutable list that starts empty.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class SPColumnSelections(
    var selections: ArrayList<String> = arrayListOf<String>()
) : BaseModel()
