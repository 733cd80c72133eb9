/*
 * Shows a web page's fullscreen view by laying it over the activity's decor view, hiding the
 * system bars and allowing user rotation. It undoes all of this when the page leaves fullscreen.
 * customView and customViewCallback are set between onShowCustomView and onHideCustomView. The
 * orientation and UI flags are saved at show time so they can be restored at hide.
 */
package app.util

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.milavo.android.ui.scenes.BaseActivity

class FullscreenChromeClient(private val activity: BaseActivity) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var savedOrientation = 0
    private var savedUiVisibility = 0

    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
        // A second show while a view is displayed hides the current view and does not add the new
        // one.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = paramView
        savedUiVisibility = activity.window.decorView.systemUiVisibility
        savedOrientation = activity.requestedOrientation
        customViewCallback = paramCustomViewCallback

        // The cast throws if the decor view is not a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        decorView.addView(customView, layoutParams)

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // Reapplies the fullscreen layout and flags whenever system UI visibility changes.
        customView?.setOnSystemUiVisibilityChangeListener(::onSystemUiChanged)
        applyFullscreenLayout()
    }

    private fun onSystemUiChanged(visibility: Int) {
        applyFullscreenLayout()
    }

    private fun applyFullscreenLayout() {
        // Requires customView to be set, as it is in onShowCustomView before this call.
        val view = customView!!
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.apply {
            bottomMargin = 0
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        view.layoutParams = params
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onHideCustomView() {
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
        activity.window.decorView.systemUiVisibility = savedUiVisibility
        activity.requestedOrientation = savedOrientation
        // Throws if hide comes without a prior show, since the callback is then null.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }
}
