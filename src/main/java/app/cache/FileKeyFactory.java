/*
 * Turns a File into a cache key string; buildKey casts its data argument to File, so passing any
 * other type throws ClassCastException.
 */
package app.cache;

import app.lifecycle3.CallContext;

import java.io.File;

public final class FileKeyFactory implements CacheKeyProvider {
    public final boolean includeModified;

    public FileKeyFactory(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public String buildKey(Object data, CallContext context) {
        return buildFileKey((File) data, context);
    }

    public String buildFileKey(File file, CallContext context) {
        if (includeModified) {
            // Example: path a.txt last modified at 1000 gives a.txt:1000, so the key changes
            // whenever the modification time changes.
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
