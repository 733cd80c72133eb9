/*
 * Shows every entry of SharedLists.listOne in the toolbar subtitle, one per line, once the
 * activity is created. Tapping the toolbar title shares that text through the system chooser.
 */
package com.milavo.android.ui.scenes

import android.content.Intent
import android.os.Bundle
import app.injection.activity.InjectedViewModel
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.ui.binding.ToolbarBinding
import com.milavo.presentation.base.BaseViewModel
import com.milavo.android.utils.helpers.SharedLists
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogActivity : HiltLogActivity() {


    override val layoutId: Int
        get() = ResourceIdsPrimary.logLayout

    override fun getViewModelClass(): Class<out BaseViewModel> = InjectedViewModel::class.java

    /**
     * The base binding is cast to ToolbarBinding, whose subtitle holds the log text and whose
     * title acts as the share button.
     */
    private val viewBinding: ToolbarBinding
        get() = binding as ToolbarBinding

    fun shareLog() {
        // A null subtitle text becomes an empty string, so the chooser still opens, with an empty
        // body.
        val logText = viewBinding.subtitle.text?.toString() ?: ""
        // ACTION_SEND with type text/plain offers the log to any app that accepts plain text.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, logText)
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(LayoutIds.shareTitle)
            )
        )
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Display each log on a new line
        SharedLists.listOne.forEach { log ->
            runOnUiThread {
                // Each entry gets a trailing newline, so entries "a" and "b" show as "a\nb\n". In
                // onCreate, runOnUiThread runs immediately because the call is already on the main
                // thread.
                viewBinding.subtitle.append("$log\n")
            }
        }
        viewBinding.title.setOnClickListener{
            shareLog()
        }
    }

    companion object
}
