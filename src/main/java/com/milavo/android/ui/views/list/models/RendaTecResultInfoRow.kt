package com.milavo.android.ui.views.list.models

import result.ResultInfo

/**
 * Holds a single ResultInfo for a RendaTec results row.
 */
data class RendaTecResultInfoRow(
    val info: ResultInfo
)
