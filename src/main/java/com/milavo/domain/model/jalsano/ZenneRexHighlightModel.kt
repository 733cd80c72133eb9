/*
 * Wraps a single nullable URL returned for a highlight.
 */
package com.milavo.domain.model.jalsano

data class ZenneRexHighlightModel(
    val url: String?,
)
