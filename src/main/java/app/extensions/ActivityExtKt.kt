/*
 * Extension functions that Activity screens call for fragment navigation, hiding the keyboard,
 * top-anchored snackbars, system bar colouring and ending the session. Navigation goes through one
 * file-level flag, which blocks a second replace while the first is being checked and committed.
 * Both snackbar helpers build a Snackbar on the content view, restyle its text view, and move it
 * to the top by rewriting its FrameLayout parameters. The banner variant also offsets itself by
 * getStatusBarHeight. Both session helpers call MyApplication.clearSession before finishing the
 * activity or starting LoginActivity.
 */
@file:JvmName("ActivityExtKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources3.ColorResources
import app.resources3.IdentifierResources
import app.resources3.ResourceIds
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.PaymentState
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.manager.SupportRequestManagerFragment
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Set only while navigateToFragment checks and commits, so a nested call in that window returns
 * without doing anything. It is reset on both the normal path and the exception path.
 */
@Volatile
private var navigating = false

fun FragmentActivity.navigateToFragment(fragment: Fragment) {
    try {
        // Nothing happens if the fragment is already attached or another navigation is in
        // progress.
        if (!fragment.isAdded && !navigating) {
            navigating = true
            var isFragmentShown = false
            // A fragment with the same id counts as already shown, except payment-tagged fragments
            // and Glide's SupportRequestManagerFragment instances, which never block the replace.
            for (fragmentUpdate in supportFragmentManager.fragments) {
                if (fragmentUpdate.id == fragment.id && !PaymentState.bottomSheetTags.contains(
                        fragmentUpdate.tag
                    )
                ) {
                    if (fragmentUpdate !is SupportRequestManagerFragment) {
                        isFragmentShown = true
                    }
                }
            }
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state, where commit would throw. The transaction runs asynchronously, so
            // the flag below is cleared before the fragment is actually swapped.
            if (!isFragmentShown) supportFragmentManager.beginTransaction()
                .replace(ResourceIds.container, fragment).commitAllowingStateLoss()
            navigating = false
        }
    } catch (e: Exception) {
        // Resetting here keeps one failed navigation from blocking every later call.
        navigating = false
        Log.e("ActivityExt", "navigateToFragment: ${fragment.tag}")
        e.printStackTrace()
    }
}

fun Activity.hideKeyboard(){
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val currentFocusView = currentFocus
    if (currentFocusView != null) {
        // Hides the keyboard using the focused view's token, then drops that view's focus.
        inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        currentFocusView.clearFocus()
    }
    // This second call uses the decor view's token, so the keyboard is also hidden when no view
    // holds focus.
    inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

fun Activity.showTopSnackbar(message : String, colorRes: Int) {
    val snackbar =
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)

    // The text is always white and centred; only the background takes the caller's colour.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        .apply {
            setTextColorRes(ColorResources.white)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    // The cast needs the snackbar view's layout params to be FrameLayout.LayoutParams, or it
    // throws ClassCastException. Gravity TOP plus a top margin moves the snackbar off its default
    // bottom position.
    snackbar.view.layoutParams =
        (snackbar.view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.TOP
            topMargin = Utils.dpToPxWithContext(
                snackbar.context,
                60
            ) // Adjust this to set where the snackbar appears
        }
    // colorRes is a colour resource id resolved through ContextCompat, not a colour value.
    snackbar.setBackgroundTint(ContextCompat.getColor(this,colorRes))
    snackbar.show()
}

fun Activity.showBannerSnackbar(message : String, colorRes: Int) {
    val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)

    snackbar.view.apply {
        val textView = this.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColorRes(ColorResources.white)
        textView.gravity = Gravity.CENTER
        textView.maxLines = 2
        textView.setPadding(0, 0, 0, 0)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // The size is given in sp, so it follows the user's font scale setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        val tf = ResourcesCompat.getFont(this@showBannerSnackbar,IdentifierResources.light_degular)
        textView.typeface = tf
    }

    snackbar.view.layoutParams =
        (snackbar.view.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.TOP
            // Adding the status bar height places the banner below the bar. If getStatusBarHeight
            // finds no dimension it returns 0, and only the converted 45 offset applies.
            topMargin = this@showBannerSnackbar.getStatusBarHeight() + Utils.dpToPxWithContext(
                this@showBannerSnackbar,
                45
            )
            leftMargin = Utils.dpToPxWithContext(
                this@showBannerSnackbar,
                12
            )
            rightMargin = Utils.dpToPxWithContext(
                this@showBannerSnackbar,
                12
            )
        }
    snackbar.setBackgroundTint(ContextCompat.getColor(this,colorRes))
    snackbar.show()
}

/**
 * Retrieves the height of the status bar.
 * If the height is not found, returns 0.
 */
fun Activity.getStatusBarHeight(): Int {
    var result = 0
    // getIdentifier returns 0 when no such resource exists, which the > 0 check below catches.
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")

    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Paints the status and navigation bars with the given colour.
 */
@Suppress("DEPRECATION")
fun Activity.setSystemBarColor(@ColorRes lightColorId: Int) {
    val sdkInt = Build.VERSION.SDK_INT
    val window = this.window

    // Bar colours only take effect when the window draws system bar backgrounds and the
    // translucent flags are off, because translucent bars ignore statusBarColor and
    // navigationBarColor.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    )

    // One colour fills both bars, whatever the parameter name suggests.
    val color = ContextCompat.getColor(this, lightColorId)
    window.statusBarColor = color
    window.navigationBarColor = color

    val controller = WindowInsetsControllerCompat(window, window.decorView)
    // false asks for light icons on both bars, which suits the dark colours this is given.
    controller.isAppearanceLightStatusBars = false
    controller.isAppearanceLightNavigationBars = false

    // No contrast scrim behind the bars on API 29+
    if (sdkInt >= Build.VERSION_CODES.Q) {
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}

fun Activity.setStatusBarTint(@ColorRes color: Int) {
    val window = this.window
    // Let the window draw the system bar backgrounds
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // Only the status bar changes here. Translucent flags are left as they are, so a window with
    // FLAG_TRANSLUCENT_STATUS keeps a translucent bar.
    window.statusBarColor = ContextCompat.getColor(this, color)
}

fun Activity.clearSessionAndFinish() {
    MyApplication.clearSession()
    finish()
}

fun Activity.ensureMainActivity() {
    MyApplication.clearSession()
    val pm: PackageManager = packageManager
    try {
        val ai: ActivityInfo = pm.getActivityInfo(componentName, 0)
        val curActivity: String = ai.name
        // An activity whose class name contains main.MainActivity stays on the back stack; every
        // other activity is finished before login starts.
        if (!curActivity.contains("main.MainActivity")) {
            finish()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Reached on every path, so LoginActivity is requested whether or not this activity was
    // finished.
    Utils.startActivityWithFlags(LoginActivity::class.java,null,false)
}
