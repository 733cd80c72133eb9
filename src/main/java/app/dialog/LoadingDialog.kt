/*
 * Blocking progress dialog with a custom layout. showLoading builds it, makes it non-cancelable,
 * shows it and returns it, so the caller can dismiss it or later allow cancelling through
 * configureCancelable.
 */
package app.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds

class LoadingDialog(context: Context?, theme: Int) : ProgressDialog(context, theme) {

    companion object {
        fun showLoading(context: Context?): LoadingDialog {
            val dialog = LoadingDialog(context, StringIds.stringThirteenth)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the custom layout replaces the default progress content.
        setContentView(ResourceIdsPrimary.loadingLayout)
    }

    fun configureCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }
}
