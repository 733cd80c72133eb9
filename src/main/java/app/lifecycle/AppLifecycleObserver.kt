/*
 * Follows the app between foreground and background through two sources: per-activity callbacks
 * counted by hand, and a lifecycle owner's onStart and onStop. The activity count drives logging,
 * VeldeRioManager.getInstance and resetting MyApplication's last timestamp. The owner events set
 * SessionManager's foreground flag and schedule socket connect or graceful disconnect on a shared
 * background scope. Once closeSockets cancels that scope, later launches from onStart and onStop
 * no longer run.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.push.SessionManager
import app.socket.SocketGroup
import app.util.ServiceAvailability
import com.adjust.sdk.Adjust
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(
    private val socketRegistry: SocketGroup
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Counts activities that are started but not yet stopped. A move from 0 to 1 marks a return to
     * the front.
     */
    private var activityReferences = 0
    /**
     * Copied from the last stopped activity. A stop during a configuration change leaves it true,
     * so the recreated activity's start is not counted as a return to the foreground.
     */
    private var isChangingConfigurations = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun closeSockets() {
        // Passing NonCancellable to launch detaches this job from the scope's job, so the cancel
        // below does not stop the disconnect.
        scope.launch(NonCancellable) {
            socketRegistry.disconnect()
        }
        scope.cancel()
    }

    // ActivityLifecycleCallbacks metodları
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is BaseActivity) {
            MyApplication.Companion.prepare(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Utils.logVerbose("MainApp", "onActivityStarted: ${activity.javaClass.simpleName}, activityReferences: ${activityReferences + 1}, isChangingConfigurations: $isChangingConfigurations")
        // Example: during a rotation the old activity stops with the flag true (1 to 0, no
        // background log). The new activity then starts (0 to 1) with the flag still true, so this
        // block is skipped.
        if (++activityReferences == 1 && !isChangingConfigurations) {
            // Uygulama ön plana geldi - ActivityLifecycleCallbacks ile
            Utils.logVerbose("MainApp", "Uygulama önplana geldi : ${activity.javaClass.simpleName}")
            
            VeldeRioManager.getInstance()
            
            MyApplication.Companion.setLastTimestamp(0L)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity) {
            MyApplication.Companion.prepare(activity)
        }
        // runCatching swallows any exception from the availability check or from Adjust, so a
        // failure there does not break the activity callback.
        runCatching {
            if (ServiceAvailability.isAvailable(MyApplication.Companion.appContext)) {
                Adjust.onResume()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        runCatching {
            if (ServiceAvailability.isAvailable(MyApplication.Companion.appContext)) {
                Adjust.onPause()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        Utils.logVerbose("MainApp", "onActivityStopped: ${activity.javaClass.simpleName}, activityReferences: ${activityReferences - 1}, isChangingConfigurations: $isChangingConfigurations")
        if (--activityReferences == 0 && !isChangingConfigurations) {
            // Uygulama arka plana geçti - ActivityLifecycleCallbacks ile
            Utils.logVerbose("MainApp", "Uygulama arka plana geçti - ActivityLifecycleCallbacks")
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    // DefaultLifecycleObserver metodları
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Utils.logVerbose("MainApp", "ProcessLifecycleOwner: Uygulama ön plana geldi")

        SessionManager.setForeground(true)
        
        scope.launch {
            // SessionManager is asked again after the 500 ms wait, so connect runs only if it
            // still reports the app active at that point.
            delay(500) // Kısa gecikme ile bağlantı kur

            if (SessionManager.isAppActive()) {
                Utils.logVerbose("MainApp", "ProcessLifecycleOwner: Socket'ler bağlanıyor")
                socketRegistry.connect()
            }
        }
        
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Utils.logVerbose("MainApp", "ProcessLifecycleOwner: Uygulama arka plana geçti")

        // Foreground durumunu güncelle
        SessionManager.setForeground(false)
        
        // Grace period uygulanır (5 saniye)
        scope.launch {
            // After this 5 s wait, disconnectWithGrace is skipped if SessionManager reports the
            // app active again. A brief trip to the background therefore keeps the sockets
            // connected.
            delay(5000) // 5 saniye

            Utils.logVerbose("MainApp", "ProcessLifecycleOwner: Grace period başlatılıyor")
            if (!SessionManager.isAppActive()) {
                Utils.logVerbose("MainApp", "ProcessLifecycleOwner: Socket'ler grace period ile kesiliyor")
                socketRegistry.disconnectWithGrace()
            }
        }

    }
}
