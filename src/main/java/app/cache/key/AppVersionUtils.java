/*
 * Builds a Glide cache signature from the app's versionCode and memoizes it per package name.
 * getSignature checks the cache first; on a miss it loads PackageInfo, turns it into a version
 * string and wraps that string in an ObjectKey. putIfAbsent settles races, so every caller gets
 * the same key for a package.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionUtils {

    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    public static String getVersionString(PackageInfo packageInfo) {
        String version = null;
        if (packageInfo != null) {
            version = String.valueOf(packageInfo.versionCode);
        }
        // Reached only when PackageInfo could not be loaded. A random UUID then makes the key
        // unique to this process, so entries cached earlier under a version string will not match.
        if (version == null) {
            version = UUID.randomUUID().toString();
        }
        return version;
    }

    public static PackageInfo loadPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null so that getVersionString falls back to the random value.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key signature = signatureCache.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // If another thread stored a key first, that key wins and the one just built is
            // discarded, so all callers share one instance.
            Key alreadyCached = signatureCache.putIfAbsent(packageName, signature);
            if (alreadyCached != null) {
                return alreadyCached;
            }
        }
        return signature;
    }

    public static Key createSignature(Context context) {
        String version = getVersionString(loadPackageInfo(context));
        return new ObjectKey(version);
    }
}
