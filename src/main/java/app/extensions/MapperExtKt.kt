package app.extensions

// Used by the UI mappers in com.milavo.presentation.remote.mapper.

/**
 * A null list reads as an empty one.
 */
fun <T> List<T>?.orEmptyList(): List<T> = this ?: emptyList()

/**
 * The share link of a coupon or ticket: the page address followed by this id. A null id leaves
 * only the page address.
 */
fun String?.withDeeplink(pageUrl: String): String = pageUrl + this.orEmpty()
