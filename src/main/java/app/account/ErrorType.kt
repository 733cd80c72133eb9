package app.account

/**
 * Kind of a failed call, as NetworkError carries it; toUIError picks the dialog title from it.
 */
enum class ErrorType {
    INTERNET_ERROR,
    CONNECTION_ERROR,
    GENERAL_ERROR,
    UNKNOWN
}
