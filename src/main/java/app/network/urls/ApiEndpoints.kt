package app.network.urls

/**
 * Paths built from a path segment handed in by the caller.
 */
object ApiEndpoints {
    /** The upload endpoint under the API root, e.g. "social/profile-photo". */
    fun uploadUrl(path: String): String = "/api/mobile/v1/" + path.trimStart('/')
}
