/*
 * Reports the version read by the nested reader on API level R and above, and 0 on older releases
 * where SdkExtensions does not exist.
 */
package app.sdk.extension;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    public static final SdkExtensionHelper instance = new SdkExtensionHelper();

    public final int getSdkExtensionVersion() {
        // This check keeps the nested reader from being reached below R.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? ExtensionVersionReader.INSTANCE.readExtensionVersion()
                : 0;
    }

    public static final class ExtensionVersionReader {
        public static final ExtensionVersionReader INSTANCE = new ExtensionVersionReader();

        // Version of the SDK extension with id 1000000; only callable on API 30+.
        public final int readExtensionVersion() {
            return SdkExtensions.getExtensionVersion(1_000_000);
        }
    }
}
