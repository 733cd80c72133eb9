package app.common

/**
 * Completion handed to the callback-style data sources; called once with the result.
 */
typealias ResultCallback<T> = (T) -> Unit
