/*
 * Adds no behaviour beyond inflating the tax information layout into itself on construction, so
 * its content comes entirely from that layout.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources3.ResourceIdsPrimary

class TaxInformationView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs){
    init {
        View.inflate(context,ResourceIdsPrimary.taxInformationLayout, this)
    }
}
