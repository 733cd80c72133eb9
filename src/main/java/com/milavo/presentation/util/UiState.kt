/*
 * Models a screen state as success with data, loading with progress, or an error.
 */
package com.milavo.presentation.util

import com.milavo.domain.util.UIError

sealed class UiState<out T> {
    data class Success<T>(val data: T) : UiState<T>()
    data class Loading(val progress: Long = 0) : UiState<Nothing>()
    data class Error(val uiError: UIError) : UiState<Nothing>()
}
