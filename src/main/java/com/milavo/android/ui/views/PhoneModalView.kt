/*
 * Inflates the view_phone_modal layout into this LinearLayout when constructed and adds no
 * behaviour.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.resources3.LayoutResources

class PhoneModalView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        inflate(context, LayoutResources.view_phone_modal, this)
    }
}
