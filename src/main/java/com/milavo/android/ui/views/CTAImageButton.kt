/*
 * A compound button that reads a title and icon from its XML attributes and shows them in an
 * inflated item layout. Taps on the inner container go to a listener kept by the overridden
 * setOnClickListener, with this view passed as the clicked view.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.ImageTextItemBinding2
import app.resources3.StyleableAttrs

class CTAImageButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var title = ""
    private var icon: Drawable? = null
    private var clickListener: OnClickListener? = null

    init {

        // Attributes are read before initView, which copies title and icon into the inflated views
        // only once.
        context.obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView).apply {
            title = this.getString(StyleableAttrs.attrsTitle).orEmpty()
            icon = this.getDrawable(StyleableAttrs.attrsIcon)
            recycle()
        }

        initView(context)
    }

    fun initView(context: Context) {
        ImageTextItemBinding2.inflate(LayoutInflater.from(context), this, true).apply {
            textView.text = title
            imageView.setImageDrawable(icon)
            container.setOnClickListener {
                clickListener?.onClick(this@CTAImageButton)
            }
        }
    }

    /**
     * The listener is stored, not attached to this layout, and read at click time, so setting it
     * after inflation still works and null turns taps off.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

}
