/*
 * Holds a promocode's single field, a nullable message string.
 */
package com.milavo.domain.model.content

data class PromocodeModel(
    val message: String?
)
