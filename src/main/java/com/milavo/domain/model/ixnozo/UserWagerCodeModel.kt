/*
 * Describes a user wager code with its id, game type, code, name, validTo and combinations, each
 * optional.
 */
package com.milavo.domain.model.ixnozo

import com.milavo.core.enums.DrawGameType

data class UserWagerCodeModel(
    val id: Int? = null,
    val gameType: DrawGameType? = null,
    val code: String? = null,
    val name: String? = null,
    val validTo: Long? = null,
    val combinations: Int? = null,
)
