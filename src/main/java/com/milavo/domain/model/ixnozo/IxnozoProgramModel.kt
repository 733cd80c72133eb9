/*
 * Pairs a nullable formatted expected-win string with a nullable drawSeconds value.
 */
package com.milavo.domain.model.ixnozo

data class IxnozoProgramModel(
    val expectedWinFormatted: String?,
    val drawSeconds: Long?,
)
