/*
 * Holds a nullable path and exposes it as a one-entry map.
 */
package com.milavo.android.network.requests

data class SocialProfilePhotoRequest(
    val path: String? = null
) : ApiParameter() {
    /**
     * Each read builds a new map, so edits to a returned map are not kept.
     */
    val parameter: HashMap<String, Any?>
        get() {
            val params = HashMap<String, Any?>()
            // The key is added even when path is null.
            params["path"] = path

            return params
        }
}
