/*
 * Models the state of a load as Success with data, Error with a UIError and an optional service
 * model, or Loading with a progress value. The status, data, errorModel and message properties let
 * callers read any state without type checks. The companion builds instances from nullable inputs
 * for status-based callers.
 */
package com.milavo.domain.util

import com.milavo.domain.model.ServiceErrorModel

sealed class Resource<out T> {
    data class Success<T>(override val data: T) : Resource<T>()
    data class Error(
        val uiError: UIError,
        override val errorModel: ServiceErrorModel? = null
    ) : Resource<Nothing>()
    data class Loading(val progress: Long = 0) : Resource<Nothing>()

    /** The state read by the status-based callers. */
    enum class Status { SUCCESS, ERROR, LOADING, RESET }

    /**
     * Only Success overrides this, so Error and Loading both read null.
     */
    open val data: T? get() = null

    open val errorModel: ServiceErrorModel? get() = null

    val message: String? get() = (this as? Error)?.uiError?.message

    val status: Status
        get() = when (this) {
            is Success -> Status.SUCCESS
            is Error -> Status.ERROR
            is Loading -> Status.LOADING
        }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Success(data) as Resource<T>

        /**
         * Copies the model's message and code into the UIError and keeps the model itself. A null
         * model gives an Error whose UIError has neither.
         */
        @JvmStatic
        fun errorModel(error: ServiceErrorModel?): Resource<Nothing> =
            Error(UIError(message = error?.message, errorCode = error?.code), error)

        /** data is not kept: an error carries none. */
        @JvmStatic
        fun <T> error(message: String?, data: T?): Resource<T> = Error(UIError(message = message))

        /** data is not kept: Loading carries none. */
        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Loading()
    }
}
