/*
 * Turns a Uri into a cache key string, adding a configuration-derived suffix for android.resource
 * URIs so the same resource loaded under different configurations gets distinct keys.
 */
package app.cache

import android.content.ContentResolver
import android.net.Uri
import app.imageloader.ImageConfigKeys
import app.lifecycle3.CallContext

class UriCacheKeyFactory : CacheKeyProvider {
    override fun createKey(source: Any, context: CallContext): String {
        // A source that is not a Uri throws ClassCastException here.
        val data = source as Uri
        return createUriKey(data, context)
    }

    fun createUriKey(data: Uri, context: CallContext): String {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            return data.toString() + "-" + ImageConfigKeys.configKey(context.context.resources.configuration)
        }
        return data.toString()
    }
}
