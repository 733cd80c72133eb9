/*
 * Holds draw timing and hot and cold number lists, all defaulting to null; isKenoProgramNull has
 * no default and must always be supplied.
 */
package com.milavo.domain.model.keno

data class EkspresKenoConfigModel(
    val drawSeconds: Int? = null,
    val drawDate: Long? = null,
    val externalDrawNo: Int? = null,
    val coldNumbers: List<Int>? = null,
    val hotNumbers: List<Int>? = null,
    val isKenoProgramNull: Boolean
)
