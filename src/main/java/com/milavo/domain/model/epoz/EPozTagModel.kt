/*
 * Pairs a tag name with a visibility flag, and either value may be null.
 */
package com.milavo.domain.model.epoz

data class EPozTagModel(
    val name: String?,
    val visible: Boolean?
)
