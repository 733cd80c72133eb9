/*
 * Reads an installed package's version code as a long, using getLongVersionCode from Android P on
 * and the older int versionCode field, widened, before that.
 */
package app.pkg;

import android.content.pm.PackageInfo;
import android.os.Build;

public abstract class PackageVersions {
    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return LongVersionCodeApi.readLongVersionCode(packageInfo);
        }
        return packageInfo.versionCode;
    }

    public static abstract class LongVersionCodeApi {
        public static long readLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
