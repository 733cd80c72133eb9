/*
 * Plain holder pairing an index and title with a nullable list of game UI models.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel

data class ZenneRexMain(
    val index: Int,
    val title: String,
    val zenneRexGameList: List<ZenneRexGameUiModel>?
) : BaseModel()
