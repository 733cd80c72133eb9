/*
 * Wraps SportInfo entries under data, a list left null when nothing is supplied.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.statistic.SportInfo
import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

class LiveScoreSportInfo(
    var data: ArrayList<SportInfo>? = null
) : BaseModel()
