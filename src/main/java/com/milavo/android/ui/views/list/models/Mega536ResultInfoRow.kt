package com.milavo.android.ui.views.list.models

import result.ResultInfo

/**
 * Holds a single ResultInfo for a Mega536 results row.
 */
data class Mega536ResultInfoRow(
    val info: ResultInfo
)
