/*
 * Turns a Retrofit response carrying a wrapped payload into a flow that emits one Resource per
 * collection. A successful HTTP reply yields its data unless the wrapper reports failure. In that
 * case the first error code decides whether a dialog is shown first or an error is emitted.
 * Non-2xx replies are parsed from the error body instead.
 */
package app.extensions

import app.dialog.ContractDialog
import app.dialog.OtpDialog
import com.milavo.android.MyApplication
import com.milavo.android.network.base.BaseResponse
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.WrapResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun <T> Response<WrapResponse<T>>.toResourceFlow(): Flow<Resource<T>> {
    // The flow is cold, so the response is inspected each time it is collected, not here.
    return flow {
        if (isSuccessful) {
            val wrapped = body()

            if (wrapped == null) {
                // A 2xx reply without a body counts as success with null data.
                emit(Resource.success(null))
                return@flow
            }

            // A null success flag is treated as false.
            if (wrapped.success.orDefault(false)) {
                emit(Resource.success(wrapped.data))
                return@flow
            }

            // Only the first error's code is checked. No errors gives an empty code, which matches
            // neither list and falls through to the error branch.
            val errorCode = wrapped.errors.orEmpty().getOrNull(0)?.code.orEmpty()

            when {
                errorCode.isContactCode() -> {
                    // Nothing is emitted until the dialog calls back. The same body's data is then
                    // emitted as success.
                    val confirmed = CompletableDeferred<Unit>()
                    withContext(Dispatchers.Main) {
                        ContractDialog.showIfNotShowing {
                            confirmed.complete(Unit)
                        }
                    }
                    // Collection suspends here until the dialog's callback completes it. If it
                    // never does, nothing is emitted.
                    confirmed.await()
                    body()?.let {
                        emit(Resource.success(it.data))
                    }
                }
                errorCode.isSpecialCode() -> {
                    val confirmed = CompletableDeferred<Unit>()
                    withContext(Dispatchers.Main) {
                        OtpDialog.show(null) {
                            confirmed.complete(Unit)
                        }
                    }
                    confirmed.await()
                    body()?.let {
                        emit(Resource.success(it.data))
                    }
                }

                else -> {
                    emit(
                        if (wrapped.success.orDefault(false)) {
                            Resource.success(wrapped.data)
                        } else {
                            Resource.errorModel(wrapped.errors?.firstOrNull())
                        }
                    )
                }
            }
        } else {
            // If the body is missing, is not valid JSON or has no errors, the fixed fallback model
            // with code -1 is used.
            val errorModel = try {
                MyApplication.getGson().fromJson(errorBody()?.string(), BaseResponse::class.java)
                    .errors?.firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ServiceErrorModel("Naməlum xəta baş verib.", "-1")

            emit(Resource.errorModel(errorModel))
        }
    }
}


private fun String.isSpecialCode(): Boolean {
    return this == "misli.102038"
}

private fun String.isContactCode(): Boolean {
    return this in listOf(
        "misli.contact.001",
        "misli.contact.002",
        "misli.contact.003",
        "1029",
        "1030",
        "1031",
        "1032",
        "1033",
    )
}
