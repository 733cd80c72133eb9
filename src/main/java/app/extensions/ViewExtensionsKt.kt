/*
 * View and TextView extensions for animations, click throttling, keyboard handling, render effects
 * and tinting. setOnDoneAction sends Enter and IME actions to one callback and then to
 * hideKeyboardAndClearFocus, while setKeyboardVisibilityListener infers keyboard visibility from
 * layout passes and reports only changes. The render effects apply from API 31 and do nothing
 * below it. The slide helpers pair a TranslateAnimation with a visibility change, and setTintState
 * hands off to HeightAnimator.
 */
@file:JvmName("ViewExtensionsKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.binding.ViewBindings
import app.util.HeightAnimator

/**
 * Starts a fade only if no animation is attached; every other call, including start true while an
 * animation runs, stops and detaches the current animation.
 */
fun View.setLoadingAnimation(start : Boolean) {
    if (start && this.animation == null) {
        this.startAnimation(ViewBindings.createFadeAnimation())
        return
    }
    if (this.animation != null) {
        // Cancel first: clearAnimation() drops the reference to the animation
        this.animation.cancel()
        this.clearAnimation()
        this.animation = null
    }
}

fun View.makeVisible(){
    this.visibility = View.VISIBLE
}

fun View.setOnClickListenerWithDelay(delayMs: Long = 1000L, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own state, starting at 0, so the first click passes once the
        // time since boot exceeds delayMs.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < delayMs) return
            action.invoke(this@setOnClickListenerWithDelay)
            // The time is taken after the action, so the gap counts from its end: if an action
            // ends at 5010 ms, a click at 5900 is ignored and one at 6020 runs.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun TextView.setOnDoneAction(callback: (() -> Unit)? = null) {
    // This listener handles IME actions and Enter key-down. IME_NULL covers Enter on fields
    // without an IME action. The key listener below catches Enter key-down first and consumes it.
    this.setOnEditorActionListener { _, actionId, event ->
        if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) ||
            actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_PREVIOUS ||
            actionId == EditorInfo.IME_NULL
        ) {
            callback?.invoke()
            hideKeyboardAndClearFocus()
            true
        } else false
    }

    this.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            callback?.invoke()
            hideKeyboardAndClearFocus()
            true
        } else false
    }
}

fun View.hideKeyboardAndClearFocus() {
    this.clearFocus()
    // Hides the keyboard through both the view's own window token and the root view's token; when
    // the context is an Activity, focus then moves to the decor view.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

    imm.hideSoftInputFromWindow(this.windowToken, 0)
    this.rootView?.let { root ->
        imm.hideSoftInputFromWindow(root.windowToken, 0)
    }

    (context as? Activity)?.window?.decorView?.requestFocus()
}

fun View.setKeyboardVisibilityListener(block: (Boolean) -> Unit) {
    // Get the first child of the view
    val container = (this as ViewGroup).getChildAt(0)

    // Add a listener to the container's view tree observer
    container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        var isKeyboardVisible = false
        private val minOffset = 100
        // The threshold is 148 dp: at density 2.0 it is 296 px, so a screen 2000 px high with a
        // visible frame of 1200 px gives a difference of 800 and counts as keyboard shown.
        private val keyboardThresholdDp = minOffset + 48

        private val visibleFrame = Rect()

        override fun onGlobalLayout() {
            val keyboardThresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardThresholdDp.toFloat(),
                container.resources.displayMetrics
            ).toInt()
            container.getWindowVisibleDisplayFrame(visibleFrame)

            val screenHeight = container.rootView.height
            val heightDifference = screenHeight - (visibleFrame.bottom - visibleFrame.top)

            val newVisibility = heightDifference >= keyboardThresholdPx
            // Reports only transitions and starts from hidden, so a first layout without the
            // keyboard fires no callback.
            if (newVisibility != isKeyboardVisible) {
                isKeyboardVisible = newVisibility
                block.invoke(isKeyboardVisible)
            }
        }
    })
}
fun View.clearRenderEffect() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.setRenderEffect(null)
    }
}

fun View.setBlurEffect(
    radiusX: Float = 20f,
    radiusY: Float = 20f,
    mode: Shader.TileMode = Shader.TileMode.REPEAT
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val blurEffect = RenderEffect.createBlurEffect(radiusX, radiusY, mode)
        this.setRenderEffect(blurEffect)
    }
}

fun View.setBackgroundTintRes(@ColorRes colorRes : Int) {
    this.backgroundTintList = ColorStateList.valueOf( ContextCompat.getColor(context, colorRes))
}

fun View.slideInShow(duration: Long = 200) {

    // Starts one view-height below its place and slides up; does nothing when the view is already
    // visible.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        val slideIn: Animation = TranslateAnimation(0f, 0f, height.toFloat(), 0f)
        slideIn.duration = duration
        startAnimation(slideIn)
    }
}

fun View.slideOutHide(duration: Long = 200) {
    if (visibility == View.VISIBLE) {
        val slideOut: Animation = TranslateAnimation(0f, 0f, 0f, height.toFloat())
        slideOut.duration = duration
        startAnimation(slideOut)
        visibility = View.GONE
    }
}

fun View.setTintState(boolean: Boolean, @ColorRes colorRes: Int) {
    // True calls showWithAnimation and false calls animateHeightTo, and both receive colorRes.
    if (boolean) HeightAnimator.showWithAnimation(this, colorRes) else HeightAnimator.animateHeightTo(this, colorRes)
}
