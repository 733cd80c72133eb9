/*
 * Reads a title and a background colour from XML attributes, inflates a row layout into this bar,
 * and wires its button to the current activity's back action. The init block stores both
 * attributes in fields before calling initView, which applies them to label and container.
 * setTitle afterwards writes straight to the label.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.extensions.orDefault
import app.resources3.StyleableAttrs
import app.ui.binding.IconButtonRowBinding3
import com.milavo.android.MyApplication

class CustomActionBarViewV4(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var title: String = ""
    private var backgroundColor: Int? = 0


    lateinit var binding: IconButtonRowBinding3

    /**
     * Comes after the field declarations, so their initializers have already run and cannot
     * overwrite the values read here.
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
        binding = IconButtonRowBinding3.inflate(inflater, this, true)

        if (title.isNotEmpty()) binding.label.text = title
        // A colour of 0, which is also what getInt returns when the attribute is missing, keeps
        // the container's existing background.
        if (backgroundColor.orDefault()!= 0) binding.container.setBackgroundColor(backgroundColor.orDefault())

        binding.button.setOnClickListener(View.OnClickListener {
            onBackClick(it)
        })

    }

    fun setTitle(title: String?) {
        this.title = title.orEmpty()
        binding.label.text = this.title
    }


}
