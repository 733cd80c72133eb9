package com.milavo.android.ui.views.list.models

import android.content.Context
import android.text.Spanned
import base.BaseFragment2
import extensions.fromHtmlCompat
import app.list.ListItem
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import com.milavo.android.MyApplication

class ChatRoomRow : BaseFragment2(), ListItem {

    /**
     * Application context fetched once when the row is built, so the row holds no reference to any
     * activity.
     */
    private val context: Context = MyApplication.getAppContext()

    override fun layoutId(): Int {
        return ResourceIdsPrimary.chatRoomRow
    }

    /**
     * Recomputed on every read: the resource string is parsed as HTML into a Spanned each time.
     */
    val text: Spanned
        get() {
            val string = context.getString(LayoutIds.chatRoomText)
            return string.fromHtmlCompat()
        }
}
