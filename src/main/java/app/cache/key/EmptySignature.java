package app.cache.key;

import keys.CacheKey;

import java.security.MessageDigest;

/**
 * Shared singleton that adds nothing to the digest; with no equals override, equality is identity.
 */
public final class EmptySignature implements CacheKey {

    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
