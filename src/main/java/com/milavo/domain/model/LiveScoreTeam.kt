/*
 * Holds team identity with two ids; only shortName may be null.
 */
package com.milavo.domain.model

data class LiveScoreTeam(
    val id: Int = 0,
    val name: String = "",
    val shortName: String? = null,
    val broadageId: Int = 0
)
