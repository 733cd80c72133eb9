/*
 * Lazily builds one disk cache on first request and hands back the same stored instance
 * afterwards.
 */
package app.imageloader;

import android.content.Context;

public final class DiskCacheHolder {
    public static final DiskCacheHolder INSTANCE = new DiskCacheHolder();
    public static a3.a_2 diskCache;

    /**
     * Synchronized, so concurrent first calls through this method build only one cache, located
     * from the context's cache directory and the name image_cache.
     */
    public final synchronized a3.a_2 getDiskCache(final Context context) {
        a3.a_2 cache;
        a3.a_2 diskCache2 = diskCache;
        if (diskCache2 == null) {
            a3.a_2.a_3 builder = new a3.a_2.a_3();
            cache = builder.b(Xb.e_2.e(DispatcherProvider.getCacheDirectory(context), "image_cache")).a();
            diskCache = cache;
        } else {
            cache = diskCache2;
        }
        return cache;
    }
}
