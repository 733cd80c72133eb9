/*
 * Holds what an error dialog shows, and id defaults to creation time in milliseconds.
 */
package com.milavo.domain.util

data class UIError(
    val messageResId: Int? = null,
    val message: String? = null,
    val title: String? = null,
    val okButtonTitle: String? = null,
    val id: Long = System.currentTimeMillis(),
    val errorCode: String? = null // Optional error code
) {
    /**
     * A blank message with no resource id counts as not visible.
     */
    val isVisible: Boolean
        get() = messageResId != null || !message.isNullOrBlank()
}
