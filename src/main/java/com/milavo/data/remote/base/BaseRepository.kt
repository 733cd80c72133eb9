/*
 * Provides safeApiCall, which runs a Retrofit call and reports it as a flow of Resource states:
 * Loading first, then one Success or Error. A 2xx body with success false goes through
 * mapServiceError. A non-2xx response goes through mapHttpErrorResponse, which first tries to read
 * its error body as the same envelope. A thrown exception goes through mapThrowable. Each path
 * yields a NetworkError that is converted to a UIError.
 */
package com.milavo.data.remote.base

import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.util.NetworkError
import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError
import com.milavo.domain.util.toUIError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.account.ErrorType
import event.ResponseEvent
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response
import network.errorcodes.ServiceErrorCode

abstract class BaseRepository {

    private val gson = Gson()

    /**
     * Timeouts map to CONNECTION_ERROR and unknown hosts map to INTERNET_ERROR. All other
     * throwables map to GENERAL_ERROR.
     */
    private fun mapThrowable(throwable: Throwable): NetworkError {
        return NetworkError(throwable).apply {
            errorType = when (throwable) {
                is SocketTimeoutException -> ErrorType.CONNECTION_ERROR
                is UnknownHostException -> ErrorType.INTERNET_ERROR
                else -> ErrorType.GENERAL_ERROR
            }
        }
    }
    private fun mapServiceError(response: BaseResponseModel<*>): NetworkError {
        return NetworkError().apply {
            // Only the first listed error is used. A null or empty list leaves code and messages
            // null.
            val serviceError = response.errors?.firstOrNull()
            // A code found in ServiceErrorCode supplies its string resource. Otherwise the numeric
            // code itself is used, so an unlisted "1001" gives 1001 and a non-numeric one gives
            // null.
            apiMessageResId =
                serviceError?.code?.let { ServiceErrorCode.fromCode(it)?.stringResId }
                    ?: serviceError?.code?.toIntOrNull()
            code = serviceError?.code
            apiMessage = serviceError?.message
            errorType = when (response.event) {
                ResponseEvent.GENERAL_ERROR -> ErrorType.GENERAL_ERROR
                ResponseEvent.CONNECTION_ERROR -> ErrorType.CONNECTION_ERROR
                ResponseEvent.UNKNOWN -> ErrorType.UNKNOWN
                // A response without an event is treated as a general error.
                null -> ErrorType.GENERAL_ERROR
            }
        }
    }

    private fun mapHttpErrorResponse(response: Response<*>): NetworkError {
        // The error body is read here, and OkHttp bodies can be read only once.
        val errorBody = response.errorBody()?.string()
        if (!errorBody.isNullOrBlank()) {
            try {
                val type = object : TypeToken<BaseResponseModel<Any>>() {}.type
                val errorModel = gson.fromJson<BaseResponseModel<Any>>(errorBody, type)
                // The parsed body is used only if it lists at least one error; otherwise the HTTP
                // reason phrase is used.
                if (errorModel?.errors.isNullOrEmpty().not()) {
                    return mapServiceError(errorModel)
                }
            } catch (e: Throwable) {
                // ignore parsing error
            }
        }
        return NetworkError().apply {
            apiMessage = response.message()
            errorType = ErrorType.GENERAL_ERROR
        }
    }
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        apiCall: suspend () -> Response<BaseResponseModel<T>>
    ): Flow<Resource<T>> = withContext(dispatcher) {
        flow {
            // Loading is emitted before the call starts, so collectors see it even when the call
            // throws.
            emit(Resource.Loading())
            // An exception here skips the branches below, and the catch operator turns it into an
            // Error through mapThrowable.
            val response: Response<BaseResponseModel<T>> = apiCall()

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    if (body.success) {
                        val data = body.data
                        if (data != null) {
                            emit(Resource.Success(data))
                        } else {
                            // A successful envelope with no data is reported as an error with code
                            // "-2".
                            emit(Resource.Error(UIError(message = "Response data is null", errorCode = "-2")))
                        }
                    } else {
                        emit(Resource.Error(mapServiceError(body).toUIError()))
                    }
                } else {
                    emit(Resource.Error(UIError(message = "Response body is null")))
                }
            } else {
                emit(Resource.Error(mapHttpErrorResponse(response).toUIError()))
            }
        }.catch { e ->
            emit(Resource.Error(mapThrowable(e).toUIError()))
        }.flowOn(dispatcher)
    }
}
