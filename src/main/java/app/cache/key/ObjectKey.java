/*
 * Glide Key that wraps any non-null object; its equality and hash come from the object's own
 * equals and hashCode.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected at construction, so later calls can dereference the object without
        // checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest input is toString encoded in Key.CHARSET, so objects that print the same give
        // the same disk key even when equals differs.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey that = (ObjectKey) obj;
        return this.object.equals(that.object);
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + "}";
    }
}
