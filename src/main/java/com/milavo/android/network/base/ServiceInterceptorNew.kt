/*
 * Adds domain and channel headers to every outgoing request, runs it through
 * ExceptionHandler.executeWithRetry, and reshapes the result. A 200 passes through, a 401 leads to
 * a token refresh or a logout, any other status becomes a synthetic error response, and thrown
 * errors go to ExceptionHandler.handleFinalFailure. Concurrent 401s share isRefreshing and lock:
 * the first caller closes the lock, refreshes with the saved refresh token, stores the new token
 * in SessionManager and the saved credentials, then reopens the lock. The other callers block on
 * the lock and then retry with whatever token SessionManager holds. Synthetic error responses
 * carry status 200 and a JSON body with success false.
 */
package com.milavo.android.network.base

import app.network.ServerAddress
import java.net.URI
import auth.LogoutHandler
import app.events.credentials.SavedCredentialsView
import app.push.SessionManager
import app.util2.DeviceInfo
import org.json.JSONObject
import android.content.Context
import android.os.ConditionVariable
import com.milavo.domain.model.AuthToken
import com.milavo.domain.model.UserSavedCredentials
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ServiceInterceptorNew @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson,
    private val logoutHandler: LogoutHandler,
    private val preferencesManager: SavedCredentialsView
) : Interceptor {

    companion object {
        /**
         * Media type shared by the refresh request body and the synthetic error bodies.
         */
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * Writes logTag to the Crashlytics log before recording the exception, so the line is
         * included with that non-fatal report.
         */
        fun logFirebaseException(exception: Throwable, logTag: String) {
            FirebaseCrashlytics.getInstance().log(logTag)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Starts open, so waiters pass straight through when no refresh is running; the thread that
     * wins isRefreshing closes it, and the finally block in handleUnauthorized reopens it.
     */
    private val lock = ConditionVariable(true)
    /**
     * True only while one thread is inside the refresh branch of handleUnauthorized; compareAndSet
     * makes exactly one of several concurrent 401s the refresher.
     */
    private val isRefreshing = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // Headers are added on a copy, so chain.request() stays unchanged and later serves as the
        // base for the refresh and retry requests, which add these headers again themselves.
        val builder = original.newBuilder()
            .addHeader("X-Domain-Type", "EXAMPLE")
            .addHeader("channel-type", "ANDROID")
        val request = builder.build()

        return try {
            // Any throwable from this call or from the 401 handling below lands in the catch.
            val response = ExceptionHandler.executeWithRetry(chain, request)
            // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 fall into the
            // else branch and are replaced by an error response.
            when (response.code) {
                401 -> {
                    // The 401 response is closed before the same chain is used again for the
                    // refresh and retry calls.
                    response.close()
                    handleUnauthorized(chain, request, original)
                }

                200 -> {
                    response
                }

                else -> {
                    // The status is captured before close and passed on only as responseCode for
                    // the log line.
                    val code = response.code.toString()
                    response.close()
                    buildClientErrorResponse(
                        chain,
                        request,
                        "Naməlum xəta baş verib.",
                        code
                    )
                }
            }
        } catch (t: Throwable) {
            ExceptionHandler.handleFinalFailure(t, request, chain)
        }
    }

    /**
     * originalRequest is the header-augmented request, used for the logout check and the error
     * responses; tokenRequest is chain.request(), the base from which the refresh and retry
     * requests are built.
     */
    private fun handleUnauthorized(
        chain: Interceptor.Chain,
        originalRequest: Request,
        tokenRequest: Request
    ): Response {
        // 1. logout üçün xüsusi path
        if (originalRequest.url.toString().contains("/auth/logout")) {
            // A 401 on the logout URL skips refreshing: the session is cleared with logout(true)
            // and a synthetic error is returned.
            logoutHandler.logout(true)
            return buildClientErrorResponse(
                chain,
                originalRequest,
                "Naməlum xəta baş verib.",
                "example.900001"
            )
        }
        // 2. Refresh başlayıb?
        val startsRefresh = synchronized(isRefreshing) {
            // Setting the flag and closing the lock happen inside one synchronized block, so a
            // losing thread can only reach lock.block after the lock is already closed.
            isRefreshing.compareAndSet(false, true).also { if (it) lock.close() }
        }
        if (startsRefresh) {
            // İlk request: refresh et
            // The finally block always reopens the lock and clears the flag, so waiters wake and a
            // later 401 can start a new refresh.
            return try {
                // A failed refresh (no saved login, a non-2xx reply, or a body without usable
                // data) logs the user out with logout(false) and turns the 401 into a synthetic
                // error.
                if (tryRefreshToken(chain, tokenRequest)) {
                    retryRequestWithNewToken(chain, tokenRequest)
                } else {
                    logoutHandler.logout(false)
                    buildClientErrorResponse(
                        chain,
                        originalRequest,
                        "Naməlum xəta baş verib.",
                        "example.900001"
                    )
                }
            } finally {
                lock.open()
                isRefreshing.set(false)
            }
        } else {
            // 3. Sonrakı requestlər gözləyir
            val signaled = lock.block(60_000)
            // Example: threads A and B both get a 401, and A wins and refreshes while B blocks.
            // When A's finally opens the lock, B retries if SessionManager still reports a login.
            // Otherwise, or after 60 s with no signal, B gets the synthetic error with the default
            // code client.0.
            return if (signaled && SessionManager.isLoggedIn()) {
                retryRequestWithNewToken(chain, tokenRequest)
            } else {
                buildClientErrorResponse(
                    chain,
                    originalRequest,
                    "Naməlum xəta baş verib."
                )
            }
        }
    }

    /**
     * Parses the whole body as a JSON object and treats it as success only when BaseResponse has
     * no errors and its data field maps to an AuthToken. It then updates SessionManager and
     * persists the new tokens on the same credentials object. A non-object body makes asJsonObject
     * throw, which reaches the catch in intercept.
     */
    private fun readAuthToken(responseBody: String?, savedCredentialsEntity: UserSavedCredentials): Boolean {
        val tokeModelJson = JsonParser.parseString(responseBody).asJsonObject
        val baseModel = gson.fromJson(tokeModelJson, BaseResponse::class.java)

        if (baseModel != null && baseModel.errors == null) {
            val authToken = gson.fromJson(tokeModelJson.get("data"), AuthToken::class.java)
            if (authToken != null) {
                SessionManager.setAuthToken(authToken)
                savedCredentialsEntity.apply {
                    isLogin = true
                    accessToken = authToken.accessToken
                    refreshToken = authToken.refreshToken
                    tokenType = authToken.tokenType
                }
                preferencesManager.saveCredentials(savedCredentialsEntity)
                return true
            }
        }
        return false
    }

    private fun tryRefreshToken(chain: Interceptor.Chain, originalRequest: Request): Boolean {
        // Missing saved credentials, or credentials with isLogin false, end the attempt without
        // any network call.
        val savedCredentialsEntity =
            preferencesManager.getSavedCredentials()?.takeIf { it.isLogin } ?: return false
        val refreshRequest = createRefreshTokenRequest(originalRequest, savedCredentialsEntity)

        // use closes the refresh response even when returning from inside the block; the body is
        // read once with string().
        chain.proceed(refreshRequest).use { refreshResponse ->
            if (refreshResponse.isSuccessful && refreshResponse.body != null) {
                val tokenResponse = refreshResponse.body!!.string()
                return readAuthToken(tokenResponse, savedCredentialsEntity)
            }
        }
        return false
    }

    private fun createRefreshTokenRequest(
        originalRequest: Request,
        savedCredentialsEntity: UserSavedCredentials
    ): Request {
        // Derived from the failed request so its other headers carry over, but with POST, the
        // fixed refresh URL, a device-info header and no Authorization header.
        return originalRequest.newBuilder().post(createRefreshTokenBody(savedCredentialsEntity))
            .url("https://api.example/api/mobile/v1/auth/refresh")
            .addHeader("X-User-Agent", DeviceInfo.getFullInfo(context))
            .addHeader("channel-type", "ANDROID")
            .removeHeader("Authorization")
            .build()
    }

    /**
     * The body is a JSON object with keys refreshToken and username from the saved credentials;
     * JSONObject.put with a null value removes the key, so a missing field is simply absent.
     */
    private fun createRefreshTokenBody(savedCredentialsEntity: UserSavedCredentials): RequestBody {
        val credentials = JSONObject()
        credentials.put("refreshToken", savedCredentialsEntity.refreshToken)
        credentials.put("username", savedCredentialsEntity.username)
        return credentials.toString().toRequestBody(JSON)
    }

    private fun retryRequestWithNewToken(
        chain: Interceptor.Chain,
        tokenRequest: Request
    ): Response { // yeni tokenlə yenidən göndərmək
        // Starts from chain.request(), which lacks the headers added in intercept, so they are
        // added here again along with Authorization.
        val retryBuilder = tokenRequest.newBuilder()
            .removeHeader("Authorization")
            .addHeader("X-Domain-Type", "EXAMPLE")
            .addHeader("channel-type", "ANDROID")
        val token = SessionManager.getAuthToken()
        // When SessionManager holds no token, the Authorization header is sent with an empty
        // value.
        val tokenHeader = token?.getTokenHeader() ?: ""
        retryBuilder.addHeader("Authorization", tokenHeader)
        return chain.proceed(retryBuilder.build())
    }

    private fun buildClientErrorResponse(
        chain: Interceptor.Chain,
        request: Request,
        errorMessage: String,
        responseCode: String = "client.0"
    ): Response {
        // Before the message is chosen, a DNS lookup of the API host runs on the calling thread;
        // if the lookup fails, the connectivity text replaces errorMessage.
        val message = if (isConnected()) {
            errorMessage
        } else {
            "İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz."
        }
        // The code inside the body is always client.0 whatever responseCode is, and the message is
        // inserted into the JSON text as is, so it must contain no quotes or backslashes.
        val jsonError = "{\"success\":false,\"error\":[{\"message\":\"$message\",\"code\":\"client.0\"}]}"

        val errorBody = jsonError.toResponseBody(JSON)
        logFirebaseException(
            Exception(),
            "ClientError -->> url ->> ${request.url} -->> response code : $responseCode  -->>  message ->> ${message}"

        )
        // Status 200 makes the error look successful to OkHttp and to callers, which must check
        // success false in the body; the response is tied to chain.request(), not to the request
        // argument.
        return Response.Builder()
            .code((HttpURLConnection.HTTP_OK))
            .body(errorBody)
            .protocol(Protocol.HTTP_1_1)
            .message("Naməlum xəta baş verib.")
            .request(chain.request())
            .build()
    }

    private fun isConnected(): Boolean {
        return try {
            val inetAddress: InetAddress =
                InetAddress.getByName(URI(ServerAddress.of("https://api.example")).host)
            // Any resolved address counts as connected; an exception from the lookup or from URI
            // parsing yields false.
            inetAddress.hostAddress?.isNotEmpty() == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Closes the given response and substitutes the same 200 JSON error shape with a fixed
     * message, without the connectivity check or Crashlytics logging.
     */
    private fun buildUnavailableResponse(chain: Interceptor.Chain, response: Response): Response {
        response.close()
        val errorBody = """
        {
            "success": false,
            "error": [
                {
                    "message": "Naməlum xəta baş verib.",
                    "code": "client.0"
                }
            ]
        }
    """.trimIndent().toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())

        return Response.Builder()
            .code(HttpURLConnection.HTTP_OK) // 200 status
            .body(errorBody)
            .protocol(Protocol.HTTP_1_1)
            .message("Naməlum xəta baş verib.")
            .request(chain.request())
            .build()
    }
}
