package com.milavo.domain.util

sealed class Resource<out T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val uiError: UIError) : Resource<Nothing>()
    /**
     * Carries no data, so through out T it fits any Resource<T>.
     */
    data class Loading(val progress: Long = 0) : Resource<Nothing>()
}
