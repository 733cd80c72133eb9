// Stand-in for com.telnenix.sdk.Telnenix (Telnenix marketing SDK, served by no registry): keeps the
// integration key, contact key, push token and page views in memory; shows no in-app message and
// sends nothing.
package com.telnenix.sdk

import android.app.Activity
import android.content.Context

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
}
