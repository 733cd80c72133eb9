/*
 * Inflates the maxEarningModal layout into this LinearLayout when constructed and adds no
 * behaviour of its own.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.resources3.LayoutResources

class MaxEarningModalView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(
            context, LayoutResources.maxEarningModal, this
        )
    }
}
