/*
 * Wraps the inflated main header layout and exposes setters for its background, title colour,
 * logos and data-bound item.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding.MainHeaderBinding4
import com.milavo.android.models.observables.MainHeaderViewItem

class MainHeaderView : RelativeLayout {
    lateinit var binding: MainHeaderBinding4

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        // In the layout editor binding is never assigned, so calling any setter there throws
        // because the property is lateinit.
        if (isInEditMode) return

        binding = MainHeaderBinding4.inflate(LayoutInflater.from(context), this, true)
    }

    fun setMainBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    fun setMainTextColor(color: Int) {
        binding.titleText.setTextColor(color)
    }

    fun setMainLogo(logo: Int) {
        // The same logo resource is shown on both sides.
        binding.leftIcon.setImageResource(logo)
        binding.rightIcon.setImageResource(logo)
    }

    fun setMainHeaderItem(headerViewItem: MainHeaderViewItem?) {
        binding.setItem(headerViewItem)
    }
}
