/*
 * Pairs a numeric id with a name; both have defaults, so it builds with no arguments.
 */
package com.milavo.domain.model

data class LiveScoreRound(
    val id: Int = 0,
    val name: String = ""
)
