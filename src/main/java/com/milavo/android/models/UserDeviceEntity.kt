/*
 * Builds user-agent strings that describe the app and device. Build details come from Build and
 * Utils, and the stored device id comes from Prefs.
 */
package com.milavo.android.models

import android.os.Build
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils

data class UserDeviceEntity(
    val appName: String = "Misli.az",
    val appVersion: String = "",
    val osName: String = "Android",
    val osVersion: String = "",
    val deviceType: String = "",
    val deviceName: String = "",
    var deviceId: String = ""
) {
    private fun getNameOfDevice(): String = Build.MODEL

    private fun getTypeOfDevice(): String = Build.BRAND

    private fun getVersionOfApp(): String = Utils.appVersionName

    private fun getVersionOfOs(): String = Build.VERSION.RELEASE

    /**
     * Short form with semicolon separators, giving appVersion:V;osName:Android;deviceName:M. The
     * version and model are read live each time.
     */
    fun generateLiteUserAgent() = "appVersion:${getVersionOfApp()};" +
            "osName:${osName};" +
            "deviceName:${getNameOfDevice()}"

    /**
     * Full form with comma separators. Only appName and osName come from the properties. The other
     * values are read live, and deviceId comes from Prefs, which falls back to an empty string.
     */
    fun generateUserAgent() = "appName:${appName}," +
            "appVersion:${getVersionOfApp()}," +
            "osName:${osName}," +
            "osVersion:${getVersionOfOs()}," +
            "deviceType:${getTypeOfDevice()}," +
            "deviceName:${getNameOfDevice()}," +
            "deviceId:${Prefs.getInstance().getString("deviceId", "")}"
}
