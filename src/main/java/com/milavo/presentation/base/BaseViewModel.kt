/*
 * Gives view models a shared loading flag and current error, both exposed as read-only state
 * flows. Work started through launch, and flows collected through collectWithIndicator, send
 * failures to handleError. handleError clears the loading flag and publishes the mapped error. The
 * error stays until onDismissRequest writes a default UIError back.
 */
package com.milavo.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.domain.util.UIError
import com.milavo.domain.util.mapNetworkErrorException
import com.milavo.presentation.util.UiState
import com.milavo.presentation.util.toUiState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Starts false, so nothing shows as loading until showIndicator runs.
     */
    private val _uiIndicator = MutableStateFlow(false)
    val uiIndicator: StateFlow<Boolean> = _uiIndicator.asStateFlow()

    /**
     * Starts as a default UIError, the same value onDismissRequest writes back.
     */
    private val _uiError = MutableStateFlow(UIError())
    val uiError: StateFlow<UIError> = _uiError.asStateFlow()

    fun handleError(error: UiState.Error) {
        hideIndicator()
        showError(error.uiError)
    }

    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        onError: (Throwable) -> Unit = {},
        onSuccess: () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Receives exceptions that escape the try below, and handles them the same way:
        // handleError first, then onError.
        val handler = CoroutineExceptionHandler { _, exception ->
            handleError(exception.mapNetworkErrorException().toUiState())
            onError(exception)
        }
        viewModelScope.launch(dispatcher + handler) {
            try {
                // onSuccess runs only when block returns without throwing. Any Throwable from
                // either, except cancellation, goes to handleError, then onError.
                block()
                onSuccess()
            } catch (error: CancellationException) {
                // Rethrown so cancellation, such as viewModelScope being cleared, is never shown
                // as an error.
                throw error
            } catch (error: Throwable) {
                handleError(error.mapNetworkErrorException().toUiState())
                onError(error)
            }
        }
    }

    suspend fun <T> Flow<T>.collectWithIndicator(
        showError: Boolean = false,
        isIndicatorEnabled: Boolean = true,
        onSuccess: (T) -> Unit
    ) {
        // onCompletion clears the flag on normal end, failure or cancellation, even when
        // isIndicatorEnabled kept it from being raised. catch covers upstream errors only, not
        // ones thrown by onSuccess. With showError false, those errors are dropped silently.
        this
            .onStart { if (isIndicatorEnabled) showIndicator() }
            .onCompletion { hideIndicator() }
            .catch { exception ->
                if (showError) {
                    handleError(exception.mapNetworkErrorException().toUiState())
                }
            }
            .collect(onSuccess)
    }

    fun onDismissRequest() {
        _uiError.value = UIError()
    }

    private fun showError(error: UIError) {
        _uiError.value = error
    }

    private fun hideIndicator() {
        _uiIndicator.value = false
    }

    /**
     * Internal, unlike hideIndicator, so other code in the module can raise the flag directly.
     */
    internal fun showIndicator() {
        _uiIndicator.value = true
    }
}
