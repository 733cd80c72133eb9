// Stand-in for com.telnenix.sdk.Telnenix (Telnenix marketing SDK, served by no registry): keeps the
// integration key, contact key, push token and page views in memory; hands its push messages to the
// app's NotificationReceiver; shows no in-app message and sends nothing.
package com.telnenix.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telnenix.sdk.push.NotificationReceiver
import com.telnenix.sdk.util.ContextHolder

object Telnenix {
    @Volatile private var integrationKey: String? = null
    @Volatile private var currentContactKey: String? = null
    @Volatile private var pushToken: String? = null
    private val pageViews = mutableListOf<Map<String, String>>()

    @JvmStatic
    fun init(context: Context, integrationKey: String) {
        this.integrationKey = integrationKey
    }

    @JvmStatic
    fun setLogStatus(enabled: Boolean) {}

    @JvmStatic
    fun setDevelopmentStatus(enabled: Boolean) {}

    @JvmStatic
    fun setContactKey(key: String) {
        currentContactKey = key
    }

    @JvmStatic
    fun setToken(token: String) {
        pushToken = token
    }

    @JvmStatic
    fun showRealTimeInApp(activity: Activity, screenName: String, resultCode: Int) {}

    @JvmStatic
    fun pageView(params: HashMap<String, String>) {
        synchronized(pageViews) { pageViews.add(HashMap(params)) }
    }

    /** A push message of the SDK: broadcast to the app's NotificationReceiver, which posts it. */
    @JvmStatic
    fun onMessageReceived(data: Map<String, String>) {
        val context = ContextHolder.context ?: return
        val intent = Intent(NotificationReceiver.ACTION).setPackage(context.packageName)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        intent.putExtra("requestCode", data["id"]?.toIntOrNull() ?: 0)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    fun onNewToken(token: String) {
        pushToken = token
    }
}
