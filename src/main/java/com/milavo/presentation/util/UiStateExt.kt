/*
 * Adds chainable handlers that run only for the matching UiState case and return the same state,
 * plus converters mapping each Resource case to its UiState counterpart.
 */
package com.milavo.presentation.util

import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError

inline fun <T> UiState<T>.onSuccess(action: (T) -> Unit): UiState<T> {
    if (this is UiState.Success) action(data)
    return this
}

inline fun <T> UiState<T>.onError(action: (UIError) -> Unit): UiState<T> {
    if (this is UiState.Error) action(uiError)
    return this
}

inline fun <T> UiState<T>.onLoading(action: (progress: Long) -> Unit): UiState<T> {
    if (this is UiState.Loading) action(progress)
    return this
}

/**
 * Only Success data passes through transform; Error and Loading carry their fields over unchanged,
 * so only the result type changes.
 */
fun <T, R> Resource<T>.toUiState(transform: (T) -> R): UiState<R> = when (this) {
    is Resource.Success -> UiState.Success(transform(this.data))
    is Resource.Error -> UiState.Error(this.uiError)
    is Resource.Loading -> UiState.Loading(this.progress)
}

fun <T> Resource<T>.toUiState(): UiState<T> = when (this) {
    is Resource.Success -> UiState.Success(this.data)
    is Resource.Error -> UiState.Error(this.uiError)
    is Resource.Loading -> UiState.Loading(this.progress)
}
fun Resource.Error.toUiState() = UiState.Error(this.uiError)
