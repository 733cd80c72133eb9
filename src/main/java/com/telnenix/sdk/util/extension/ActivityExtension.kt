/*
 * Context extensions for opening screens: resolving the package's launcher activity class,
 * starting it (or a URL) on a fresh task, opening the app's notification settings, and starting an
 * activity on top of its declared parent stack. Failures are logged or printed rather than thrown,
 * except in startActivityFromClass.
 */
package com.telnenix.sdk.util.extension

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.telnenix.sdk.util.TelnenixLogger
import com.telnenix.sdk.util.TelnenixUtils

fun Context.getActivityClass(): Class<out Activity>? {
    val packageManager = packageManager
    val packageName = packageName
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return null
    val componentName = intent.component
    val component = componentName?.className
    var activityClass: Class<out Activity>? = null
    try {
        // Any failure in resolving, loading or casting the launcher class is logged and leaves the
        // result null.
        activityClass = TelnenixUtils.getClassName(
            component
        )?.let { Class.forName(it) } as Class<out Activity>
    } catch (ex: Exception) {
        TelnenixLogger.error(ex.message)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
    return activityClass
}

fun Context.launchActivity(intent: Intent?, url: String?) {
    // Without a launcher class nothing is started, even when a URL is supplied.
    val activityClass = getActivityClass() ?: return
    val launchIntent: Intent =
        if (url != null && !TextUtils.isEmpty(url)) Intent(Intent.ACTION_VIEW, Uri.parse(url)) else Intent(
            this,
            activityClass
        )
    if (intent?.extras != null) launchIntent.putExtras(intent.extras!!)
    try {
        // NEW_TASK is required when starting from a non-Activity context. CLEAR_TOP reuses an
        // existing instance of the target and clears the activities above it.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(launchIntent)
    } catch (ex: Exception) {
        TelnenixLogger.error(ex.message)
    } catch (t: Throwable) {
    }
}

fun Context.launchSettingsActivity() {
    try {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Devices below API 26 get the package and uid as plain "app_package" and "app_uid"
            // extras.
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun Context.startActivityFromClass(clazz: Class<out Activity>?, activityIntent: Intent) {
    // addParentStack adds the parent activities declared for clazz in the manifest, so Back from
    // the new screen returns through them.
    TaskStackBuilder.create(this)
        .addParentStack(clazz)
        .addNextIntent(activityIntent)
        .startActivities()
}
