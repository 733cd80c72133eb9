/*
 * Home and away scores plus status, minute and second, all integers defaulting to zero.
 */
package com.milavo.domain.model

data class LiveScoreScore(
    val homeScore: Int = 0,
    val awayScore: Int = 0,
    val status: Int = 0,
    val minute: Int = 0,
    val second: Int = 0
)
