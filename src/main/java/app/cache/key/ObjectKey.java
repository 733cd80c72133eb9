package app.cache.key;

import keys.CacheKey;

import util.Checks;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        this.object = Checks.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on toString(), so unequal objects with the same text give the
        // same digest.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        ObjectKey that = (ObjectKey) obj;
        // Equality and hashCode come from the wrapped object, not from its string form.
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
