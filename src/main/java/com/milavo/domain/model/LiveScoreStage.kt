/*
 * Holds a stage id and name; every field has a default value.
 */
package com.milavo.domain.model

data class LiveScoreStage(
    val id: Int = 0,
    val name: String = ""
)
