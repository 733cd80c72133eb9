package com.milavo.domain.model.epoz

import com.milavo.domain.model.einstant.BingoGameLaunchModel

/**
 * Result of the EPoz pre-launch flow.
 * A hit carries the launch url and an optional BingoGameLaunchModel.
 */
sealed class PreLaunchResult {
    /**
     * config defaults to null, so a Hit may carry only the url.
     */
    data class Hit(
        val url: String,
        val config: BingoGameLaunchModel? = null
    ) : PreLaunchResult()

    object Miss : PreLaunchResult()
    data class Failed(val error: Throwable) : PreLaunchResult()
}
