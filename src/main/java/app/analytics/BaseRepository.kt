package app.analytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Result

abstract class BaseRepository(
    protected val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    // Runs [call] on [dispatcher]; an exception becomes a Result.Error carrying its message.
    protected suspend fun <T> execute(call: suspend () -> T): Result =
        withContext(dispatcher) {
            // Any Exception becomes Result.Error, whose message may be null; Errors still
            // propagate.
            try {
                Result.Success(call())
            } catch (e: Exception) {
                Result.Error(e.message)
            }
        }
}
