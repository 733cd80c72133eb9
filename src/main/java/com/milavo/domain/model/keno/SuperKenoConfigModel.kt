/*
 * Keno game settings; isKenoProgramNull must always be passed, and every other field defaults to
 * null.
 */
package com.milavo.domain.model.keno

data class SuperKenoConfigModel(
    val drawSeconds: Int? = null,
    val externalDrawNo: Int? = null,
    val coldNumbers: List<Int>? = null,
    val hotNumbers: List<Int>? = null,
    val isKenoProgramNull: Boolean
)
