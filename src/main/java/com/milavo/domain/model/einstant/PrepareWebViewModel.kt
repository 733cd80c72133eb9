/*
 * Holds a single nullable URL, so callers must handle it being absent.
 */
package com.milavo.domain.model.einstant

data class PrepareWebViewModel(
    val url: String?
)
