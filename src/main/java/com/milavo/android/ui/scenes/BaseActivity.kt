/*
 * Gives activities shared behaviour. On creation it records whether the launching intent carried a
 * requestCode extra and observes a config LiveData, passing each value to AppConfigHelper. On
 * resume it may show a one-time optional password change prompt and reports the class name to
 * ScreenTracker. One LoadingDialog reference is shared by the show and hide progress methods, and
 * the keyboard methods share a lazily fetched InputMethodManager. Results for request code 666
 * hand a targetUrl extra to dynamicLinksManager.
 */
package com.milavo.android.ui.scenes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.milavo.android.MyApplication
import com.milavo.android.appstate.Member
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.ConfigResponse
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity
import com.milavo.android.ui.scenes.splash.SplashActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.ScreenTracker

import app.push.SessionManager
import app.network.config.ConfigDataSource
import app.events.credentials.AvatarPickerView
import app.dialog.LoadingDialog
import app.resources3.StringResources
import app.injection.activity.InjectableActivity

import callbacks.DialogCallback

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.internal.FunctionAdapter

@AndroidEntryPoint
abstract class BaseActivity : InjectableActivity() {

    /**
     * Set in onCreate, so it reads false until then.
     */
    var hasRequestCode: Boolean = false
    /**
     * Holds the last dialog from either show method and is never cleared on dismiss.
     */
    private var progressDialog: LoadingDialog? = null

    @Inject
    lateinit var configRemoteDataSource: ConfigDataSource
    private val configLiveData = MutableLiveData<Resource<ConfigResponse>>()

    /**
     * Resolved on first use rather than at construction, when the activity's context is not yet
     * attached.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    @Inject
    lateinit var dynamicLinksManager: AvatarPickerView


    /**
     * Confirming opens ChangePasswordActivity with isOptionalPasswordChange true, and cancelling
     * does nothing.
     */
    class OptionalPasswordDialogCallback : DialogCallback {
        override fun onConfirm() {
            val b = Bundle()
            b.putBoolean("isOptionalPasswordChange", true)
            Utils.startActivity(
                ChangePasswordActivity::class.java, b
            )
        }

        override fun onCancel() {
        }

    }


    // Wraps a function as an Observer; instances are equal when they wrap the same function.
    class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(o: T) {
            function.invoke(o)
        }


        /**
         * Any Observer that is also a FunctionAdapter is equal when both delegate to the same
         * function object, and hashCode uses that delegate to match.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }


    /**
     * The flag is stored before the prompt shows, so once it is set, later calls show nothing,
     * even if the dialog was dismissed without a choice.
     */
    private fun showOptionalPasswordChangeDialog(prefs: Prefs) {
        val isShown = prefs.getBoolean("OPTIONAL_PASSWORD_CHANGE", false)
        if (!isShown) {
            prefs.putBoolean("OPTIONAL_PASSWORD_CHANGE", true)
            PopupDisplay.showPromptDialog(
                this,
                getString(StringResources.optionalPasswordChangeTitle),
                getString(StringResources.optionalPasswordChangeMessage),
                getString(StringResources.optionalPasswordChangePositive),
                getString(StringResources.optionalPasswordChangeNegative),
                listener = OptionalPasswordDialogCallback()
            )
        }
    }

    fun hideProgressDialog() {
        // A no-op unless a dialog exists, is showing and the activity is not finishing.
        progressDialog.takeIf { it != null && !isFinishing && it.isShowing }
            ?.dismiss()
    }

    fun hideSoftKeyboard() {
        // With no focused view there is no window token, so the call is skipped.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }


    /**
     * Passing true shows the keyboard for view, and false hides it using view's window token.
     */
    fun keyboardStatus(status: Boolean, view: View) {
        if (status) {
            inputMethodManager.showSoftInput(view, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only code 666 with non-null data and a targetUrl extra reaches dynamicLinksManager.
        if (requestCode == 666 && data != null) {
            data.getStringExtra("targetUrl")?.let {
                dynamicLinksManager.setAvatarName(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so subclasses see it once their own super call returns.
        this.hasRequestCode = intent.hasExtra("requestCode")

        // resource.data may be null and is passed as is. Each value gets a fresh helper that
        // updates the config with the current date and then checks for an app update.
        val resultCallback: (Resource<ConfigResponse>) -> Unit = { resource ->
            val configResponse = resource.data
            AppConfigHelper().apply {
                updateConfig(configResponse, MyApplication.getCurrentDate())
                checkAppUpdate()
            }
        }
        // Bound to this activity's lifecycle, so values arrive only while it is at least started.
        configLiveData.observe(this, LiveDataFunctionObserver(resultCallback))

    }

    override fun onResume() {
        super.onResume()
        val member: Member? = SessionManager.getMember()


        // The prompt needs a true optionalPasswordChange (null counts as false), a logged-in
        // session and a current activity not named SplashActivity.
        if (member != null && member.preferences != null) {
            val hasOptionalPasswordChange = member.preferences?.optionalPasswordChange ?: false
            // Tests MyApplication.currentActivity by simple class name, not this instance.
            val clsName= MyApplication.currentActivity.javaClass.simpleName
            if (clsName != "SplashActivity" && hasOptionalPasswordChange && SessionManager.isLoggedIn()) {
                showOptionalPasswordChangeDialog(Prefs.getInstance())
            }

        }

        // Runs on every resume with the concrete subclass name.
        val clazzName = javaClass.simpleName
        ScreenTracker.trackActivity(clazzName)
    }

    fun restartApp() {
        // Finishes this activity and those below it with the same affinity before SplashActivity
        // starts.
        finishAffinity()
        Utils.startActivityWithFlags(SplashActivity::class.java, null, false)

    }

    fun showCancelableProgressDialog() {
        // Creates a dialog only when none is showing and the activity is not finishing, so
        // repeated calls do not stack dialogs.
        if ((progressDialog == null || !progressDialog!!.isShowing) && !isFinishing) {
            this.progressDialog = LoadingDialog.showLoading(this)
            progressDialog?.configureCancelable(true)
        }
    }

    fun showProgressDialog() {
        // Same guard, but it keeps whatever cancelable setting showLoading gives the dialog.
        if ((progressDialog == null || !progressDialog!!.isShowing) && !isFinishing) {
            this.progressDialog = LoadingDialog.showLoading(this)
        }
    }

    fun showSoftKeyboard() {
        // Does nothing when no view holds focus.
        val currentFocusedView: View? = this.currentFocus
        if (currentFocusedView != null) {
            inputMethodManager.showSoftInput(currentFocusedView, 0)
        }
    }


}
