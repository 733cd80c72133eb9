/*
 * Represents an outcome as either untyped success data or a nullable error message.
 */
package app.result

sealed class Result {
  data class Success(val data: Any?) : Result()

  data class Error(val message: String?) : Result()
}
