/*
 * Rewrites an android.resource URI that names a resource by type and name into one that names it
 * by numeric id, looking the name up in the resources of the authority package.
 */
package app.fetch

import android.net.Uri
import app.lifecycle3.CallContext

class ResourceUriFetcher : Converter {
    override fun convert(data: Any, clientContext: CallContext): Any? {
        return resolveResourceUri(data as Uri, clientContext)
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == "android.resource" && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2
    }

    fun resolveResourceUri(uri: Uri, clientContext: CallContext): Uri? {
        if (!isAndroidResourceUri(uri)) {
            return null
        }
        val authority = uri.authority.orEmpty()
        val resourcesForApplication = clientContext.context.packageManager.getResourcesForApplication(authority)
        val resId = resourcesForApplication.getIdentifier(
            uri.pathSegments[1],
            uri.pathSegments[0], authority
        )
        // A name the package does not have resolves to id 0, which throws IllegalStateException
        // here.
        check(resId != 0) { "Invalid android.resource URI: $uri" }
        return Uri.parse("android.resource://$authority/$resId")
    }
}
