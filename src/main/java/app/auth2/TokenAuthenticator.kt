/*
 * Answers 401 responses for OkHttp by refreshing the session once and retrying the failed request.
 * The first caller to flip `refreshing` owns the refresh. It closes `refreshGate`, then blocks on
 * a coroutine under the shared mutex while the repository flow runs. The results are stored back
 * through authStateManager. Any concurrent caller waits on the gate, then retries with whatever
 * token is stored. If the refresh fails, a SessionExpired event is emitted, submitForm and
 * logout(true) are called, and null is returned. The `finally` block always clears the flag and
 * reopens the gate.
 */
package app.auth2

import android.content.Context
import android.os.ConditionVariable
import android.util.Log
import auth.LogoutHandler
import app.util2.DeviceInfo
import com.milavo.domain.repository.AuthRepository
import com.milavo.domain.model.refreshtoken.RefreshTokenModel
import com.milavo.domain.util.Resource
import dagger.Lazy
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.events.credentials.EventChannel
import app.events.credentials.EventPayload
import app.events.credentials.LoginFormView

class TokenAuthenticator(
    private val context: Context,
    private val authRepository: Lazy<AuthRepository>,
    private val authStateManager: LoginFormView,
    private val authManager: EventChannel,
    private val logoutHandler: LogoutHandler
) : Authenticator {

    /**
     * Set by the one request that owns the refresh and cleared in `finally`. It is held per
     * instance.
     */
    private val refreshing = AtomicBoolean(false)
    /**
     * Starts open. The refresh owner closes it, and waiters block on it until it is reopened.
     */
    private val refreshGate = ConditionVariable(true)

    companion object {
        // Lives in the companion, so every TokenAuthenticator instance shares it, unlike the flag
        // and gate.
        private val refreshMutex = Mutex()
    }

    override fun authenticate(route: Route?, response: Response): Request? {

        // Prevent infinite retries
        if (responseCount(response) >= 2) return null

        if (response.code != 401) return null

        // ---- Some other request is already refreshing ----
        if (!refreshing.compareAndSet(false, true)) {
            // Wait until refresh is done
            while (refreshing.get()) refreshGate.block()

            // If no token is stored after waiting, this gives up and OkHttp returns the 401 to the
            // caller.
            val tk = authStateManager.getPassword() ?: return null

            return response.request
                .newBuilder()
                .header("Authorization", "Bearer $tk")
                .build()
        }

        // ---- This request becomes the REFRESH OWNER ----
        refreshGate.close()   // Lock other requests
        // authenticate is synchronous, so the suspend refresh has to finish on this OkHttp thread
        // before a retry request can be returned.
        return runBlocking {
            refreshMutex.withLock {
                try {
                    Log.d("TokenAuthenticator", "Token refresh requested")

                    val username = authStateManager.getUsername()
                        ?: throw Exception("Token Expired")
                    // Only the Flow type is checked at runtime. A non-Flow result throws
                    // ClassCastException, which the catch below turns into a logout.
                    @Suppress("UNCHECKED_CAST")
                    val refresh = authRepository.get().refreshToken(
                        DeviceInfo.getFullInfo(context),
                        username,
                        authStateManager.getRememberedEmail() ?: ""
                    ) as Flow<Resource<RefreshTokenModel>>

                    Log.d("TokenAuthenticator", "refreshToken: ***")
                    Log.d("TokenAuthenticator", "Token refresh response: $refresh")

                    // This collects until the flow completes. Success stores accessToken,
                    // refreshToken and tokenType through setPassword, setUsername and
                    // setRememberedEmail. Error throws into the catch.
                    refresh.collectLatest {
                        if (it is Resource.Success) {
                            it.data.accessToken?.let { data ->
                                authStateManager.setPassword(data)
                            }
                            it.data.refreshToken?.let { data ->
                                authStateManager.setUsername(data)
                            }
                            it.data.tokenType?.let { data ->
                                authStateManager.setRememberedEmail(data)
                            }
                        }
                        if (it is Resource.Error) {
                            it.uiError
                            throw Exception("token-expired")
                        }
                        if (it is Resource.Loading) {
                            println("refreshing")
                        }
                    }

                    // If the flow completed but left no access token stored, the refresh is
                    // treated as failed.
                    val newTk = authStateManager.getPassword()
                        ?: throw Exception("Token Expired")

                    // The token is set without a prefix, as in AuthHeaderInterceptor, while
                    // waiting requests add "Bearer ".
                    return@withLock response.request
                        .newBuilder()
                        .header("Authorization", newTk)
                        .build()

                } catch (e: Exception) {
                    Log.d("TokenAuthenticator", "Token refresh failed: ${e.message}")
                    e.printStackTrace()
                    authManager.emitEvent(EventPayload.SessionExpired)
                    authStateManager.submitForm()
                    logoutHandler.logout(true)
                    // Returning null tells OkHttp not to retry, so the caller receives the
                    // original 401.
                    return@withLock null

                } finally {
                    refreshing.set(false)  // Unlock
                    refreshGate.open()     // Wake waiting requests
                }
            }
        }
    }

    /**
     * Counts this response plus its priorResponse chain. A first 401 has no prior, giving 1; a
     * retry that fails again has one prior, giving 2, which ends retries.
     */
    private fun responseCount(response: Response): Int {
        var count = 1
        var prior = response.priorResponse
        while (prior != null) {
            count++
            prior = prior.priorResponse
        }
        return count
    }
}
