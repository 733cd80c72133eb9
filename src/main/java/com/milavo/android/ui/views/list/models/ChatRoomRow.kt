/*
 * Supplies a list row whose text is read from a string resource through the application context
 * and turned into a Spanned for display.
 */
package com.milavo.android.ui.views.list.models

import android.content.Context
import android.text.Spanned
import androidx.databinding.BaseObservable
import app.extensions.toSpanned
import app.list.ListItem
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import com.milavo.android.MyApplication

class ChatRoomRow : BaseObservable(), ListItem {

    private val context: Context = MyApplication.appContext

    override fun layoutId(): Int {
        return ResourceIdsPrimary.chatRoomRow
    }

    /**
     * Recomputed on every read, so each binding pass calls getString and toSpanned again.
     */
    val text: Spanned
        get() {
            val string = context.getString(LayoutIds.chatRoomText)
            return string.toSpanned()
        }
}
