/*
 * Runs fragment actions through the host activity only while the fragment is attached, so calls on
 * a detached fragment do nothing. The snackbar helper also restyles the message into a centred,
 * top-aligned bar with a given colour and margin.
 */
package app.extensions

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources3.StringResources
import androidx.core.content.ContextCompat
import com.milavo.android.MyApplication
import com.milavo.android.utils.Utils
import com.google.android.material.snackbar.Snackbar

fun Fragment.hideKeyboard() {
    activity?.let { it.hideKeyboard() }
}

fun Fragment.withActivity(block: FragmentActivity.() -> Unit) {
    activity?.block()
}

fun Fragment.showSnackbar(
    message: String,
    colorRes: Int,
    topMarginDp: Int,
) {
    // The snackbar attaches to the content view of the application's current activity, not to this
    // fragment's view. These checks only decide whether it is shown.
    if (context != null && view != null) {
        val snackbar = Snackbar.make(
            MyApplication.currentActivity.findViewById(android.R.id.content),
            message,
            Snackbar.LENGTH_SHORT,
        )
        snackbar.view.apply {
            val textView: TextView = findViewById(com.google.android.material.R.id.snackbar_text)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.setTextColorRes(StringResources.snackbarTextColor)
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            params.topMargin = Utils.dpToPxWithContext(snackbar.context, topMarginDp)
            // Reassigning the params is what applies the gravity and margin change to the view.
            layoutParams = params
        }

        snackbar.setBackgroundTint(
            ContextCompat.getColor(
                MyApplication.currentActivity,
                colorRes,
            ),
        )
        snackbar.show()
    }
}
