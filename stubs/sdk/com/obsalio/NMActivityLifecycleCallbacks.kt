// Stand-in for com.obsalio.NMActivityLifecycleCallbacks (Obsalio SDK, served by no registry): the
// SDK's activity callbacks, which do nothing here.
package com.obsalio

import android.app.Activity
import android.app.Application
import android.os.Bundle

class NMActivityLifecycleCallbacks(private val application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
