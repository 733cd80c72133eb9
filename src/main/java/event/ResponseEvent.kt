package event

/**
 * Failure kind that a response model may carry; BaseRepository maps it to an ErrorType.
 */
enum class ResponseEvent {
    GENERAL_ERROR,
    CONNECTION_ERROR,
    UNKNOWN
}
