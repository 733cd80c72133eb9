/*
 * Settings row with an icon, a label and a toggle. Its checked, description and icon values are
 * read from XML attributes in init and then copied into the inflated binding. Tapping the toggle
 * flips checked. The checked setter pushes the new value to the toggle and calls the registered
 * OnToggleListener only when the value changed.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.resources3.IdentifierResources
import app.resources3.StyleableAttrs
import app.ui.binding.ToggleItemBinding
import com.milavo.android.MyApplication

class SettingsIconSwitchView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private var listener: OnToggleListener? = null

    private var binding: ToggleItemBinding? = null

    var description: String? = ""

    /**
     * Before initView runs, binding is null, so during init the toggle is only updated later, by
     * initView.
     */
    var checked: Boolean = false
        set(value) {
            val oldValue = field
            field = value
            binding?.toggleButton?.isChecked = value
            // Notify only when the state actually changed
            if (listener != null && oldValue != field) {
                listener!!.onToggle()
            }
        }

    var icon: Drawable? = null


    interface OnToggleListener {
        fun onToggle()
    }

    /**
     * Register the listener before changing checked. Changes made during init happen while no
     * listener is set, so they call nothing.
     */
    fun setListener(listener: OnToggleListener?) {
        this.listener = listener
    }

    private fun initView(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ToggleItemBinding.inflate(inflater, this, true)


        binding?.apply {
            toggleButton.setOnClickListener{ onRowClick(this@SettingsIconSwitchView, it)}
            labelText.text = description
            toggleButton.isChecked = checked
            iconImage.setImageDrawable(icon)
        }


    }

    companion object{
        @JvmStatic
        fun onRowClick(view: SettingsIconSwitchView, v: View) {
            view.checked = !view.checked
        }
    }


    init {

        // Attributes are read before initView because initView copies them into the binding;
        // recycle comes last.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView)
        checked = a.getBoolean(StyleableAttrs.attrsChecked, false)
        description =  a.getString(StyleableAttrs.attrsDescription)
        checked = a.getBoolean(StyleableAttrs.attrsChecked, false)
        icon = a.getDrawable(StyleableAttrs.attrsIcon)
        initView(context)
        a.recycle()
    }

    fun getTxtDescription(): CustomFontText?{
        return binding?.labelText
    }

    fun setIsBottomLineVisible(isVisible: Boolean){
        binding?.backgroundView?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setTextStyle(hexColor: String?) {
        val typeface = ResourcesCompat.getFont(MyApplication.currentActivity, IdentifierResources.identifierRes5)
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unknown color string.
        binding?.labelText?.setTextColor(Color.parseColor(hexColor))
        binding?.labelText?.setTypeface(typeface)
    }

}
