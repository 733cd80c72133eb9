/*
 * One player entry; positionId defaults to 999, so an entry without one sorts after lower ids in
 * sortStartingList.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class Starting(
    var positionShortName: String? = null,
    var position: String? = null,
    var shirtNumber: Int = 0,
    var positionId: Int = 999,
    var shortName: String? = null,
    var middleName: String? = null,
    var name: String? = null,
    var id: Int = 0
) : BaseModel()
