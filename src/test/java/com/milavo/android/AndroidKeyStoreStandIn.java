/*
 * Registers a JCA provider whose key store and AES key generator share one static map from alias
 * to key. A key made by AesGenerator goes into that map at once, so any Store from this provider
 * sees it, and entries last for the life of the JVM unless deleted. Store reads and writes only
 * that map, and load and store touch no stream, so a key store needs only load(null) before use.
 */
package com.milavo.android;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stand-in for the device's Android Keystore, which Robolectric lacks: the JCA provider
 * "AndroidKeyStore" with a key store kept in memory and an AES key generator that stores each key
 * under its KeyGenParameterSpec alias. It lets the app's encrypted preferences (Prefs) run here.
 * AppTestRunner installs it from outside Robolectric's class loader, so the spec is read by
 * reflection.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * Static so that every Store and AesGenerator instance, which the JCA creates afresh on each
     * getInstance call, sees the same keys.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", 1.0, "stand-in for the Android Keystore");
        // Each service entry maps "Type.Algorithm" to a class name that the JCA loads and builds
        // by reflection. This is why both nested classes are public and static with a no-argument
        // constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Only Key objects can be stored; raw encoded keys and certificates are refused.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is read or written, so load with null or with any stream leaves the map as it
         * is.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Key key = KEYS.get(alias);
            // Only secret keys come back as entries. An alias holding any other kind of Key, or no
            // key at all, gives null.
            return key instanceof SecretKey ? new KeyStore.SecretKeyEntry((SecretKey) key) : null;
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySize;
        private SecureRandom random = new SecureRandom();

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("needs a KeyGenParameterSpec"); }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // getKeystoreAlias and getKeySize are looked up by name, so any spec object with
                // those methods is accepted, and one lacking them fails with
                // IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("needs a KeyGenParameterSpec", e);
            }
            // A null random keeps the SecureRandom made at construction.
            if (random != null) this.random = random;
        }
        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("needs a KeyGenParameterSpec"); }
        @Override protected SecretKey engineGenerateKey() {
            // The size is in bits: 256 gives 32 bytes and 128 gives 16, while zero or a negative
            // size falls back to 32 bytes.
            byte[] bytes = new byte[keySize > 0 ? keySize / 8 : 32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A key for an alias already present replaces the old one. Generating before
            // engineInit leaves alias null, which ConcurrentHashMap rejects with
            // NullPointerException.
            KEYS.put(alias, key);
            return key;
        }
    }
}
