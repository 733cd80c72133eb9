package com.milavo.domain.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps a Resource<T> to Resource<Y> using the provided transform function.
 *
 * @param transform A function that converts data of type T to type Y
 * @return A new Resource with transformed data
 */
fun <T, Y> Resource<T>.map(transform: (T) -> Y): Resource<Y> =
    when (this) {
        is Resource.Success -> Resource.Success(transform(data))
        is Resource.Error -> Resource.Error(uiError)
        is Resource.Loading -> Resource.Loading(progress)
    }

/**
 * Maps a Flow<Resource<T>> to Flow<Resource<Y>> using the provided transform function.
 *
 * @param transform A function that converts data of type T to type Y
 * @return A Flow with transformed Resource objects
 */
fun <T, Y> Flow<Resource<T>>.mapResponseToEntity(transform: (T) -> Y): Flow<Resource<Y>> =
    map { resource ->
        resource.map(transform)
    }

/**
 * Each hook runs its callback only for the matching state and returns this, so hooks chain.
 */
inline fun <T> Resource<T>.onError(onError: (UIError) -> Unit): Resource<T> {
    if (this is Resource.Error) {
        onError(uiError)
    }
    return this
}

/**
 * Receives the Loading instance itself, so progress stays readable.
 */
inline fun <T> Resource<T>.onLoading(onLoading: (Resource<T>) -> Unit): Resource<T> {
    if (this is Resource.Loading) {
        onLoading(this)
    }
    return this
}

inline fun <T> Resource<T>.onSuccess(onSuccess: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) {
        onSuccess(data)
    }
    return this
}
