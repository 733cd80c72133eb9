/*
 * Collects the app version, OS and hardware model into single-line key:value strings and reads the
 * secure Android ID. The info strings get the version through AppHelper.getAppVersion.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.content.pm.PackageManager

object DeviceInfo {


    @JvmStatic
    fun getVersionName(context: Context): String {
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package becomes an unchecked RuntimeException, so callers are not forced
            // to handle the lookup failure.
            throw RuntimeException("Could not get package name: $e")
        }
    }

    fun getBasicInfo(context: Context): String {
        return StringBuilder().apply {
            append("appVersion:${AppHelper.getAppVersion(context)};")
            append("osName:Android;")
            append("deviceName:${Build.MODEL}")
        }.toString()
    }

    fun getFullInfo(context: Context): String {
        return StringBuilder().apply {
            append("appName: Sampleapp.example, ")
            append("appVersion:${AppHelper.getAppVersion(context)}, ")
            append("osName: Android, ")
            append("osVersion:${Build.VERSION.RELEASE}, ")
            append("deviceType:${Build.BRAND},")
            append("deviceName:${Build.MODEL}, ")
            // The string template renders a null ID from getAndroidId as the text null.
            append("deviceId:${getAndroidId(context)}")
        }.toString()
    }

    fun getAndroidId(context: Context): String? =
        try {
            // Any exception while reading the setting is turned into null.
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            null
        }
}
