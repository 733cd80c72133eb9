/*
 * Question-and-answer entry with a priority; all three fields are nullable.
 */
package com.milavo.domain.model.content

data class ContentFaqModel(
    val priority: Int?,
    val title: String?,
    val solution: String?,
)
