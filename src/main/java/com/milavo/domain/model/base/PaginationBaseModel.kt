/*
 * Holds one page of items with nullable paging counts; content defaults to null.
 */
package com.milavo.domain.model.base

data class PaginationBaseModel<T>(
    val content: List<T>? = null,
    val totalPages: Int?,
    val pageNumber: Int?,
    val pageSize: Int?
)
