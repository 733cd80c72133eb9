/*
 * Wraps an optional file string in a one-entry parameter map that keeps its key even when the
 * value is null.
 */
package com.milavo.android.network.requests

data class SocialUserPhotoRequest(
    val file: String? = null
): ApiParameter(){
    fun getParameter(): HashMap<String, Any?> {
        val parameter = hashMapOf<String, Any?>()
        parameter["file"] = file
        return parameter
    }
}
