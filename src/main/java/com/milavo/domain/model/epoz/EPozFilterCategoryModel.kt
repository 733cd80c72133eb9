/*
 * Describes one filter category by id, icon url, name and status, with every field non-null.
 */
package com.milavo.domain.model.epoz

data class EPozFilterCategoryModel(
    val id: Int,
    val iconUrl: String,
    val name: String,
    val status: String
)
