/*
 * Holds one nullable URL, so Kotlin makes callers null-check it before use.
 */
package com.milavo.domain.model.einstant

data class EInstantGameLaunchModel(
    val url: String?
)
