/*
 * Subclass of BaseModel that carries no data; its only field defaults to null.
 */
package com.milavo.domain.model.base

data class EmptyModel(
    val temp: Unit? = null
):BaseModel()
