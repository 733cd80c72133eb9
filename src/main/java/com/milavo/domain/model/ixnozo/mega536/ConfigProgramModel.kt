/*
 * Carries two optional integer draw settings, both null unless supplied.
 */
package com.milavo.domain.model.ixnozo.mega536

data class ConfigProgramModel(
    val drawSeconds: Int? = null,
    val externalDrawNo: Int? = null,
)
