/*
 * Reads a title and a background colour from XML attributes, inflates its own layout into itself,
 * and makes the icon button send the current activity back. The init block stores the attributes
 * in fields before initView runs, so initView can apply them. setTitle later replaces the text
 * directly. When no current activity is set, the back tap does nothing.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.extensions.orDefault
import app.resources3.StyleableAttrs
import app.ui.binding.IconButtonLayoutBinding
import com.milavo.android.MyApplication

class CustomActionBarViewV2(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var title: String = ""
    private var backgroundColor: Int = 0


    lateinit var binding: IconButtonLayoutBinding

    /**
     * Declared after the fields so their initializers run first; if it were placed above them,
     * those initializers would overwrite the values read here.
     */
    init {
        val typedArray =
            this.context.obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView)

        title = typedArray.getString(StyleableAttrs.attrsTitle).orEmpty()
        backgroundColor = typedArray.getInt(StyleableAttrs.attrsBackgroundColor, 0)

        typedArray.recycle()
        initView(context)
    }

    private fun onBackClick(view: View?) {
        MyApplication.currentActivity?.onBackPressed()
    }


    fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = IconButtonLayoutBinding.inflate(inflater, this, true)

        if (title.isNotEmpty()) binding.textView.text = title
        // A colour of 0, which is also the fallback when the attribute is absent, leaves the
        // layout's own background unchanged.
        if (backgroundColor.orDefault()!= 0) binding.layout.setBackgroundColor(backgroundColor.orDefault())

        binding.iconButton.setOnClickListener(View.OnClickListener {
            onBackClick(it)
        })

    }

    fun setTitle(title: String?) {
        this.title = title.orEmpty()
        binding.textView.text = this.title
    }


}
