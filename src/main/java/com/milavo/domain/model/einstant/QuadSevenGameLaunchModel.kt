/*
 * Holds a single nullable authUrl, so callers must handle it being absent.
 */
package com.milavo.domain.model.einstant

data class QuadSevenGameLaunchModel(
    val authUrl: String?
)
